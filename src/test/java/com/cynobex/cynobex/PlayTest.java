package com.cynobex.cynobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeAnswer;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.classes.QuestPointReach;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.controller.LocationControllerNative;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.event.quest.CompassLocationEvent;
import com.cynobex.cynobex.event.quest.FetchQuestsEvent;
import com.cynobex.cynobex.event.quest.InitPlayEvent;
import com.cynobex.cynobex.event.quest.LocationChangedEvent;
import com.google.android.gms.maps.model.LatLng;
import com.cynobex.cynobex.ui.CompassActivity;
import com.cynobex.cynobex.ui.HomeActivity;
import com.cynobex.cynobex.ui.NoCompassActivity;
import com.cynobex.cynobex.ui.dialog.DialogChallengeOnlyText;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * Jobs 11-13 and 17: play mode on a quest, the compass, the compass without sensors, and a point's
 * completion. Quest 1 of the stand-in's data: 101 Town Hall (40.4168,-3.7038), 102 Clock Tower
 * 133 m north of it, 103 Market Square 136 m east of it; trigger 100 m, close trigger 20 m. The
 * screen is tall enough for all three cards to be bound (a card's trigger fires on binding).
 */
@Config(qualifiers = "h1200dp")
public class PlayTest extends AppTest {

    private AppComponent component;
    private long time = 1700000000000L;
    private SensorManager sensors;

    /** Counts the quest reloads that landed. */
    public static class Reloads {
        public int count;

        @Subscribe
        public void on(FetchQuestsEvent event) {
            count++;
        }
    }

    /** Gathers the fixes posted as LocationChangedEvent. */
    public static class Fixes {
        public final List<LatLng> posted = new ArrayList<>();

        @Subscribe
        public void on(LocationChangedEvent event) {
            posted.add(event.getLocation());
        }
    }

    /** A signed-up player with the quests downloaded and quest 1 unlocked (by the test alone). */
    @Before
    public void playerWithQuests() throws Exception {
        component = app.getAppComponent();
        loadQuests();
        Realm.getDefaultInstance().executeTransaction(realm -> component.questModel().load(1).setUnlock(true));
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    }

    private void addCompassSensors() {
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /** A GPS fix, 3 s after the previous one. */
    private void fix(double lat, double lon) throws Exception {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(time += 3000);
        location.setElapsedRealtimeNanos(time * 1000000);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        waitFor(() -> true);
    }

    private void fixAt(long pointId) throws Exception {
        QuestPoint point = component.questModel().loadQuestPoint(pointId);
        fix(point.getLatitude(), point.getLongitude());
    }

    /** Home, quest 1 opened from the list. */
    private ActivityController<HomeActivity> opened() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> true);
        card(home.get(), 0).performClick();
        waitFor(() -> home.get().getTitle().toString().equals("Old Town Trail"));
        return home;
    }

    /** Home, quest 1 opened from the list, play mode on. */
    private ActivityController<HomeActivity> playing() throws Exception {
        ActivityController<HomeActivity> home = opened();
        home.get().findViewById(R.id.btn_play).performClick();
        waitFor(() -> true);
        return home;
    }

    /** The reach dialog's "Yes": the compass starts, over the paused quest screen. */
    private Intent yes(ActivityController<HomeActivity> home) throws Exception {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop();
        return next;
    }

    /** Play mode 50 m south of Town Hall; the compass, without sensors, hands on to NoCompassActivity. */
    private ActivityController<NoCompassActivity> noCompass() throws Exception {
        ActivityController<HomeActivity> home = playing();
        fix(40.41635, -3.7038);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class, yes(home)).setup().get();
        return Robolectric.buildActivity(NoCompassActivity.class, shadowOf(compass).getNextStartedActivity()).setup();
    }

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static View card(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View challengeView(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static void pick(View challenge, int position) {
        ListView options = challenge.findViewById(R.id.list_options);
        options.performItemClick(options.getAdapter().getView(position, null, options), position, options.getItemIdAtPosition(position));
    }

    /** Picks an option, submits and taps "Go Back" on the result. */
    private static void answer(FragmentActivity activity, int position) {
        View challenge = challengeView(activity);
        pick(challenge, position);
        challenge.findViewById(R.id.btn_submit).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static QuestPointReach reach(long pointId) {
        return Realm.getDefaultInstance().where(QuestPointReach.class).equalTo("quest_point_id", pointId).findFirst();
    }

    /** Job 11: fixes in play mode order the points by distance; the trigger distance asks; "Yes" opens the compass. */
    @Test
    public void playModeSortsByDistanceAndTheReachDialogOpensTheCompass() throws Exception {
        ActivityController<HomeActivity> home = playing();
        fix(40.41725, -3.7022); // 50 m north of Market Square

        assertEquals("Market Square", text(card(home.get(), 0), R.id.person_name));
        assertEquals("50 m", text(card(home.get(), 0), R.id.person_age));
        assertEquals("Town Hall", text(card(home.get(), 1), R.id.person_name));
        assertEquals("Clock Tower", text(card(home.get(), 2), R.id.person_name));
        MaterialDialog reachDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have triggered quest point 3 Market Square", reachDialog.getTitleView().getText().toString());

        Intent compass = yes(home);
        assertEquals(CompassActivity.class.getName(), compass.getComponent().getClassName());
        assertEquals(103, compass.getIntExtra("quest_point_id", 0));
        assertEquals(1, compass.getIntExtra("quest_id", 0));
    }

    /** Job 12: distance, declination and arrow from fixes and sensors, night mode and brightness; the close distance records the reach and opens the challenge, whose end marks the point done. */
    @Test
    public void compassShowsTheWayAndOpensTheChallengeInsideTheCloseDistance() throws Exception {
        addCompassSensors();
        ActivityController<HomeActivity> home = playing();
        fix(40.41725, -3.7022);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class, yes(home)).setup().get();

        // Lying flat, top to magnetic north: the point lies due south.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{0f, 0f, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)).setValues(new float[]{0f, 25f, -40f}).build());
        assertEquals("50 m", text(compass.getWindow().getDecorView(), R.id.fieldbearing));
        assertTrue(text(compass.getWindow().getDecorView(), R.id.declination).startsWith("Declination from the true north: "));
        float arrow = ReflectionHelpers.getField(compass.findViewById(R.id.mCompassArrow), "angle0");
        assertEquals(180f, arrow, 5f);

        View frame = compass.findViewById(R.id.frame);
        assertEquals(0xFF000000, ((ColorDrawable) frame.getBackground()).getColor());
        compass.findViewById(R.id.night_mode).performClick();
        assertEquals(0xFFFFFFFF, ((ColorDrawable) frame.getBackground()).getColor());
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        compass.findViewById(R.id.toggleBright).performClick();
        assertEquals(1f, compass.getWindow().getAttributes().screenBrightness, 0f);
        compass.findViewById(R.id.toggleBright).performClick();
        assertEquals(0.2f, compass.getWindow().getAttributes().screenBrightness, 0.001f);

        fixAt(103);
        assertNotNull(reach(103));
        assertTrue(compass.getSupportFragmentManager().getFragments().get(0) instanceof DialogChallengeOnlyText);
        challengeView(compass).findViewById(R.id.btn_submit).performClick();
        assertTrue(compass.isFinishing());
        assertTrue(component.questModel().loadQuestPoint(103).isDone());
    }

    /** A point without a challenge is done as soon as the close distance is reached, and the compass ends. */
    @Test
    public void aPointWithoutChallengeIsDoneAtOnce() throws Exception {
        addCompassSensors();
        Realm.getDefaultInstance().executeTransaction(realm -> realm.where(Challenge.class).equalTo("mId", 1003L).findAll().deleteAllFromRealm());
        ActivityController<HomeActivity> home = playing();
        fix(40.41725, -3.7022);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class, yes(home)).setup().get();
        fixAt(103);

        assertTrue(compass.isFinishing());
        assertTrue(component.questModel().loadQuestPoint(103).isDone());
        assertNotNull(reach(103));
    }

    /** Job 13: without compass sensors the compass hands on to NoCompassActivity, which follows the fixes to the challenge. */
    @Test
    public void withoutSensorsNoCompassFollowsTheFixesToTheChallenge() throws Exception {
        ActivityController<HomeActivity> home = playing();
        fix(40.41635, -3.7038); // 50 m south of Town Hall
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class, yes(home)).setup().get();

        assertTrue(compass.isFinishing());
        Intent next = shadowOf(compass).getNextStartedActivity();
        assertEquals(NoCompassActivity.class.getName(), next.getComponent().getClassName());
        NoCompassActivity noCompass = Robolectric.buildActivity(NoCompassActivity.class, next).setup().get();
        fix(40.4165, -3.7038);
        assertEquals("33 m", text(noCompass.getWindow().getDecorView(), R.id.fieldbearing));

        fixAt(101);
        assertTrue(compass.getSupportFragmentManager().getFragments().isEmpty());
        answer(noCompass, 1);
        assertTrue(noCompass.isFinishing());
        assertTrue(component.questModel().loadQuestPoint(101).isDone());
        ChallengeAnswer answer = Realm.getDefaultInstance().where(ChallengeAnswer.class).equalTo("quest_point_id", 101L).findFirst();
        assertTrue(answer.is_valid());
        assertEquals(10, component.questModel().load(1).getPoints());
    }

    /** A wrong answer without sensors: the point is done, as with the compass, but the quest gains no points. */
    @Test
    public void aWrongAnswerWithoutSensorsScoresNothing() throws Exception {
        NoCompassActivity noCompass = noCompass().get();
        fixAt(101);
        answer(noCompass, 0);
        assertTrue(noCompass.isFinishing());
        assertTrue(component.questModel().loadQuestPoint(101).isDone());
        assertEquals(0, component.questModel().load(1).getPoints());
    }

    /** Left before the challenge, NoCompassActivity no longer follows the fixes: reaching the point later does not mark it done. */
    @Test
    public void noCompassLeftEarlyIgnoresLaterFixes() throws Exception {
        ActivityController<NoCompassActivity> noCompass = noCompass();
        noCompass.get().onBackPressed();
        noCompass.pause().stop().destroy();
        fixAt(101);
        assertFalse(component.questModel().loadQuestPoint(101).isDone());
    }

    /** Points done while the list shows turn green one after another, and a pull to refresh shows what is stored. */
    @Test
    public void theListShowsEachPointDoneAndAPullRefreshes() throws Exception {
        ActivityController<HomeActivity> home = opened();
        component.questController().QuestPointDone(101);
        component.questController().QuestPointDone(102);
        waitFor(() -> true);
        assertEquals(0xFF2ECC71, color(card(home.get(), 1)));

        component.questPointModel().setDone(component.questModel().loadQuestPoint(103), 1);
        SwipeRefreshLayout swipe = home.get().findViewById(R.id.swipeRefreshLayout);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(() -> true);
        assertEquals(0xFF2ECC71, color(card(home.get(), 2)));
    }

    /** Location allowed only after the controller was made: play mode still requests and gets the fixes. */
    @Test
    public void aLocationPermissionGrantedLaterStillBringsFixes() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationController locations = new LocationController(component);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EventBus.getDefault().post(new InitPlayEvent(true));
        fixAt(101);
        fixAt(102);
        assertEquals(0, locations.getDistance(component.questModel().loadQuestPoint(102).getLocation()), 1);
    }

    /** The platform-listener variant posts the last GPS fix once, on a play or a compass event. */
    @Test
    public void theNativeControllerPostsTheLastFixOnce() throws Exception {
        fixAt(101);
        Fixes fixes = new Fixes();
        component.eventBus().register(fixes);
        new LocationControllerNative(component);
        component.eventBus().post(new InitPlayEvent(true));
        component.eventBus().post(new InitPlayEvent(true));
        new LocationControllerNative(component);
        component.eventBus().post(new CompassLocationEvent(true));
        assertEquals(2, fixes.posted.size());
        assertEquals(40.4168, fixes.posted.get(1).latitude, 1e-9);
    }

    /** Job 17: two points in a row are done, the score label counts reach and answer points, and home lists each quest once. */
    @Test
    public void twoPointsInARowAreDoneAndScoredAndHomeListsEachQuestOnce() throws Exception {
        addCompassSensors();
        Reloads reloads = new Reloads();
        EventBus.getDefault().register(reloads);
        ActivityController<HomeActivity> home = playing();

        fix(40.41635, -3.7038); // 50 m south of Town Hall
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class, yes(home)).setup().get();
        fixAt(101);
        answer(compass, 1);
        assertTrue(compass.isFinishing());
        waitFor(() -> reloads.count == 1);
        home.restart().resume();
        waitFor(() -> true);
        assertEquals("20 points", text(home.get().getWindow().getDecorView(), R.id.txt_points));

        fix(40.41755, -3.7038); // 50 m south of Clock Tower
        assertEquals("Clock Tower", text(card(home.get(), 0), R.id.person_name));
        compass = Robolectric.buildActivity(CompassActivity.class, yes(home)).setup().get();
        fixAt(102);
        answer(compass, 2);
        waitFor(() -> reloads.count == 2);
        home.restart().resume();
        waitFor(() -> true);

        assertEquals("50 points", text(home.get().getWindow().getDecorView(), R.id.txt_points));
        assertTrue(component.questModel().loadQuestPoint(101).isDone());
        assertTrue(component.questModel().loadQuestPoint(102).isDone());
        assertEquals("Clock Tower", text(card(home.get(), 1), R.id.person_name));
        assertEquals(0xFF2ECC71, ((ColorDrawable) card(home.get(), 1).getBackground()).getColor());
        assertEquals(0xFF2ECC71, ((ColorDrawable) card(home.get(), 2).getBackground()).getColor());
        home.get().onBackPressed();
        waitFor(() -> true);
        assertEquals(2, ((RecyclerView) home.get().findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
