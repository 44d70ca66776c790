/*
 * Guides the user to one quest point by turning an arrow toward it, using the accelerometer, the
 * magnetometer and the latest location fix. onCreate loads the point, its quest and its
 * challenges, then location_change records the position; each later LocationChangedEvent from
 * EventBus repeats that and may close the screen. onSensorChanged combines sensor readings with
 * the magnetic declination and the bearing to the point to drive CompassArrowView, which animates
 * the turn with a damped inertia model. Coming within the point's close trigger distance opens the
 * challenge chosen by its type id, once, and a ChallengeSuccess or CloseChallenge event ends the
 * activity.
 */
package com.cynobex.cynobex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeType;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.classes.SessionManager;
import com.cynobex.cynobex.controller.ChallengeAnswerController;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.QuestPointReachController;
import com.cynobex.cynobex.event.challenge.ChallengeSuccess;
import com.cynobex.cynobex.event.challenge.CloseChallenge;
import com.cynobex.cynobex.event.quest.FinishQuestPoint;
import com.cynobex.cynobex.event.quest.GetScoreEvent;
import com.cynobex.cynobex.event.quest.LocationChangedEvent;
import com.cynobex.cynobex.model.ChallengeAnswerModel;
import com.cynobex.cynobex.model.ChallengeModel;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointModel;
import com.cynobex.cynobex.ui.adapter.QuestPointsAdapter;
import com.cynobex.cynobex.ui.dialog.DialogChallengeMultiChoice;
import com.cynobex.cynobex.ui.dialog.DialogChallengeOnlyText;
import com.cynobex.cynobex.ui.dialog.DialogChallengeText;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself on the default EventBus only after the sensor and permission checks in onCreate
 * pass, so subscribers below receive nothing when setup stops early.
 */
public class CompassActivity extends BaseActivity implements SensorEventListener{
    /**
     * Taken from the "quest_id" extra and only passed on, to the challenge dialogs and to the next
     * CompassActivity opened from the adapter.
     */
    int quest_id=0;
    /**
     * Holds only the point's latitude and longitude; onSensorChanged measures bearing and distance
     * to it from actual_pos.
     */
    public Location destinationObj;
    private String TAG="SensorCompass";

    private GeomagneticField geofield;

    @BindView(R.id.declination) TextView declination;
    @BindView(R.id.fieldbearing) TextView fieldBearing;

    MaterialDialog material_dialog;

    Snackbar bar;
    QuestPointsAdapter mNavPointsAdapter;
    private FrameLayout mFrame;
    LatLng myLocation;
    @BindView(R.id.night_mode) Switch switch_night_mode;
    @BindView(R.id.toggleBright) ToggleButton toggleBright;
    @BindView(R.id.quest_point_title) TextView quest_point_title;
    @BindView(R.id.btn_challenge) Button btn_challenge;
    CompassArrowView mCompassArrow;
    float bearing;
    float heading;
    DialogFragment dialog;
    QuestPoint mCurrentPoint;
    List<QuestPoint> mPoints;
    List<Challenge> challenges;
    Quest mCurrentQuest;

    @Inject QuestPointModel mQuestPointModel;
    @Inject QuestModel mQuestModel;
    @Inject QuestPointReachController mQuestPointReachController;
    @Inject QuestController questController;
    @Inject ChallengeAnswerController mChallengeAnswerController;
    @Inject SessionManager mSessionManager;
    @Inject LocationController locationController;
    @Inject WorkManager mWorkManager;
    @Inject ChallengeModel mChallengeModel;
    @Inject ChallengeAnswerModel mChallengeAnswerMode;


    /**
     * Last position set by location_change; onSensorChanged ignores every reading while this is
     * null.
     */
    Location actual_pos;

    private SensorManager mSensorManager;

    /**
     * Azimuth plus declination minus bearing to the point, in degrees; the arrow is turned by its
     * negative.
     */
    private double mRotationInDegress=0;


    private Sensor accelerometer;
    private Sensor magnetometer;

    //Low pass vars
    private static final float ALPHA = 0.5f;
    private static final long GPS_TIME=1000;
    private static final long FILTER_TIME=200;
    private static final long NET_TIME=5000; // 5 segundos

    /**
     * Each stays null until its sensor reports and is set back to null after every successful
     * rotation, so the arrow moves only once both sensors have reported again.
     */
    private float[] mGravity=null;
    private float[] mGeomagnetic=null;
    static private int STAY_ATTEMPS=10;
    int stay_counter=0;

