/*
 * Shows the points of one quest in a list and switches between a browse mode, ordered by point
 * number, and a play mode, ordered by distance from the device. Tapping or triggering a point
 * opens a details dialog, a reach alert or the compass screen. The quest must be set through
 * setQuest before the view appears, because load reads it on every resume. The play toggle posts
 * an InitPlayEvent whose handler calls start_play, so mode changes reach the adapter through the
 * bus. Location, score and completion events arrive on the main thread and re-sort the list or
 * recompute the score text.
 */
package com.cynobex.cynobex.ui.fragments;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.api.Status;
import com.cynobex.cynobex.R;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.classes.utils.TriggerQuestPoints;
import com.cynobex.cynobex.controller.ChallengeAnswerController;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.controller.QuestPointReachController;
import com.cynobex.cynobex.event.challenge.ChallengeSuccess;
import com.cynobex.cynobex.event.quest.DoneQuestPointEvent;
import com.cynobex.cynobex.event.quest.GetScoreEvent;
import com.cynobex.cynobex.event.quest.InitPlayEvent;
import com.cynobex.cynobex.event.quest.LocationChangedEvent;
import com.cynobex.cynobex.event.quest.LocationResultEvent;
import com.cynobex.cynobex.event.quest.SelectQuestPointEvent;
import com.cynobex.cynobex.event.quest.UpdateScore;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.model.QuestPointModel;
import com.cynobex.cynobex.ui.CompassActivity;
import com.cynobex.cynobex.ui.MapImageActivity;
import com.cynobex.cynobex.ui.adapter.QuestPointsAdapter;
import com.cynobex.cynobex.ui.adapter.ReachPointsAdapter;
import com.cynobex.cynobex.util.ImageStorage;
import com.cynobex.cynobex.util.QuestPointComparator;
import com.cynobex.cynobex.util.QuestPointsComparatorByNumber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.steamcrafted.loadtoast.LoadToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestPointsFragment extends BaseFragment  {
    /**
     * The title and point list are reloaded from the models by this quest's id, while the score
     * event and the arrival dialog read its points value and image directly.
     */
    Quest mCurrentQuest;

    public Quest getQuest() {
        return mCurrentQuest;
    }

    public void setQuest(Quest mCurrentQuest) {
        this.mCurrentQuest = mCurrentQuest;
    }

    private static final String TAG = QuestPointsFragment.class.getName();
    /**
     * Request code passed when the location settings resolution is started; since the activity
     * starts it, the result comes back to the activity with this code.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.map_button)
    ImageButton map;

    @BindView(R.id.rv)
    RecyclerView rv;
/**
 * Set when a details or reach dialog opens and cleared by their dismiss and button callbacks; the
 * arrival dialog for SelectQuestPointEvent leaves it unchanged.
 */
boolean popup_opened=false;
boolean gps_loaded=false;
boolean first_change=false;
    /**
     * Mode flag read by every callback and sort: false lists points by number and taps open
     * details, true sorts by distance and taps lead to the reach dialog or compass. Only the
     * toggle listener changes it.
     */
    boolean	play_quests=false;
    @BindView(R.id.btn_play)
    ToggleButton btn_play;
    /**
     * Each close-point click during play is recorded here with the point id, the click time, the
     * current distance and a count of 1.
     */
    TriggerQuestPoints trigger_stamp=new TriggerQuestPoints();
    @BindView(R.id.txt_points)
    TextView txt_points;
    @BindView(R.id.tv_noq)
    TextView tv_noq;
    @BindView(R.id.image_noq)
    ImageView image_noq;


    @Inject ChallengeAnswerController	mChallengeAnswerController;

    @Inject QuestController mCurrentQuestController;
    @Inject QuestModel mQuestModel;
    @Inject LocationController mLocationController;
    @Inject QuestPointModel mQuestPointModel;
    @Inject QuestPointReachController mQuestPointReachController;


    @Inject
    EventBus mEventBus;
    ArrayList<QuestPoint> reach_points;
    private Parcelable recyclerViewState;
    ReachPointsAdapter reachadapter;
    /**
     * Passed to the adapter and replaced on load, refresh and completion; location and play events
     * sort it in place, and each such sort is followed by notifyDataSetChanged.
     */
    List<QuestPoint> mPoints;
    private OnFragmentInteractionListener mListener;
long quest_id;
/**
 * Creates the fragment with an empty arguments bundle; the quest is supplied afterwards with
 * setQuest.
 */
public static QuestPointsFragment newInstance(String param1, String param2) {
        QuestPointsFragment fragment = new QuestPointsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
        }

        public QuestPointsFragment() {
        // Required empty public constructor
        }

    @Override
        public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // Injection has to run first, since every handler and load use the injected models,
            // controllers and bus.
            getComponent().inject(this);
            reach_points=new ArrayList<>();
            // The reach list and its adapter are built once per fragment instance, before any view
            // exists.
            reachadapter=new ReachPointsAdapter(getContext(),reach_points);

    }
    QuestPointsAdapter mCurrentQuestPointsAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_navpoints, container, false);
        return  view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers on the default bus, which carries the toggle's InitPlayEvent; onPause
        // unregisters and onResume registers again when needed.
        EventBus.getDefault().register(this);
        // Views must be bound before init_play, because its listener is attached to the bound
        // toggle.
        ButterKnife.bind(this,view);
        init_play();

        // The list's own size does not depend on its contents, so RecyclerView can skip relayout
        // when items change.
        rv.setHasFixedSize(true);
        Typeface font = Typeface.createFromAsset(getContext().getAssets(),"fonts/opensans.ttf");
        txt_points.setTypeface(font);

        // Pull-to-refresh reloads the points from the model and hands them to the existing adapter
        // without sorting, so the list keeps the model's order until the next location or play
        // event re-sorts it.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPoints = mQuestModel.loadQuestPoints(mCurrentQuest.getId());
                mCurrentQuestPointsAdapter.setQuest_points(mPoints);
                mCurrentQuestPointsAdapter.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // Never intercepts, so touches reach the item views and their adapter callbacks unchanged.
        rv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();

        // onViewCreated may already have registered on the default bus, and EventBus rejects a
        // second register call for the same subscriber.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // load builds a new adapter, and the InitPlayEvent posted afterwards makes start_play
        // apply the current mode and location to it.
        load();
        EventBus.getDefault().post(new InitPlayEvent(play_quests));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops default-bus events while paused; onResume registers again.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onStop() {
        super.onStop();

    }
