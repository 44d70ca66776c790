/*
 * Guides the user toward one quest point with an on-screen arrow and a distance readout, both
 * updated from location fixes posted on the event bus. onCreate reads the target coordinates and
 * the quest point id from the intent, loads that point, its quest's points and its challenges,
 * builds the arrow view and registers for events. Each LocationChangedEvent stores the position,
 * may open the point's challenge on its own, and recomputes the arrow angle and the texts. Opening
 * a challenge marks the point done and shows a dialog fragment or starts a photo-answer activity.
 * A later ChallengeSuccess event records the score, reloads quests, unregisters and finishes. The
 * inner arrow view eases its rotation toward each new angle with a damped spring model that runs
 * on every frame.
 */
package com.cynobex.cynobex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.location.Location;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeType;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.event.challenge.ChallengeSuccess;
import com.cynobex.cynobex.event.quest.InitPlayEvent;
import com.cynobex.cynobex.event.quest.LocationChangedEvent;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointModel;
import com.cynobex.cynobex.ui.adapter.QuestPointsAdapter;
import com.cynobex.cynobex.ui.dialog.DialogChallengeMultiChoice;
import com.cynobex.cynobex.ui.dialog.DialogChallengeOnlyText;
import com.cynobex.cynobex.ui.dialog.DialogChallengeText;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoCompassActivity extends  BaseActivity  {

    //Buttons
    @BindView(R.id.btn_challenge) Button btn_challenge;
    /**
     * Switches the colour scheme through NightMode; onCreate turns it on before the first fix
     * arrives.
     */
    @BindView(R.id.night_mode) Switch switch_night_mode;
    /**
     * Checked forces full window brightness; unchecked goes back to the system brightness value.
     */
    @BindView(R.id.toggleBright) ToggleButton toggleBright;
    //Text Views
    @BindView(R.id.declination) TextView declination;
    /**
     * Despite its name, onSensorChanged fills this view with the distance to the target, not a
     * bearing.
     */
    @BindView(R.id.fieldbearing) TextView fieldBearing;

    @BindView(R.id.quest_point_title) TextView quest_point_title;

    @Inject LocationController locationController;
    @Inject ChallengeModel mChallengeModel;
    /**
     * onCreate replaces this injected value with EventBus.getDefault() right after injection, so
     * every register, post and unregister here uses the default bus.
     */
    @Inject EventBus mEventBus;
    @Inject QuestController questController;
    @Inject WorkManager mWorkManager;
    @Inject SessionManager mSessionManager;
    @Inject QuestModel mQuestModel;
    @Inject QuestPointModel mQuestPointModel;


    /**
     * Created in onCreate and added to mFrame at 90% of the screen width; NightMode swaps its
     * drawable between black and white.
     */
    private CompassArrowView mCompassArrow;
    /**
     * Last fix from LocationChangedEvent; it stays null until the first event, and onSensorChanged
     * does nothing while it is null.
     */
    Location actual_pos;
    /**
     * Target position, built from the intent's float "lat" and "lon" extras; a missing extra
     * leaves that coordinate at 0.
     */
    public Location destinationObj;
    QuestPointsAdapter mNavPointsAdapter;
    private FrameLayout mFrame;
    private double mRotationInDegress;

    /**
     * Loaded only at the end of onCreate, after the permission check, so it stays null when that
     * check returns early.
     */
    List<Challenge> challenges;
    QuestPoint mCurrentPoint;
    Quest mCurrentQuest;

    /**
     * Every point of the current point's quest, handed to the adapter in setAdapter.
     */
    List<QuestPoint> mPoints;

    private static final long GPS_TIME=1000;
    private static final long NET_TIME=5000;

    /**
     * Keeps the intent's "quest_id" extra; onCreate's local long of the same name shadows it, so
     * dialogs, scoring and outgoing intents all use this intent value.
     */
    int quest_id = 0;

    private String TAG = "SensorCompass";

    /**
     * Weight of each new sample in applyLowPassFilter: at 0.5 the output moves halfway toward the
     * input on each call.
     */
    private static final float ALPHA = 0.5f; // low pass filter constant
    /**
     * Carried over between onSensorChanged calls and never reset, so each call starts from the
     * previous call's value.
     */
    float heading = 0.0f;
    private float[] mGravity = null;
    private float[] mGeomagnetic = null;

    float [] gData = new float[3]; //gravity or accelerometer
    float [] mData = new float[3]; //magnetometer
    float [] rMat = new float[9];
    float [] iMat = new float[9];
    float [] orientation = new float [3];


    private static final long FILTER_TIME = 200;

    LatLng myLocation;

    private Sensor accelerometer;
    private Sensor magnetometer;


    private GeomagneticField geofield;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragments are restored: a challenge dialog holds only what its setters gave it, so
        // a recreated screen opens its challenge again instead.
        super.onCreate(null);

        // Injection must come first, since every @Inject field below is read during the rest of
        // onCreate.
        getComponent().inject(this);
        // LocationController posts its fixes on the default bus, so this screen uses that bus.
        mEventBus = EventBus.getDefault();

        setContentView(R.layout.activity_compass);

        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // Full brightness is forced for this window only, overriding the system setting while the
        // activity is shown.
        layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(layout);

        // The manual challenge button appears only when the signed-in user's email matches one
        // fixed account; for everyone else the challenge opens only through the location handler.
        if(mSessionManager.getCurrentUser().getEmail().equals("qa@demo.example")){
            btn_challenge.setVisibility(View.VISIBLE);
        }else{
            btn_challenge.setVisibility(View.GONE);
        }

        mFrame = (FrameLayout) findViewById(R.id.frame);
        mCompassArrow = new CompassArrowView(getApplicationContext());
        mCompassArrow.setImageResource(R.drawable.arrow2_black);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The arrow is a square at 90% of the screen width, so 1080 px gives 972×972.
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        // Width is used for both sides on purpose, so the arrow stays square in portrait and
        // landscape alike.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)(width*0.9),(int)(width*0.9));
        params.gravity = Gravity.CENTER;
        mCompassArrow.setLayoutParams(params);

        mCompassArrow.setAdjustViewBounds(true);

        mFrame.addView(mCompassArrow);

        getIntent();
        // The snackbar has no timeout; it stays until the first LocationChangedEvent dismisses it
        // through bar.
        Snackbar gps_waiting_message = Snackbar.make(mFrame, "Please wait, waiting for GPS Info", Snackbar.LENGTH_INDEFINITE).setAction("Action", null);
        gps_waiting_message.show();

        bar = gps_waiting_message;

        destinationObj = new Location("Lula");

        // Both values are read with getFloatExtra, so callers must store them as floats;
        // setAdapter's own intents put float lat and lon values.
        double lat_val = getIntent().getFloatExtra("lat", 0);
        double lon_val = getIntent().getFloatExtra("lon", 0);
        getIntent().getIntExtra("id", 0);
        int quest_point_id = getIntent().getIntExtra("quest_point_id", 0);

        quest_id = getIntent().getIntExtra("quest_id", 0);

        // Loads the point named by "quest_point_id" (default 0); its getQuest_id, not the intent's
        // quest id, picks which points are loaded next.
        mCurrentPoint = mQuestModel.loadQuestPoint(quest_point_id);
        long quest_id = mCurrentPoint.getQuest_id();

        mPoints = mQuestModel.loadQuestPoints(quest_id);


        destinationObj.setLatitude(lat_val);
        destinationObj.setLongitude(lon_val);

        quest_point_title.setText(mCurrentPoint.getName());

        // Without either location permission onCreate stops here, so the screen has no adapter, no
        // bus registration, no switch listeners and no challenges, and it keeps the waiting
        // snackbar.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        setAdapter();

        // Events are delivered on the main thread, so none can arrive before onCreate returns,
        // even though the challenges load further down.
        mEventBus.register(this);



        switch_night_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                NightMode(isChecked);
            }
        });


        // Checking the toggle restores the full override set above; unchecking copies the system
        // brightness into the window.
        toggleBright.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){

                    WindowManager.LayoutParams layout = getWindow().getAttributes();
                    layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                    getWindow().setAttributes(layout);

                }else{

                    try {
                        // If the system setting cannot be read, the exception is printed and the
                        // window keeps its current brightness.
                        int curBrightnessValue = android.provider.Settings.System.getInt(
                                getContentResolver(),
                                android.provider.Settings.System.SCREEN_BRIGHTNESS);

                        // system brightness is 0..255, window brightness is 0..1
                        WindowManager.LayoutParams layout = getWindow().getAttributes();
                        // A system value of 128 gives 128 / 255 ≈ 0.502, about half brightness.
                        layout.screenBrightness = curBrightnessValue / (float) 255;
                        getWindow().setAttributes(layout);
                    }catch (android.provider.Settings.SettingNotFoundException e){
                        e.printStackTrace();
                    }

                }
            }
        });

        //Night mode for default
        switch_night_mode.setChecked(true);
        // The explicit call applies the dark colours even if setChecked fires no change, for
        // example when the switch is already checked.
        NightMode(true);

        challenges = mChallengeModel.load_by_quest_point_id(quest_point_id);


    }

    @OnClick(R.id.btn_challenge)
    public void openChallenge() {

        // Only the first challenge is used. With none, a successful ChallengeSuccess is posted,
        // which finishes this activity. Without the location permission none were loaded, and
        // the button does nothing.
        if(challenges == null) return;
        if(challenges.size() > 0) {
            Challenge mCurrentChallenge = challenges.get(0);

            // The point is marked done as soon as the challenge opens, before any answer is given.
            questController.QuestPointDone((int)mCurrentPoint.getId());

            ChallengeType type = mCurrentChallenge.getChallengeType();

            DialogFragment dialog;
            boolean new_fragment=true;

            // The type id picks the screen: 10 and 11 open a multiple-choice dialog with the full
            // set of collaborators, 12 a text-only dialog, 13 and 14 a text dialog, and 15 a
            // separate photo-answer activity.
            switch (type.getId()) {
                case 10:
                    dialog = new DialogChallengeMultiChoice();
                    ((DialogChallengeMultiChoice) dialog).setChallenge(mCurrentChallenge);
                    ((DialogChallengeMultiChoice) dialog).setQp(mCurrentPoint);
                    ((DialogChallengeMultiChoice) dialog).setQuest(quest_id);
                    ((DialogChallengeMultiChoice) dialog).setEventBus(mEventBus);
                    ((DialogChallengeMultiChoice) dialog).setToken(mSessionManager.getToken());
                    ((DialogChallengeMultiChoice) dialog).setmWorkManager(mWorkManager);
                    ((DialogChallengeMultiChoice) dialog).setLocationController(this.locationController);
                    ((DialogChallengeMultiChoice) dialog).setmCurrentQuest(mQuestModel.load(quest_id));
                    ((DialogChallengeMultiChoice) dialog).setmChallengeModel(mChallengeModel);
                    ((DialogChallengeMultiChoice) dialog).setQuestController(questController);
                    ((DialogChallengeMultiChoice) dialog).setChallengeAnswerController(getComponent().mChallengeAnswerController());
                    break;
                case 11:
                    dialog = new DialogChallengeMultiChoice();
                    ((DialogChallengeMultiChoice) dialog).setChallenge(mCurrentChallenge);
                    ((DialogChallengeMultiChoice) dialog).setQp(mCurrentPoint);
                    ((DialogChallengeMultiChoice) dialog).setEventBus(mEventBus);
                    ((DialogChallengeMultiChoice) dialog).setQuest(quest_id);
                    ((DialogChallengeMultiChoice) dialog).setToken(mSessionManager.getToken());
                    ((DialogChallengeMultiChoice) dialog).setmWorkManager(mWorkManager);
                    ((DialogChallengeMultiChoice) dialog).setLocationController(this.locationController);
                    ((DialogChallengeMultiChoice) dialog).setmCurrentQuest(mQuestModel.load(quest_id));
                    ((DialogChallengeMultiChoice) dialog).setmChallengeModel(mChallengeModel);
                    ((DialogChallengeMultiChoice) dialog).setQuestController(questController);
                    ((DialogChallengeMultiChoice) dialog).setChallengeAnswerController(getComponent().mChallengeAnswerController());
                    break;
                case 12:
                    dialog = new DialogChallengeOnlyText();
                    ((DialogChallengeOnlyText) dialog).setChallenge(mCurrentChallenge);
                    ((DialogChallengeOnlyText) dialog).setQp(mCurrentPoint);
                    ((DialogChallengeOnlyText) dialog).setEventBus(mEventBus);
                    ((DialogChallengeOnlyText) dialog).setQuest(quest_id);
                    ((DialogChallengeOnlyText) dialog).setToken(mSessionManager.getToken());
                    ((DialogChallengeOnlyText) dialog).setmWorkManager(mWorkManager);
                    ((DialogChallengeOnlyText) dialog).setLocationController(this.locationController);
                    ((DialogChallengeOnlyText) dialog).setmChallengeAnswerModel(getComponent().challengeAnswerModel());
                    break;
                case 13:
                    dialog = new DialogChallengeText();
                    ((DialogChallengeText) dialog).setChallenge(mCurrentChallenge);
                    ((DialogChallengeText) dialog).setQp(mCurrentPoint);
                    ((DialogChallengeText) dialog).setEventBus(mEventBus);
                    ((DialogChallengeText) dialog).setQuest(quest_id);
                    ((DialogChallengeText) dialog).setToken(mSessionManager.getToken());
                    ((DialogChallengeText) dialog).setmWorkManager(mWorkManager);
                    ((DialogChallengeText) dialog).setLocationController(this.locationController);
                    ((DialogChallengeText) dialog).setmChallengeAnswerModel(getComponent().challengeAnswerModel());
                    break;
                case 14:
                    dialog = new DialogChallengeText();
                    ((DialogChallengeText) dialog).setChallenge(mCurrentChallenge);
                    ((DialogChallengeText) dialog).setQp(mCurrentPoint);
                    ((DialogChallengeText) dialog).setEventBus(mEventBus);
                    ((DialogChallengeText) dialog).setQuest(quest_id);
                    ((DialogChallengeText) dialog).setToken(mSessionManager.getToken());
                    ((DialogChallengeText) dialog).setmWorkManager(mWorkManager);
                    ((DialogChallengeText) dialog).setLocationController(this.locationController);
                    ((DialogChallengeText) dialog).setmChallengeAnswerModel(getComponent().challengeAnswerModel());
                    break;
                case 15:
                    // The photo challenge runs in its own activity with request code 800;
                    // new_fragment set to false keeps the placeholder dialog from being added.
                    new_fragment=false;
                    dialog = new DialogChallengeOnlyText();
                    Intent i = new Intent(this, ChallengePhotoAnswerActivity.class);
                    i.putExtra("quest_point_id", mCurrentPoint.getId());
                    startActivityForResult(i, 800);
                    break;
                default:
                    // Unknown type ids still add a DialogChallengeOnlyText, but none of its
                    // setters are called.
                    dialog = new DialogChallengeOnlyText();
                    break;
            }
            if (new_fragment) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // The dialog is added as a regular fragment over the content view and pushed onto
                // the back stack, so Back removes it; commitAllowingStateLoss lets this run even
                // after state has been saved.
                ft.add(android.R.id.content, dialog).addToBackStack(null).commitAllowingStateLoss();
                // Runs the transaction at once, so the dialog is attached before openChallenge
                // returns.
                fragmentManager.executePendingTransactions();
            }
        }else{
            mEventBus.post(new ChallengeSuccess(true,mCurrentPoint,null));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A challenge's end unregisters; leaving before it must not keep this screen on the bus.
        if (mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    /**
     * Called from the location handler rather than a sensor listener, and it computes everything
     * from actual_pos and destinationObj.
     */
    public void onSensorChanged() {

        if(actual_pos != null) {
            // get bearing to target
            float bearing = actual_pos.bearingTo(destinationObj);

            double dist = actual_pos.distanceTo(destinationObj);
            String distance ;

            // Below 3000 m the distance shows in whole metres, otherwise in kilometres with two
            // decimals: 2999.6 gives "3000 m" and 3500 gives "3.50 km".
            if(dist < 3000) {
                distance = String.format(Locale.US, "%d m", Math.round(dist));
            }else{
                distance = String.format(Locale.US, "%.2f km", (dist / 1000));
            }

            fieldBearing.setText(distance);

            // Altitude is 0 here, because the handler builds actual_pos from latitude and
            // longitude only.
            GeomagneticField geoField = new GeomagneticField(
                    Double.valueOf(actual_pos.getLatitude()).floatValue(),
                    Double.valueOf(actual_pos.getLongitude()).floatValue(),
                    Double.valueOf(actual_pos.getAltitude()).floatValue(),
                    System.currentTimeMillis()
            );


            // The two heading lines together leave heading = -(previous heading + declination).
            // Starting from 0 with a declination of 5, it becomes -5, then about 0, then -5 again.
            heading += geoField.getDeclination();

            heading = bearing - (heading + bearing);

            // Whenever |heading| is under 180, this rounds to 180: for heading -5, 5/360 + 180 ≈
            // 180.014 rounds to 180.
            float step = Math.round((-heading) / 360 + 180);

            // With step 180, a declination of 5 and a bearing of 90, the rotation is 180 + 5 - 90
            // = 95, and the arrow is given -95 degrees.
            mRotationInDegress = step + geoField.getDeclination() - bearing;

            // This uses the device's default locale, so the decimal separator may be a comma,
            // unlike the distance text that is fixed to Locale.US.
            String declination_2d = String.format("%.2f",geoField.getDeclination());

            declination.setText(String.format("Declination from the true north: %s", declination_2d));

            // keepAnimated true makes the arrow ease toward the new angle instead of jumping to
            // it.
            mCompassArrow.rotationUpdate(-(float) mRotationInDegress, true);
        }


    }

    /**
     * simple low pass filter
     */
    private float[] applyLowPassFilter(float[] input, float[] output) {
        // A null output returns the input array itself, so the first sample seeds the filter.
        if (output == null)
            return input;

        for (int i=0; i < input.length; i++) {
            // Each element moves ALPHA of the way toward the input: output 10 and input 20 give 10
            // + 0.5 × 10 = 15.
            output[i] = output[i] + ALPHA * (input[i] - output[i]);
        }
        return output;
    }



    /**
     * Holds the GPS-waiting snackbar, so the location handler can dismiss it on the first fix.
     */
    Snackbar bar;


     float bearing;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final LocationChangedEvent event) {

        // Only latitude and longitude are copied from the event's LatLng, so altitude, time and
        // accuracy keep their defaults.
        Location location_event = new Location("");

        location_event.setLatitude(event.getLocation().latitude);
        location_event.setLongitude(event.getLocation().longitude);

        // Only the first event finds the snackbar showing; later calls skip the dismiss.
        if (bar.isShown()) {
            bar.dismiss();
        }

        myLocation = new LatLng(location_event.getLatitude(), location_event.getLongitude());
        actual_pos = location_event;


        locationController.getDistance(mCurrentPoint.getLocation());
        // Priority is computed against LocationController's current location, not the position
        // carried by this event.
        int priority = mCurrentPoint.getPriority(locationController.getmCurrentLocation());
        // Priority 0 (inside the close trigger distance) auto-opens the challenge. Nothing here
        // resets is_challenge_open, so this happens at most once per activity instance.
        if(priority == 0 && mCurrentPoint.isDone() == false && is_challenge_open == false){
            is_challenge_open = true;
            openChallenge();
        }

        // The arrow and texts update even on the event that has just opened a challenge.
        onSensorChanged();

    }

    /**
     * Builds the quest points adapter and installs the callbacks that react to point triggers and
     * taps.
     */
    public void setAdapter(){

        mNavPointsAdapter = new QuestPointsAdapter(mPoints, mEventBus, mQuestPointModel);

        mNavPointsAdapter.setCallback(new QuestPointsAdapter.QuestPointTrigger() {

            @Override
            public void onTriggerPoint(final float lat,final float lon, final QuestPoint questPoint) {
                // _act is used because inside the anonymous callback, this refers to the callback
                // and not to the activity.
                Vibrator v = (Vibrator) _act.getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 500 milliseconds
                v.vibrate(500);

                final ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
                // Plays the alert on the alarm stream at maximum volume for 1000 ms, alongside the
                // 500 ms vibration.
                toneG.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 1000);
                // The tone plays on its own, so the generator is released once the tone is over.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toneG.release();
                    }
                }, 1000);


                new MaterialDialog.Builder(_act)
                        .title("Cynobex")
                        .content("Reach "+questPoint.getName()+" point")
                        .positiveText("Open Compass")
                        .negativeText("Cancel")
                        .negativeColor(Color.parseColor("#000000"))
                        .positiveColor(Color.parseColor("#000000"))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Opens CompassActivity for the triggered point, passing the same
                                // extras this screen reads; lat and lon are floats, matching
                                // getFloatExtra.
                                Intent intent = new Intent(_act,CompassActivity.class);
                                intent.putExtra("lat",lat);
                                intent.putExtra("lon",lon);
                                intent.putExtra("id",questPoint.getId());
                                intent.putExtra("quest_point_id",(int) questPoint.getId());
                                intent.putExtra("quest_id", quest_id);
                                startActivity(intent);
                            }
                        })
                        .show();
            }

            @Override
            public void onTriggerClosePoint(QuestPoint questPoint) {

                new MaterialDialog.Builder(_act)
                        .title("Cynobex")
                        .content("Reach "+questPoint.getName()+" point, you are very close")
                        .positiveText("Ok")
                        .negativeColor(Color.parseColor("#000000"))
                        .positiveColor(Color.parseColor("#000000"))
                        .show();

            }

            @Override
            public void onClickTrigger(QuestPoint point, boolean is_active) {

                // Priority 1 opens the compass for the tapped point, priority 3 says the point is
                // done, and any other value only shows its name.
                if(point.getPriority(locationController.getmCurrentLocation()) == 1) {
                    Intent intent = new Intent(_act,CompassActivity.class);
                    intent.putExtra("lat",point.getLatitude());
                    intent.putExtra("lon",point.getLongitude());
                    intent.putExtra("id",point.getId());
                    intent.putExtra("quest_point_id",(int) point.getId());
                    intent.putExtra("quest_id", quest_id);
                    startActivity(intent);
                }else if(point.getPriority(locationController.getmCurrentLocation()) == 3){
                    new MaterialDialog.Builder(_act)
                            .title("This point is done")
                            .content(point.getName())
                            .positiveText("Ok")
                            .show();
                }else{
                    new MaterialDialog.Builder(_act)
                            .title("Cynobex information")
                            .content(point.getName())
                            .positiveText("Ok")
                            .show();
                }
            }

            @Override
            public void onClickCloseTrigger(QuestPoint questPoint) {

            }

            @Override
            public void onMoreInfo(QuestPoint questPoint) {

            }
        });


    }



    /**
     * Set once when the location handler auto-opens a challenge, so only the first priority-0 fix
     * opens it.
     */
    Boolean is_challenge_open  = false;
    /**
     * Lets the anonymous callbacks and dialogs reach the activity as a Context.
     */
    Activity _act = this;


    private LocationSource.OnLocationChangedListener mOnLocationChangedListener;
    /**
     * activate stores the listener the caller passes in, and deactivate clears it back to null.
     */
    private LocationSource mLocationSource = new LocationSource() {
        @Override
        public void activate(OnLocationChangedListener onLocationChangedListener) {
            mOnLocationChangedListener = onLocationChangedListener;
        }

        @Override
        public void deactivate() {
            mOnLocationChangedListener = null;
        }
    };



    MaterialDialog material_dialog;



    /**
     * Switches between a white background with black text and arrow, and a black background with
     * white text and arrow; the bright toggle's drawable changes to match.
     */
    private void NightMode(boolean is_night) {

        int MY_BLACK = Color.parseColor("#000000");
        int MY_WHITE = Color.parseColor("#FFFFFF");


        if(!is_night){
            mFrame.setBackgroundColor(MY_WHITE);
            quest_point_title.setTextColor(MY_BLACK);
            mCompassArrow.setImageResource(R.drawable.arrow2_black);
            switch_night_mode.setTextColor(MY_BLACK);
            declination.setTextColor(MY_BLACK);
            fieldBearing.setTextColor(MY_BLACK);
            toggleBright.setBackground(getResources().getDrawable(R.drawable.check_light));
        }else{
            mFrame.setBackgroundColor(MY_BLACK);
            quest_point_title.setTextColor(MY_WHITE);
            mCompassArrow.setImageResource(R.drawable.arrow2_white);
            switch_night_mode.setTextColor(MY_WHITE);
            declination.setTextColor(MY_WHITE);
            fieldBearing.setTextColor(MY_WHITE);
            toggleBright.setBackground(getResources().getDrawable(R.drawable.check_light_nigh_mode));
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ChallengeSuccess event) {

        // The point is done whether or not the challenge succeeded, as the dialogs and the compass
        // have it, but its points are added only on success. Both branches then unregister and
        // close.
        mEventBus.post(new InitPlayEvent(true));
        // This uses the point carried by the event, which may differ from mCurrentPoint.
        questController.QuestPointDone((int)event.getQp().getId());
        if(event.isSuccess()){
            // The score goes to the intent's quest id held in the field, not to the point's own
            // getQuest_id.
            questController.QuestAddScore(event.getQp().getPoints(), quest_id);
        }
        questController.LoadQuests(mSessionManager.getToken());

        if(event.isSuccess()){
            if (mEventBus.isRegistered(this)) {
                mEventBus.unregister(this);
            }
            finish();
        }else{
            if (mEventBus.isRegistered(this)) {
                mEventBus.unregister(this);
            }
            finish();
        }

    }


    /**
     * Models the arrow as a damped rotor pulled toward angle0 by a sine-shaped restoring force.
     * While animationOn is true, onDraw advances the model one step and requests another frame.
     */
    public class CompassArrowView extends AppCompatImageView
    {
        /**
         * Angle changes smaller than 0.1 degree neither move the target nor count as a visible
         * move.
         */
        public static final float ANGLE_DELTA_THRESHOLD = 0.1f;
        /**
         * Caps each time step at 0.25 s, so a long pause between frames cannot produce one huge
         * jump.
         */
        public static final float TIME_DELTA_THRESHOLD = 0.25f;
        /**
         * Defaults for inertia, damping and field strength; setPhysical replaces them, and any
         * negative argument falls back to these.
         */
        public static final float INERTIA_MOMENT_DEFAULT = 0.1f;
        public static final float ALPHA_DEFAULT = 10;
        public static final float MB_DEFAULT = 1000;

        long time1;//in ms
        long time2;//in ms
        float angle1;//in degrees,present angle
        float angle2;//in degrees,angle 1 iteration ago
        float angle0;//in degrees,angle corresponding to magnetic field potential well minimum
        float angleLastDrawn;//in degrees,last drawn angle
        int mParentWidth;
        int mParentHeight;
        int mParentCenterX;//x coordinate of parent's center
        int mParentCenterY;//y coordinate of parent's center
        int mViewTopX;//x coordinate of view's top left corner
        int mViewLeftY;//y coordinate of view's top left corner
        Bitmap mBitmap;
        int mBitmapWidth;
        boolean animationOn=false;

        float inertiaMoment = INERTIA_MOMENT_DEFAULT;
        float alpha = ALPHA_DEFAULT;
        float mB = MB_DEFAULT;





        public CompassArrowView(Context context) {
            super(context);
            // Decodes the bundled arrow bitmap and keeps its width; the image actually shown is
            // whatever setImageResource sets.
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow);
            mBitmapWidth=mBitmap.getWidth();
        }

        public CompassArrowView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow);
            mBitmapWidth=mBitmap.getWidth();
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (animationOn) {
                if (angleRecalculate(new Date().getTime())) {
                    // setRotation turns the whole view around its pivot, which is its centre by
                    // default.
                    setRotation(angle1);
                }
            } else setRotation(angle1);
            super.onDraw(canvas);
            if (animationOn) {
                // Invalidating from inside onDraw schedules the next frame, so the animation keeps
                // running until rotationUpdate is called with keepAnimated false.
                invalidate();
            }
        }

        public void setPhysical(float momentOfInertia, float coeffA, float coeffMB) {
            inertiaMoment = momentOfInertia >= 0? momentOfInertia : INERTIA_MOMENT_DEFAULT;
            alpha = coeffA >= 0? coeffA : ALPHA_DEFAULT;
            mB = coeffMB >= 0? coeffMB : MB_DEFAULT;
        }

        /**Sets new potential well centre angle for magnetic field (direction), in degrees
         *@param angleNew new potential well minimum angle
         *@param keepAnimated true to animate towards the new angle, false to jump to it
         */
        public void rotationUpdate(float angleNew, boolean keepAnimated) {
            if (keepAnimated) {
                // Small changes under the threshold are ignored, but animation is still switched
                // on.
                if (Math.abs(angle0 - angleNew) > ANGLE_DELTA_THRESHOLD) {
                    angle0 = angleNew;
                    invalidate();
                }
                animationOn = true;
            } else {
                // Without animation all four angles are set to the target, so the model starts at
                // rest there.
                angle1 = angleNew;
                angle2 = angleNew;
                angle0 = angleNew;
                angleLastDrawn = angleNew;
                invalidate();
                animationOn = false;
            }
        }

        /**Recalculates arrow's rotated angle according to current direction.
         *@return true if arrow was moved noticeably, false if hasn't moved
         */
        protected boolean angleRecalculate(long newTime) {
            float dT1,dT2;
            float koefI,koefAlpha,koefkMB;
            float newAngle;

            dT1=(newTime-time1)/1000.0f;//time since last recalculation, in seconds
            // On the first call time1 is 0, so dT1 is huge and gets clamped to 0.25 s.
            if (dT1>TIME_DELTA_THRESHOLD) {
                dT1=TIME_DELTA_THRESHOLD;
                time1=newTime+Math.round(TIME_DELTA_THRESHOLD*1000);
            }
            dT2=(time1-time2)/1000.0f;//previous time step, in seconds
            if (dT2>TIME_DELTA_THRESHOLD) {
                dT2=TIME_DELTA_THRESHOLD;
            }
            // These terms discretise inertia × angular acceleration + damping × angular velocity =
            // mB × sin(angle0 - angle1), and koefkMB uses the sine difference identity.
            koefI=inertiaMoment/dT1/dT2;
            koefAlpha=alpha/dT1;
            koefkMB=mB*((float)(Math.sin(Math.toRadians(angle0))*Math.cos(Math.toRadians(angle1))-Math.sin(Math.toRadians(angle1))*Math.cos(Math.toRadians(angle0))));
            // With dT1 = dT2 = 0.1 s and the default constants, koefI = 10 and koefAlpha = 100;
            // from rest at 0 toward angle0 = 90, koefkMB = 1000, so newAngle = 1000 / 110 ≈ 9.09
            // degrees.
            newAngle=((2*angle1-angle2)*koefI+angle1*koefAlpha+koefkMB)/(koefI+koefAlpha);
            angle2=angle1;
            angle1=newAngle;
            time2=time1;
            time1=newTime;
            // Returns false when the arrow has moved less than 0.1 degree since the last drawn
            // angle; onDraw then skips setRotation but keeps animating.
            if (Math.abs(angleLastDrawn-angle1)<ANGLE_DELTA_THRESHOLD) return false;
            else {
                angleLastDrawn=angle1;
                return true;
            }
        }
    }

}