    float[] gData = new float[3];         // accelerometer
    float[] mData = new float[3];         // magnetometer
    float[] rMat = new float[9];
    float[] iMat = new float[9];
    float[] orientation = new float[3];
    /**
     * Set true by tryOpenChallenge and not set back to false anywhere in this class; it stops
     * location_change from dismissing or reopening the challenge and decides how back presses are
     * handled.
     */
    Boolean is_challenge_open = false;
    Activity _act = this;

    /**
     * Reused by click() for every sound and released in onDestroy.
     */
    final MediaPlayer mp = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragments are restored: a challenge dialog holds only what its setters gave it, so
        // a recreated screen opens its challenge again instead.
        super.onCreate(null);
        // Injection must come first because the session, models and controllers are read later in
        // this method.
        getComponent().inject(this);
        setContentView(R.layout.activity_compass);
        ButterKnife.bind(this);
        mCompassArrow=findViewById(R.id.mCompassArrow);
        stay_counter=0;

        // The window starts at full brightness; toggleBright can later hand it back to the system
        // setting.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;

        getWindow().setAttributes(lp);

        // The manual challenge button is shown only to two fixed accounts; every other user
        // reaches the challenge only by walking within range.
        if(!mSessionManager.getCurrentUser().getEmail().equals("tester@app.example") && !mSessionManager.getCurrentUser().getEmail().equals("reviewer@app.example")) {
            btn_challenge.setVisibility(View.GONE);
        }else{
            btn_challenge.setVisibility(View.VISIBLE);

        }


        mFrame=(FrameLayout)findViewById(R.id.frame);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // The arrow is a centred square 90% of the screen width, e.g. a 1080 px wide screen gives
        // 972 x 972 px; height is not used.
        FrameLayout.LayoutParams frame=new FrameLayout.LayoutParams((int) (width*0.90), (int) (width*0.90));
        frame.gravity=Gravity.CENTER;
        mCompassArrow.setLayoutParams(frame); /* Layout dimensions */



        getIntent();

        // Stays up until the first location_change dismisses it.
        bar=Snackbar.make(mFrame,"Please wait, waiting for GPS Info",Snackbar.LENGTH_INDEFINITE).setAction("Action", null);
        bar.show();
        destinationObj= new  Location("Lula");


        // The point is loaded from "quest_point_id", and the point list and quest are then loaded
        // through the point's own quest id, not the "quest_id" extra.
        Intent received_intent=getIntent();
        received_intent.getIntExtra("id",0);
        int quest_point_id=received_intent.getIntExtra("quest_point_id",0);
        quest_id=received_intent.getIntExtra("quest_id",0);
        mCurrentPoint=mQuestModel.loadQuestPoint(quest_point_id);
        double lat=mCurrentPoint.getLatitude();
        double lon=mCurrentPoint.getLongitude();
        long point_quest_id=mCurrentPoint.getQuest_id();
        mPoints=this.mQuestModel.loadQuestPoints(point_quest_id);

        destinationObj.setLatitude(lat);
        destinationObj.setLongitude(lon);

        // E.g. point number 3 named Fountain gives the title "#3 Fountain".
        String title=String.format("#%d %s",mCurrentPoint.getNumber(),mCurrentPoint.getName());
        quest_point_title.setText(title);