/**
 * Adds the reach score and the quiz score, so 40 and 15 give "55 points". If the reach controller
 * throws, "0 points" is shown; if only the quiz controller throws, the text shows the reach score
 * alone, since the finally block writes whatever was summed so far.
 */
private void setScore(){
    int score=0;
    int score_quiz=0;
    try{
        score=mQuestPointReachController.CalculateScore(mCurrentQuest);
        score_quiz=mChallengeAnswerController.CalculateScore(mCurrentQuest);
        score+=score_quiz;
    }catch (Exception e){

    }finally {
        txt_points.setText(String.valueOf(score)+" points");
    }
}
    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // The DoneQuestPointEvent handler registers on the injected bus, which outlives the fragment.
        if(mEventBus.isRegistered(this)){
            mEventBus.unregister(this);
        }
        // Releases the shared player for good, so click must not run after this.
        mp.release();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Runs on every resume. It sets the activity title from the stored quest, installs a new
     * layout manager and adapter, sorts the points for the current mode and recomputes the score.
     */
    void load(){
        if(mCurrentQuest!=null) {
            Quest q = mQuestModel.load(mCurrentQuest.getId());
            getActivity().setTitle(q.getName());
        }
        LinearLayoutManager llm=new LinearLayoutManager(getContext());
        rv.setLayoutManager(llm);
        mPoints = mQuestModel.loadQuestPoints(mCurrentQuest.getId());
        if(!play_quests) {
            // nearbiesearchmode
            Collections.sort(mPoints,new QuestPointsComparatorByNumber());
        }else{
            Collections.sort(mPoints,new QuestPointComparator(mLocationController.getmCurrentLocation()));
        }
        // The empty-quest text and image are hidden whatever number of points was loaded.
        tv_noq.setVisibility(View.GONE);
        image_noq.setVisibility(View.GONE);
        // The adapter gets the bus and point model and reports taps and proximity triggers through
        // the callback set below.
        mCurrentQuestPointsAdapter =new QuestPointsAdapter(mPoints,mEventBus,mQuestPointModel);
        rv.setAdapter(mCurrentQuestPointsAdapter);

        mCurrentQuestPointsAdapter.setCallback(new QuestPointsAdapter.QuestPointTrigger() {
            @Override
            public void onTriggerPoint(float lat,float lon,final QuestPoint questPoint) {

                if(!play_quests){
                    open_more(questPoint);
                }
                else if(play_quests){

                    reachDialog(  questPoint,   lat,  lon,true);

                }

            }


            @Override
            public void onTriggerClosePoint(QuestPoint questPoint) {
                if(!play_quests){
                    open_more(questPoint);
                }
                else if(play_quests){
                    open_compass(questPoint,(float)mLocationController.getmCurrentLocation().getLatitude(),(float)mLocationController.getmCurrentLocation().getLongitude());


                }

            }

            @Override
            public void onClickTrigger(QuestPoint questPoint, boolean is_close) {

                if(!play_quests){
                    open_more(questPoint);
                }
                else   if(questPoint.getPriority(mLocationController.getmCurrentLocation())==1&&play_quests) {
                    // Same extras as open_compass builds, here with the point's coordinates; id
                    // and quest_point_id both carry the point id.
                    int pid = (int) questPoint.getId();
                    Intent intent = new Intent(getContext(), CompassActivity.class);
                    intent.putExtra("lat", (float) questPoint.getLatitude());
                    intent.putExtra("lon", (float) questPoint.getLongitude());
                    intent.putExtra("id", pid);
                    intent.putExtra("quest_point_id", (int) questPoint.getId());
                    intent.putExtra("quest_id", (int) mCurrentQuest.getId());

                    startActivity(intent);
                }
                else if(play_quests)
                {
                    popup_opened=true;
                    reachDialog(  questPoint, (float)questPoint.getLatitude(),  (float)questPoint.getLongitude(),false);

                }

            }

            @Override
            public void onClickCloseTrigger(final QuestPoint questPoint) {
                if(play_quests)
                {
                    double current_distance=questPoint.getDistance(mLocationController.getmCurrentLocation());
                    trigger_stamp.add(questPoint.getId(),System.currentTimeMillis(),current_distance,1);

                    open_compass(questPoint,(float)mLocationController.getmCurrentLocation().getLatitude(),(float)mLocationController.getmCurrentLocation().getLongitude());
                    return;


                }


            }

            @Override
            public void onMoreInfo(QuestPoint questPoint) {
                popup_opened=true;
                open_more(questPoint);
            }
        });



        // Because load runs on every resume, the total is recomputed each time the fragment
        // returns to the foreground.
        setScore();
    }
    /**
     * Applies play_quests to the adapter after a toggle or a resume. In browse mode with a known
     * location, play first stamps every point with it and the list is then sorted by number again,
     * so the final order is by number. In play mode the list is sorted by distance from the
     * controller's location. Both branches pass the location and mode to the adapter before
     * notifying it.
     */
    void start_play(){
        if (!play_quests) {
            if (mLocationController.getmCurrentLocation() != null) {
                double lat = mLocationController.getmCurrentLocation().getLatitude();
                double lon = mLocationController.getmCurrentLocation().getLongitude();
                play(lat, lon);
            }
            Collections.sort(mPoints,new QuestPointsComparatorByNumber());
            mCurrentQuestPointsAdapter.setQuest_points(mPoints);
            mCurrentQuestPointsAdapter.setIsplaying(play_quests);
            mCurrentQuestPointsAdapter.setLocation(mLocationController.getmCurrentLocation());
            mCurrentQuestPointsAdapter.notifyDataSetChanged();
            // nearbiesearchmode
        }else{
            // gpsmode
            Collections.sort(mPoints,new QuestPointComparator(mLocationController.getmCurrentLocation()));
            mCurrentQuestPointsAdapter.setLocation(mLocationController.getmCurrentLocation());
            mCurrentQuestPointsAdapter.setIsplaying(play_quests);
            mCurrentQuestPointsAdapter.notifyDataSetChanged();
        }
    }
    /**
     * The toggle only records the mode and posts InitPlayEvent; the list changes when the event
     * handler calls start_play on the main thread.
     */
    void init_play(){
        btn_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i(TAG,String.valueOf(isChecked));
                play_quests=isChecked;
                EventBus.getDefault().post(new InitPlayEvent(play_quests));
            }
        });
    }

    /**
     * Full-screen details dialog for a point. It shows the number and name, the difficulty on five
     * stars, the description, and the point's image when a matching file is stored locally;
     * tapping the image opens MapImageActivity for this point.
     */
    private void open_more(final QuestPoint questPoint) {
        final Dialog dialog=new Dialog(getActivity(),android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.modal_event_info2);
        // Dismissal, by the close button or by back, clears popup_opened.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                popup_opened=false;
            }


        });
        dialog.show();
        final Activity _activity=getActivity();
        ImageButton img=(ImageButton)dialog.findViewById(R.id.event_image);
        TextView desc=(TextView)dialog.findViewById(R.id.event_description);
        RatingBar bar=(RatingBar)dialog.findViewById(R.id.ratingBar);
        Button btn_close=(Button)dialog.findViewById(R.id.btn_close);
        TextView title=(TextView)dialog.findViewById(R.id.title);
        bar.setNumStars(5);
        bar.setRating((float) questPoint.getDifficulty());
        bar.setMax(5);
        // For number 3 and name Gate the title reads "#3 Gate".
        String _title= String.format("#%d %s",questPoint.getNumber(),questPoint.getName());
        title.setText(_title);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent i = new Intent(_activity, MapImageActivity.class);
                Bundle extras = new Bundle();
                // Ids are cast to int and then stored as longs, so the receiving activity reads
                // them with getLong; is_map false marks this as a point view.
                extras.putLong("quest_id", (int)getQuest().getId());
                extras.putLong("quest_point_id", (int)questPoint.getId());
                extras.putBoolean("is_map",false);
                i.putExtras(extras);
                startActivity(i);
            }
        });
        desc.setText(questPoint.getGeneral_information());

        // guessFileName derives the stored file name from the image URL; when no such file exists,
        // the dialog keeps the layout's default image.
        String filename= URLUtil.guessFileName(questPoint.getImage(),null,null);
        if(ImageStorage.checkifImageExists(getContext(),filename)) {
            File file = ImageStorage.getImage(getContext(), filename);
            String path = file.getAbsolutePath();
            //picturePath is url of file in storage, like "storage/emulation/0/..."

            if (path != null) {
                Bitmap b = BitmapFactory.decodeFile(path);
                img.setImageBitmap(b);
            }
        }

    }
    /**
     * Stamps each point with a location built from the given coordinates, passes that location to
     * the adapter, then sorts by distance. The sort uses the location controller's current
     * location, while the points and adapter get the passed coordinates. The layout manager's
     * scroll state is saved into recyclerViewState before the reorder.
     */
    private void play(double lat, double lon){
        recyclerViewState=rv.getLayoutManager().onSaveInstanceState();
        // Built with an empty provider name; only latitude and longitude are set.
        Location current=new Location("");
        current.setLatitude(lat);
        current.setLongitude(lon);
        for(QuestPoint qp:mPoints){
            qp.setCurrentLocation(current);
        }
        mCurrentQuestPointsAdapter.setIsplaying(play_quests);
        mCurrentQuestPointsAdapter.setLocation(current);
        Collections.sort(mPoints,new QuestPointComparator(mLocationController.getmCurrentLocation()));

        mCurrentQuestPointsAdapter.notifyDataSetChanged();

    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventMainThread(LocationChangedEvent event){
        if(play_quests) {
            play(event.getLocation().latitude, event.getLocation().longitude);
        }else{
            Collections.sort(mPoints,new QuestPointsComparatorByNumber());
            mCurrentQuestPointsAdapter.notifyDataSetChanged();
        }

    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventMainThread(ChallengeSuccess event){

        mEventBus.post(new UpdateScore((int)getQuest().getPoints()));

    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventMainThread(LocationResultEvent event){

        final Status status = event.getLocationSettingsResult().getStatus();

        if(event.getType()==1){
            try {
                status.startResolutionForResult( getActivity(),  REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventMainThread(DoneQuestPointEvent event){
        if(!mEventBus.isRegistered(this)){
            mEventBus.register(this);
        }
        mPoints= mQuestModel.loadQuestPoints(mCurrentQuest.getId());
        if(!play_quests) {
            Collections.sort(mPoints,new QuestPointsComparatorByNumber());
        }else{
            Collections.sort(mPoints,new QuestPointComparator(mLocationController.getmCurrentLocation()));
        }
        mCurrentQuestPointsAdapter.setQuest_points(mPoints);
        mCurrentQuestPointsAdapter.notifyDataSetChanged();
    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventMainThread(UpdateScore event){
        setScore();

    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventMainThread(SelectQuestPointEvent event){
        final Dialog dialog=new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.modal_event_info2);
        dialog.show();
        final Activity _activity=getActivity();
        ImageButton img=(ImageButton)dialog.findViewById(R.id.event_image);
        TextView desc=(TextView)dialog.findViewById(R.id.event_description);
        RatingBar bar=(RatingBar)dialog.findViewById(R.id.ratingBar);
        Button btn_close=(Button)dialog.findViewById(R.id.btn_close);
        TextView title=(TextView)dialog.findViewById(R.id.title);
        bar.setNumStars(5);
        bar.setRating((float) event.getQp().getDifficulty());
        bar.setMax(5);
        // For point 2 named Gate the title reads "Congratulations!! you've arrived at QuestPoint 2
        // Gate".
        final String _title=String.format("Congratulations!! you've arrived at QuestPoint %d %s",event.getQp().getNumber(),event.getQp().getName());
        title.setText(_title);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent i = new Intent(_activity, MapImageActivity.class);
                Bundle extras = new Bundle();
                extras.putLong("quest_id", (int)getQuest().getId());
                extras.putLong("quest_point_id", (int)event.getQp().getId());
                extras.putBoolean("is_map",false);
                i.putExtras(extras);
                startActivity(i);
            }
        });
        desc.setText(event.getQp().getGeneral_information());
        String filename= URLUtil.guessFileName(mCurrentQuest.getImage(),null,null);
        if(ImageStorage.checkifImageExists(getContext(),filename)) {
            File file = ImageStorage.getImage(getContext(), filename);
            String path = file.getAbsolutePath();
            //picturePath is url of file in storage, like "storage/emulation/0/..."

            if (path != null) {
                Bitmap b = BitmapFactory.decodeFile(path);
                img.setImageBitmap(b);
            }
        }

    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventMainThread(GetScoreEvent event){

        setScore();
    }
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEventMainThread(InitPlayEvent event){
        start_play();
    }
    /**
     * Non-cancelable dialog for a triggered point: Yes clears popup_opened and opens the compass
     * with lat and lon, while No only clears the flag. With alertmode set, the device also
     * vibrates for 500 ms, plays an alarm-stream tone for 1000 ms and flashes the dialog
     * background.
     */
    private void reachDialog( final QuestPoint questPoint , final float lat, final float lon, final boolean alertmode) {

        String title= String.format("You have triggered quest point %d %s",questPoint.getNumber(),questPoint.getName());
        final MaterialDialog reach_dialog= new MaterialDialog.Builder(getContext())
                .title(title)
                .customView(R.layout.modal_event_info, true)
                .positiveText("Yes")
                .cancelable(false)
                .positiveColor(Color.parseColor("#000000"))
                .negativeColor(Color.parseColor("#000000"))
                .negativeText("No")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        popup_opened=false;
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        popup_opened=false;

                        open_compass(questPoint,lat,lon);

                    }
                }).show();

        // Description and image are filled into the custom view of the dialog already shown, using
        // the same local file lookup as open_more.
        View view= reach_dialog.getCustomView();
        ImageView img=(ImageView)view.findViewById(R.id.event_image);
        TextView desc=(TextView)view.findViewById(R.id.event_description);
        desc.setText(questPoint.getGeneral_information());
        String filename= URLUtil.guessFileName(questPoint.getImage(),null,null);
        if(ImageStorage.checkifImageExists(getContext(),filename)) {
            File file = ImageStorage.getImage(getContext(), filename);
            String path = file.getAbsolutePath();
            //picturePath is url of file in storage, like "storage/emulation/0/..."

            if (path != null) {
                Bitmap b = BitmapFactory.decodeFile(path);
                img.setImageBitmap(b);
            }
        }

        // vibrate device so you know something happened (events etc)
        if(alertmode&&!"prod".equals("local")) {
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(500);
            // do flash animation
            final ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
            toneG.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 1000);
            // The tone plays on its own, so the generator is released once the tone is over.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toneG.release();
                }
            }, 1000);
            final int colorFrom = getResources().getColor(R.color.white);
            final int colorTo = getResources().getColor(R.color.demo_card_background_color2);
            // Fades between white and the card color in 100 ms runs. Twenty repeats in REVERSE
            // mode give 21 runs, about 2.1 seconds, and the animation ends on the card color
            // because the last run goes forward.
            final ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
            colorAnimation.setDuration(100);
            colorAnimation.setRepeatCount(20);
            colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
            colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    // Each frame sets the dialog's root view background to the interpolated ARGB
                    // value.
                    reach_dialog.getView().setBackgroundColor((int) animator.getAnimatedValue());
                }
            });
            colorAnimation.start();
        }
    }
    /**
     * Opens MapImageActivity with only the quest id; unlike the image taps in the dialogs, no
     * point id or is_map flag is passed.
     */
    @OnClick(R.id.map_button)
    void showMap(){
        final Intent i = new Intent(getActivity(), MapImageActivity.class);
        Bundle extras = new Bundle();
        extras.putLong("quest_id", (int)mCurrentQuest.getId());
        i.putExtras(extras);
        startActivity(i);
    }
    /**
     * One player is reused until onDetach releases it. reset() returns it to idle so a new data
     * source can be set each time, and stop() is called only while it is playing.
     */
    final MediaPlayer mp = new MediaPlayer();
    /**
     * Plays pew.mp3 from the assets on the shared player. It stops the player if it is playing,
     * resets it to idle, loads the asset by offset and length, prepares synchronously and starts.
     * IO and state errors are logged, and no sound plays.
     */
    private void click() {
        Log.i("PEW1","PEW1");
        if(mp.isPlaying()) {
            mp.stop();
        }
        try{
            mp.reset();
            // openFd works only on assets stored uncompressed; the descriptor's offset and length
            // locate the sound inside the package.
            AssetFileDescriptor afd = getActivity().getAssets().openFd("pew.mp3");
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mp.prepare();
            mp.start();
        } catch(IllegalStateException e) {
            e.printStackTrace();
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
    LoadToast lt;
    boolean lt_is_showing=false;
    /**
     * Starts CompassActivity with the given coordinates as float extras lat and lon and the point
     * and quest ids as ints; id and quest_point_id carry the same value.
     */
    void open_compass(final QuestPoint qp,final float lat, float lon){
        int pid = (int) qp.getId();
        Intent intent = new Intent(getContext(), CompassActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lon", lon);
        intent.putExtra("id", pid);
        intent.putExtra("quest_point_id",(int) qp.getId());
        intent.putExtra("quest_id", (int) mCurrentQuest.getId());

        startActivity(intent);
    }
}