        mCurrentQuest=mQuestModel.load(point_quest_id);
        mSensorManager= (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // Without a compass the point is handed on to NoCompassActivity, with the point as lat/lon.
        if (accelerometer == null || magnetometer == null) {
            // Copying the received intent keeps all its extras for the next screen, which gets the
            // coordinates as floats on top.
            Intent i = new Intent(received_intent);
            i.setClass(this, NoCompassActivity.class);
            i.putExtra("lat", (float) lat);
            i.putExtra("lon", (float) lon);
            startActivity(i);
            finish();
            return;
        }

        // Without either location permission setup stops here: no adapter, no EventBus
        // registration, no listeners and no first position, so the snackbar stays and sensor
        // readings are ignored.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        this.setAdapter();

        EventBus.getDefault().register(this);

        switch_night_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                NightMode(isChecked);
            }
        });
        // On means full brightness; off reads the system brightness (0 to 255) and scales it to 0
        // to 1, e.g. 128 gives about 0.50. If the setting is missing the stack trace is printed
        // and brightness is left as it was.
        toggleBright.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;

                    getWindow().setAttributes(lp);
                }else{
                    try  {
                        int curBrightnessValue = android.provider.Settings.System.getInt( getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);

                        WindowManager.LayoutParams lp = getWindow().getAttributes();

                        lp.screenBrightness = curBrightnessValue / 255.0f;

                        getWindow().setAttributes(lp);
                    }catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // setChecked fires the listener only when the state changes, so the direct NightMode call
        // makes sure night colours apply even if the switch was already checked.
        switch_night_mode.setChecked(true);
        NightMode(true);
        // The first position comes from the location controller; challenges are loaded before
        // location_change because it may open a challenge at once when the user is already close.
        double latmio = locationController.getmCurrentLocation().getLatitude();
        double lonmio = locationController.getmCurrentLocation().getLongitude();

        challenges = mChallengeModel.load_by_quest_point_id(quest_point_id);

        location_change(latmio, lonmio);
    }

    @OnClick(R.id.btn_challenge)
    public void tryOpenChallenge() {
        is_challenge_open = true;
        if (myLocation != null) {
            mQuestPointReachController.Reach(mCurrentPoint,myLocation.latitude,myLocation.longitude);
        }
        openChallenge();
    }

    /**
     * Needs a known position; otherwise it only shows an information dialog. With one, it sets the
     * point's state to 0 and credits the point's points to the quest before any answer is given,
     * e.g. quest 120 plus point 30 stores 150. Only the first loaded challenge is used.
     */
    public void openChallenge() {
        if(myLocation != null) {
        mCurrentPoint.getPriority(locationController.getmCurrentLocation());
        mQuestPointModel.setState(mCurrentPoint, 0);
        long total_points = mCurrentQuest.getPoints() + mCurrentPoint.getPoints();
        mQuestModel.setPoints(mCurrentQuest, total_points);
        if (challenges != null && challenges.size() > 0) {
            Challenge mCurrentChallenge = challenges.get(0);
            ChallengeType cth = mCurrentChallenge.getChallengeType();
            boolean open_dialog = true;
            // The challenge type id picks the screen used for the answer.
            switch (cth.getId()) {
                // Ids 10 and 11 both open the multi-choice dialog with the same setters, only in a
                // different order.
                case 10:
                    dialog = new DialogChallengeMultiChoice();
                    ((DialogChallengeMultiChoice) dialog).setChallenge(mCurrentChallenge);
                    ((DialogChallengeMultiChoice) dialog).setQp(mCurrentPoint);
                    ((DialogChallengeMultiChoice) dialog).setQuest(quest_id);
                    ((DialogChallengeMultiChoice) dialog).setEventBus(EventBus.getDefault());
                    ((DialogChallengeMultiChoice) dialog).setToken(mSessionManager.getToken());
                    ((DialogChallengeMultiChoice) dialog).setmCurrentQuest(mCurrentQuest);
                    ((DialogChallengeMultiChoice) dialog).setmWorkManager(mWorkManager);
                    ((DialogChallengeMultiChoice) dialog).setLocationController(locationController);
                    ((DialogChallengeMultiChoice) dialog).setmChallengeModel(mChallengeModel);
                    ((DialogChallengeMultiChoice) dialog).setQuestController(questController);
                    ((DialogChallengeMultiChoice) dialog).setChallengeAnswerController(mChallengeAnswerController);
                    break;
                case 11:
                    dialog = new DialogChallengeMultiChoice();
                    ((DialogChallengeMultiChoice) dialog).setChallenge(mCurrentChallenge);
                    ((DialogChallengeMultiChoice) dialog).setQp(mCurrentPoint);
                    ((DialogChallengeMultiChoice) dialog).setEventBus(EventBus.getDefault());
                    ((DialogChallengeMultiChoice) dialog).setQuest(quest_id);
                    ((DialogChallengeMultiChoice) dialog).setmCurrentQuest(mCurrentQuest);
                    ((DialogChallengeMultiChoice) dialog).setmChallengeModel(mChallengeModel);
                    ((DialogChallengeMultiChoice) dialog).setToken(mSessionManager.getToken());
                    ((DialogChallengeMultiChoice) dialog).setmWorkManager(mWorkManager);
                    ((DialogChallengeMultiChoice) dialog).setLocationController(locationController);
                    ((DialogChallengeMultiChoice) dialog).setQuestController(questController);
                    ((DialogChallengeMultiChoice) dialog).setChallengeAnswerController(mChallengeAnswerController);
                    break;
                case 12:
                    // Id 12 opens the text-only dialog, which gets the answer model instead of the
                    // challenge model and quest controllers.
                    dialog = new DialogChallengeOnlyText();
                    ((DialogChallengeOnlyText) dialog).setChallenge(mCurrentChallenge);
                    ((DialogChallengeOnlyText) dialog).setQp(mCurrentPoint);
                    ((DialogChallengeOnlyText) dialog).setEventBus(EventBus.getDefault());
                    ((DialogChallengeOnlyText) dialog).setQuest(quest_id);
                    ((DialogChallengeOnlyText) dialog).setToken(mSessionManager.getToken());
                    ((DialogChallengeOnlyText) dialog).setmWorkManager(mWorkManager);
                    ((DialogChallengeOnlyText) dialog).setmCurrentQuest(mCurrentQuest);
                    ((DialogChallengeOnlyText) dialog).setLocationController(locationController);
                    ((DialogChallengeOnlyText) dialog).setmChallengeAnswerModel(mChallengeAnswerMode);
                    break;
                case 13:
                    // Ids 13 and 14 open the same text dialog; unlike the others it is not given
                    // the quest object.
                    dialog = new DialogChallengeText();
                    ((DialogChallengeText) dialog).setChallenge(mCurrentChallenge);
                    ((DialogChallengeText) dialog).setQp(mCurrentPoint);
                    ((DialogChallengeText) dialog).setEventBus(EventBus.getDefault());
                    ((DialogChallengeText) dialog).setQuest(quest_id);
                    ((DialogChallengeText) dialog).setToken(mSessionManager.getToken());
                    ((DialogChallengeText) dialog).setmWorkManager(mWorkManager);
                    ((DialogChallengeText) dialog).setLocationController(locationController);
                    ((DialogChallengeText) dialog).setmChallengeAnswerModel(mChallengeAnswerMode);
                    break;
                case 14:
                    dialog = new DialogChallengeText();
                    ((DialogChallengeText) dialog).setChallenge(mCurrentChallenge);
                    ((DialogChallengeText) dialog).setQp(mCurrentPoint);
                    ((DialogChallengeText) dialog).setEventBus(EventBus.getDefault());
                    ((DialogChallengeText) dialog).setQuest(quest_id);
                    ((DialogChallengeText) dialog).setToken(mSessionManager.getToken());
                    ((DialogChallengeText) dialog).setmWorkManager(mWorkManager);
                    ((DialogChallengeText) dialog).setLocationController(locationController);
                    ((DialogChallengeText) dialog).setmChallengeAnswerModel(mChallengeAnswerMode);
                    break;
                case 15:
                    // Id 15 answers with a photo in ChallengePhotoAnswerActivity, started with
                    // request code 800; the dialog built here is never shown because open_dialog
                    // is false.
                    open_dialog = false;
                    dialog = new DialogChallengeOnlyText();
                    ((DialogChallengeOnlyText) dialog).setmCurrentQuest(mCurrentQuest);
                    Intent mIntent = new Intent(this, ChallengePhotoAnswerActivity.class);
                    mIntent.putExtra("quest_point_id", mCurrentPoint.getId());
                    startActivityForResult(mIntent, 800);
                    break;
                default:
                    // Any other id marks the point done and ends the activity at once, and the
                    // null dialog keeps the code below from showing anything.
                    dialog = null;
                    questController.QuestPointDone((int) mCurrentPoint.getId());
                    this.end_activity();
            }

            if(open_dialog && dialog != null) {
                // The dialog is added as a fragment over the content view and put on the back
                // stack; commitAllowingStateLoss avoids an exception if state was already saved,
                // and executePendingTransactions applies it straight away.
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.add(android.R.id.content, dialog)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
        } else {
            // With no challenge the point is marked done and ChallengeSuccess is posted; this
            // activity's own subscriber then marks it done again and ends the activity.
            questController.QuestPointDone((int) mCurrentPoint.getId());
            EventBus.getDefault().post(new ChallengeSuccess(true,mCurrentPoint,null));
        }
        }else{
            // Nothing else happens: the point stays unchanged and is_challenge_open stays true if
            // set by tryOpenChallenge.
            Log.i(TAG, "No Location Information available");
            new MaterialDialog.Builder(_act)
                    .title("Cynobex")
                    .content("No Location Information available")
                    .negativeText("Cancel")
                    .negativeColor(Color.parseColor("#000000"))
                    .show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }


    @Override
    public void onBackPressed() {
        // While a challenge dialog is open, back only reaches multi-choice dialogs, through skip().
        // For any other type the press is consumed and nothing happens. With no dialog (no
        // location yet) back leaves.
        if(is_challenge_open && dialog != null) {
            // The exact class is compared, so a subclass of the multi-choice dialog would not be
            // skipped.
            if(dialog.getClass() == DialogChallengeMultiChoice.class) {
                DialogChallengeMultiChoice d = (DialogChallengeMultiChoice) dialog;
                d.skip();
            }
        } else {
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both sensors are registered on every resume and removed together in onPause, so no
        // readings arrive while the screen is hidden.
        mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        mSensorManager.registerListener(this, magnetometer,SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check is needed because end_activity may already have unregistered, and onCreate may
        // have returned before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mp.release();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event replaces only its own sensor's array with a fresh copy of the event values.
        if(actual_pos != null) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                mGravity = new float[3];
                System.arraycopy(event.values, 0, mGravity, 0, 3);
                mGravity = applyLowPassFilter(event.values.clone(), mGravity);
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic = new float[3];
                System.arraycopy(event.values, 0, mGeomagnetic, 0, 3);
                mGeomagnetic = applyLowPassFilter(event.values.clone(), mGeomagnetic);
            }

            // bearingTo gives degrees east of true north and distanceTo gives metres, both from
            // actual_pos to the point.
            float bearing = actual_pos.bearingTo(this.destinationObj);
            double distancia = actual_pos.distanceTo(this.destinationObj);
            String formatted_distance="";
            // Under 3000 m whole metres are shown, e.g. 2499.6 gives "2500 m"; from there on
            // kilometres with two decimals, e.g. 3456 gives "3.46 km".
            if(distancia<3000) {
                formatted_distance = String.format(Locale.US, "%d m", Math.round(distancia));
            }else{
                formatted_distance = String.format(Locale.US, "%.2f km", distancia/1000);
            }
            fieldBearing.setText(formatted_distance);
            if (mGravity != null && mGeomagnetic != null) {

                float R[] = new float[9];
                // When the rotation matrix cannot be built, the arrow keeps its angle and both
                // readings are kept for the next event.
                boolean success  = SensorManager.getRotationMatrix(R, null, mGravity, mGeomagnetic);

                if (success) {
                    float orientation[] = new float[3];
                    SensorManager.getOrientation(R, orientation);
                    float azimut = orientation[0]; // orientation contains: azimut, pitch and roll

                    float degrees = (float) Math.toDegrees(azimut);


                    // Declination is computed for the current fix and time; altitude is 0 unless
                    // the Location carries one, which the one built in location_change does not.
                    geofield = new GeomagneticField((float) actual_pos.getLatitude(), (float) actual_pos.getLongitude(), (float) actual_pos.getAltitude(), System.currentTimeMillis());
                    // E.g. azimuth 30, declination 2 and bearing 50 give -18, so the arrow is
                    // turned by +18 degrees, meaning the target lies 18 degrees clockwise of where
                    // the device points.
                    mRotationInDegress=Math.toDegrees(azimut)+geofield.getDeclination()-bearing;
                    String decl_to_display = String.format("%.2f (%.2f,%.2f)",geofield.getDeclination(),actual_pos.getLatitude(),actual_pos.getLongitude());
                    declination.setText(String.format("Declination from the true north: %s",decl_to_display));
                    mCompassArrow.rotationUpdate((float) -mRotationInDegress,true);
                    // Clearing both forces the next update to wait for fresh readings from both
                    // sensors.
                    mGeomagnetic=null;
                    mGravity=null;
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // Unreliable or low accuracy opens a calibration dialog each time it is reported, in place
        // of the one shown before. Medium or high accuracy dismisses it.
        if(material_dialog !=null && material_dialog.isShowing()) {
            material_dialog.dismiss();
        }
        // Unreliable and low each open a calibration dialog with a different title; medium and
        // high only close one, which the check above has already done.
        switch (i) {
            case SensorManager.SENSOR_STATUS_UNRELIABLE:
                System.out.println("Unreliable");
                material_dialog= new MaterialDialog.Builder(this)
                        .title("Compass Calibration 2")
                        .customView(R.layout.activity_compass_calibration, true)
                        .show();
                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                material_dialog= new MaterialDialog.Builder(this)
                        .title("Compass Calibration 1")
                        .customView(R.layout.activity_compass_calibration, true)
                        .show();

                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                if(material_dialog !=null && material_dialog.isShowing()) {
                    material_dialog.dismiss();
                }
                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                if(material_dialog !=null && material_dialog.isShowing()) {
                    material_dialog.dismiss();
                }
                break;
        }
    }


    /**
     * Exponential low-pass filter: moves each output value towards the input by ALPHA.
     */
    private float[] applyLowPassFilter(float[] input, float[] output) {
        // A null previous value returns the input unchanged, so the first reading passes straight
        // through.
        if (output == null) return input;
        for (int i=0; i < input.length; i++) {
            // E.g. previous 10, input 20 and ALPHA 0.5 give 15; the output array is changed in
            // place and returned.
            output[i] = output[i] + ALPHA * (input[i] - output[i]);
        }
        return output;
    }


    /** Compass arrow that turns towards the target angle with a damped, inertial animation. */

    public static class CompassArrowView extends AppCompatImageView {

        /**
         * Friction, inertia and restoring strength of the simulated arrow, used by
         * angleRecalculate and replaceable through setPhysical.
         */
        public static final float ALPHA_DEFAULT = 10f;  //physical arrow params - alpha - for damping friction
        public static final float INERTIA_MOMENT_DEFAULT = 0.1f;  //physical arrow params - Mi - for inertia moment
        public static final float MB_DEFAULT = 1000f;         //physical arrow params - m*b- for restoring forces
        public static final float ANGLE_DELTA_THRESHOLD = 0.1f;  //if the av angle change less than this, no redraw is needed
        public static final float TIME_DELTA_THRESHOLD = 0.25f;  //upper limit for the time step, in seconds



        int mParentCenterX;
        int mParentCenterY;
        int mParentWidth;
        int mParentHeight;
        int mViewTopX;
        int mViewLeftY;
        boolean animationOn=false;    //to switch off animation
        /**
         * Both start at 0, so the first steps after animation begins run with time deltas capped
         * at TIME_DELTA_THRESHOLD.
         */
        long time1;     //time of the last update
        long time2;     //time of the update before the last one
        float angle0; //current angle from observations
        float angle1; //last preceding angle, after applying difference equation
        float angle2; //2 last before current preceding angle
        float angleLastDrawn; //needed for calcing distance between angles. If it is less than ANGLE_DELTA_THRESHOLD, no redraw is needed
        float inertiaMoment = INERTIA_MOMENT_DEFAULT;  //constants for modeling inertia and restoring forces, for setting by setPhysical
        float alpha = ALPHA_DEFAULT;
        float mB = MB_DEFAULT;

        Bitmap mBitmap;
        int mBitmapWidth;

        public CompassArrowView(Context context) {
            super(context);
            // Each constructor decodes the arrow bitmap; the drawable actually shown is set later
            // by NightMode.
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow);
            mBitmapWidth = mBitmap.getWidth();
        }

        public CompassArrowView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow);
            mBitmapWidth = mBitmap.getWidth();
        }

        public CompassArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.arrow);
            mBitmapWidth = mBitmap.getWidth();
        }


        @Override
        public void onDraw(Canvas canvas) {
            // With animation on, each frame advances the model one step and rotates the view only
            // when the angle moved enough; the invalidate at the end asks for another frame, so
            // drawing continues while animation is on.
            if (animationOn) {
                //if  we need to recalc angle
                if (angleRecalculate(new Date().getTime())) setRotation(angle1);
            } else { //no animation needed. We do rotate without delay.
                setRotation(angle1);
            }
            super.onDraw(canvas);
            if (animationOn) invalidate();
        }

        public void setPhysical(float inertiaMoment, float alpha, float mB) {       //set physical params for the arrow calculations
            // Negative values fall back to the defaults, e.g. setPhysical(-1, 5, 2000) keeps
            // inertia 0.1 and sets alpha 5 and mB 2000.
            this.inertiaMoment = inertiaMoment >= 0 ? inertiaMoment : INERTIA_MOMENT_DEFAULT;
            this.alpha = alpha >= 0 ? alpha : ALPHA_DEFAULT;
            this.mB = mB >= 0 ? mB : MB_DEFAULT;
        }

        /**
         * @param angleNew angle in north
         * @param animate  whethet or no to animate. If animate false, then the angles turn here into the current obsevation, no other value
         *                 updates. And no other calcs are needed
         */
        public void rotationUpdate(float angleNew, boolean animate) {  //упдейт должен вызываться после получения информации об угле
            // With animation only the target angle0 changes and onDraw moves the arrow toward it
            // over later frames; changes of 0.1 degree or less are ignored.
            if (animate) {
                if (Math.abs(angle0 - angleNew) > ANGLE_DELTA_THRESHOLD) {
                    angle0 = angleNew;
                    invalidate();
                }
                animationOn = true;
            } else {
                // Without animation every angle jumps to the new value, so the model restarts at
                // rest there.
                angle1 = angleNew;
                angle2 = angleNew;
                angle0 = angleNew;
                angleLastDrawn = angleNew;
                invalidate();
                animationOn = false;
            }
        }

        /**
         * Calculate new angle, if the delta change is more than small enough threshold, and sets group of values
         *
         * @param timeNew - as of now in msecs
         * @return true if the delta change is more than small enough threshold,
         */
        protected boolean angleRecalculate(long timeNew) {
            // a(i) = (KoefAlpha * a(i-1) + k + KoefI * (2*a(i-1) - a(i-2))) / (KoefI + KoefAlpha)
            // KoefI     = Mi / dT1 / dT2
            // KoefAlpha = alpha / dT1
            // k         = mB * (sin(a0) * cos(a(i-1)) - sin(a(i-1)) * cos(a0))

            float deltaT1=  (timeNew - time1)/1000.0f;  //delta floating point time between now and last callback
            // After a long pause the step is capped at 0.25 s and time1 is moved back to match, so
            // the arrow does not jump.
            if (deltaT1>TIME_DELTA_THRESHOLD) {
                deltaT1=TIME_DELTA_THRESHOLD;
                time1=timeNew-Math.round(TIME_DELTA_THRESHOLD*1000);  //cap the step after a long pause
            }
            float  deltaT2=  (time1 - time2)/1000.0f;  //delta floating point time between now and call before the last one
            if (deltaT2 > TIME_DELTA_THRESHOLD) deltaT2 = TIME_DELTA_THRESHOLD;
            float   KoefI=      inertiaMoment / deltaT1/deltaT2;
            float   KoefAlpha=  alpha  / deltaT1;
            // This expression equals mB times sin(angle0 - angle1): the pull is strongest 90
            // degrees from the target and zero when aligned.
            float   k=mB * (float) (Math.sin(Math.toRadians(angle0)) * Math.cos(Math.toRadians(angle1))-                      //difference between observed angle and the previous arrow
                    Math.sin(Math.toRadians(angle1)) * Math.cos(Math.toRadians(angle0)));

            // E.g. both steps capped at 0.25 s give KoefI 1.6 and KoefAlpha 40; with angle1 =
            // angle2 = 0 and angle0 = 90, k is 1000 and the new angle is 1000 / 41.6, about 24
            // degrees.
            float   angleNew =  (KoefAlpha * angle1+k+KoefI * (2 * angle1 - angle2)) / (KoefI + KoefAlpha);
            // The history shifts by one step so the next call has the two previous angles and
            // times.
            angle2 = angle1;
            angle1 = angleNew;
            time2 = time1;
            time1 = timeNew;
            //find if the difference is big enough to bother showing the new angle
            if (Math.abs(angleLastDrawn - angleNew) < ANGLE_DELTA_THRESHOLD) return false;
            else {
                angleLastDrawn = angle1;
                return true;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationChangedEvent event) {
        // The position is updated first, which can open the challenge, and then the point's
        // priority for the current location is checked; a priority of 2 closes this screen.
        LatLng punto = event.getLocation();
        location_change(punto.latitude, punto.longitude);

        long priority=mCurrentPoint.getPriority(locationController.getmCurrentLocation());
        if (priority==2) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseChallenge event) {
        finish();
    }

    private void location_change(double lat, double lon) {
        // The argument coordinates are stored both as a Location for the sensor code and as a
        // LatLng for the challenge code.
        Location myLocation = new Location("");
        myLocation.setLatitude(lat);
        myLocation.setLongitude(lon);
        if(this.bar.isShown()) {
            this.bar.dismiss();
        }
        this.myLocation = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
        this.actual_pos=myLocation;
        // The distance is measured by the location controller from its own current location, not
        // from the arguments.
        double dist=locationController.getDistance(mCurrentPoint.getLocation());

        // Moving beyond the trigger distance closes a dialog that is showing, but only while no
        // challenge is open.
        if(dist>mCurrentPoint.getTrigger_distance() && !is_challenge_open){
            if(dialog != null) {
                dialog.dismiss();
            }
        }

        // Within the close trigger distance of a point not yet done, the challenge opens once,
        // since tryOpenChallenge raises the flag.
        if (dist<=mCurrentPoint.getClose_trigger_distance() && !mCurrentPoint.isDone() && !is_challenge_open) {
            tryOpenChallenge();
        }
    }


    /**
     * Set the Quest Points adapter
     * Function Used to render the layout view that will show each Quest Point
     */
    public void setAdapter() {

        mNavPointsAdapter= new QuestPointsAdapter(mPoints, EventBus.getDefault(), mQuestPointModel);
        // Only onClickTrigger acts; the other callbacks are left empty.
        mNavPointsAdapter.setCallback(new QuestPointsAdapter.QuestPointTrigger() {
            @Override
            public void onTriggerPoint(float latitude, float longitude, QuestPoint quest_point){
            }
            @Override
            public void onTriggerClosePoint(QuestPoint quest_point){
            }

            @Override
            public void onClickTrigger(QuestPoint point, boolean show_popup) {
                long priority=point.getPriority(locationController.getmCurrentLocation());
                // Priority 1 opens another compass screen for the tapped point, 3 shows a done
                // dialog, and any other value shows an information dialog.
                if(priority ==1) {
                    /* Send the information to the new Activity with the compass */
                    Intent i= new Intent(_act,CompassActivity.class);
                    i.putExtra("lat",point.getLatitude());
                    i.putExtra("lon",point.getLongitude());
                    // onCreate reads the point from "quest_point_id" and takes "quest_id" as is;
                    // the "lat" and "lon" extras are not read by onCreate.
                    i.putExtra("id",point.getId());
                    i.putExtra("quest_point_id",(int) point.getId());
                    i.putExtra("quest_id", quest_id);
                    startActivity(i);
                } else if(priority ==3){
                    new MaterialDialog.Builder(_act)
                            .title("This point is done")
                            .content(point.getName())
                            .positiveText("Ok")
                            .show();
                } else {
                    new MaterialDialog.Builder(_act)
                            .title("Cynobex information")
                            .content(point.getName())
                            .positiveText("Ok")
                            .show();
                }

            }

            @Override
            public void onClickCloseTrigger(QuestPoint point) {

            }

            @Override
            public void onMoreInfo(QuestPoint point) {

            }
        });
    }

    /**
     * True gives a black background with white text and a white arrow; false gives the reverse,
     * each with its own toggle background.
     */
    private void NightMode(boolean dia_noche){
        int color_negro= Color.parseColor("#000000");
        int color_blanco= Color.parseColor("#FFFFFF");
        if (dia_noche) {
            mFrame.setBackgroundColor(color_negro);
            quest_point_title.setTextColor(color_blanco);
            mCompassArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow2_white));
            switch_night_mode.setTextColor(color_blanco);
            declination.setTextColor(color_blanco);
            fieldBearing.setTextColor(color_blanco);
            toggleBright.setBackground(getResources().getDrawable(R.drawable.check_light_nigh_mode));
        } else {
            mFrame.setBackgroundColor(color_blanco);
            quest_point_title.setTextColor(color_negro);
            mCompassArrow.setImageDrawable(getResources().getDrawable(R.drawable.arrow2_black));
            switch_night_mode.setTextColor(color_negro);
            declination.setTextColor(color_negro);
            fieldBearing.setTextColor(color_negro);

            toggleBright.setBackground(getResources().getDrawable(R.drawable.check_light));

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChallengeSuccess event) {
        // The point named in the event is marked done, which may differ from mCurrentPoint, and
        // then the screen ends.
        questController.QuestPointDone((int) event.getQp().getId());
        end_activity();
    }

    void end_activity() {
        // The quests are reloaded and this activity unregisters before FinishQuestPoint is posted,
        // so it receives no further events while finishing.
        questController.LoadQuests(mSessionManager.getToken());
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().post(new FinishQuestPoint());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetScoreEvent event) {

    }

    private void click() {
        Log.i("PEW2","PEW2");
        // A sound still playing is stopped and the player reset, since a new data source can only
        // be set on a reset player.
        if (mp!= null && mp.isPlaying()){
            mp.stop();
        }
        try {
            mp.reset();
            // The asset is loaded and prepared synchronously on the calling thread; any failure
            // only prints its stack trace and no sound plays.
            AssetFileDescriptor afd = getAssets().openFd("pew.mp3");
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mp.prepare();
            mp.start();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

}
