/*
 * Plays challenges end to end. The setup logs a player in and loads the quests from QuestServer.
 * compassAt then moves the simulated GPS onto a point and opens the compass there, which shows
 * that point's challenge. Multiple-choice and text challenges appear as a fragment inside the
 * compass and are answered through its views. The photo challenge is a separate screen that the
 * compass starts for a result. Checks read the Realm store, the score computed for the quest, the
 * score report the server received and whether the compass finished.
 */
package com.cynobex.cynobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cynobex.cynobex.classes.ChallengeAnswer;
import com.cynobex.cynobex.classes.ChallengeAnswerImage;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.controller.LocationController;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.event.quest.InitPlayEvent;
import com.cynobex.cynobex.ui.ChallengePhotoAnswerActivity;
import com.cynobex.cynobex.ui.CompassActivity;
import com.cynobex.cynobex.ui.MapImageActivity;
import com.cynobex.cynobex.util.ImageStorage;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import server.QuestServer;

/**
 * Jobs 14-16: the challenge a compass opens inside a point's close distance, answered through its
 * own dialog or screen. Points of the stand-in's data: 101 type 10, 102 type 11, 103 type 12,
 * 201 type 13, 202 type 14, 203 type 15.
 */
public class ChallengeTest extends AppTest {

    private AppComponent component;
    /**
     * Starting fix time in milliseconds. compassAt adds 3000 before each fix, so a second fix in
     * the same test is always later than the first.
     */
    private long time = 1700000000000L;
    /**
     * Kept so that tests can recreate or destroy the compass that compassAt opened.
     */
    private ActivityController<CompassActivity> compassController;

    /** A signed-up player with the quests downloaded, and a device with compass sensors. */
    @Before
    public void playerWithQuests() throws Exception {
        component = app.getAppComponent();
        loadQuests();

        // Robolectric's sensor manager lists no sensors until they are added, so both compass
        // sensors are added here.
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /** Playing, the device's GPS puts it on the point; the compass opens as QuestPointsFragment opens it. */
    private CompassActivity compassAt(long pointId) throws Exception {
        QuestPoint point = component.questModel().loadQuestPoint(pointId);
        LocationController locations = component.locationController();
        // Play mode is switched on through the default bus first. Only then is the fix placed
        // exactly on the point's coordinates.
        EventBus.getDefault().post(new InitPlayEvent(true));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(point.getLatitude());
        fix.setLongitude(point.getLongitude());
        fix.setTime(time += 3000);
        // The elapsed-realtime stamp is the same time in nanoseconds: milliseconds times
        // 1,000,000.
        fix.setElapsedRealtimeNanos(time * 1000000);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The wait ends once the location controller holds the fix and measures a distance below 1
        // to the point.
        waitFor(() -> locations.getmCurrentLocation() != null && locations.getDistance(point.getLocation()) < 1);

        Intent intent = new Intent(app, CompassActivity.class);
        intent.putExtra("lat", (float) point.getLatitude());
        intent.putExtra("lon", (float) point.getLongitude());
        // Coordinates go as floats and ids as ints, narrowed from the point's double and long
        // values, in the form the quest list uses to open the compass.
        intent.putExtra("id", 0);
        intent.putExtra("quest_point_id", (int) point.getId());
        intent.putExtra("quest_id", (int) point.getQuest_id());
        compassController = Robolectric.buildActivity(CompassActivity.class, intent).setup();
        // A condition that always holds makes waitFor run the main looper once, so posted work
        // such as showing the challenge completes.
        waitFor(() -> true);
        return compassController.get();
    }

    private static View challengeView(CompassActivity compass) {
        // The challenge is taken to be the first fragment the compass holds.
        Fragment dialog = compass.getSupportFragmentManager().getFragments().get(0);
        return dialog.getView();
    }

    /** A click, then the main looper runs (ButterKnife turns clicks back on from there). */
    private static void click(View button) throws Exception {
        button.performClick();
        waitFor(() -> true);
    }

    /** Taps an option's row; gives the row's text. */
    private static String pick(View challenge, int position) {
        ListView options = challenge.findViewById(R.id.list_options);
        // The row is taken as the list's child at the same index. This holds only while every row
        // is laid out and none has scrolled away.
        TextView row = (TextView) options.getChildAt(position);
        // performItemClick checks the row in the ListView as a tap would, and the dialog reads
        // that choice back on submit.
        options.performItemClick(row, position, options.getItemIdAtPosition(position));
        return row.getText().toString();
    }

    /**
     * Presses the positive button of the dialog shown last, which is the one the submit leaves
     * open.
     */
    private static void goBack() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static ChallengeAnswer storedAnswer(long pointId) {
        // findFirst gives null when no answer was stored for the point, and the warning test
        // relies on that.
        return Realm.getDefaultInstance().where(ChallengeAnswer.class).equalTo("quest_point_id", pointId).findFirst();
    }

    private QuestServer.PointScore reported(long challengeId) throws Exception {
        // The score report reaches the server from another thread, so the list is polled until a
        // report for the challenge appears. The first such report is returned.
        waitFor(() -> server.getPointScores().stream().anyMatch(s -> s.getChallengeId() == challengeId));
        return server.getPointScores().stream().filter(s -> s.getChallengeId() == challengeId).findFirst().get();
    }

    /** Job 14: the right option scores the challenge's points, is stored and reported, and the compass closes. */
    @Test
    public void multipleChoiceRightAnswerIsScoredStoredAndReported() throws Exception {
        CompassActivity compass = compassAt(101);
        View challenge = challengeView(compass);
        assertEquals("Which animal holds the shield on the coat of arms?", ((TextView) challenge.findViewById(R.id.lbl_question)).getText().toString());
        assertEquals(3, ((ListView) challenge.findViewById(R.id.list_options)).getCount());

        assertEquals("A bear", pick(challenge, 1));
        click(challenge.findViewById(R.id.btn_submit));
        // The result dialog's positive button is pressed before the compass is checked as
        // finishing.
        goBack();

        assertTrue(compass.isFinishing());
        assertTrue(storedAnswer(101).is_valid());
        // Quest 1 has only this answered point here, so its score is the right answer's 10.
        assertEquals(10, component.mChallengeAnswerController().CalculateScore(component.questModel().load(1)));
        QuestServer.PointScore report = reported(1001);
        assertEquals(101, report.getQuestPointId());
        assertTrue(report.isValid());
    }

    /** Type 11 goes through the same dialog; a wrong option costs the points and is reported invalid. */
    @Test
    public void multipleChoiceWrongAnswerLosesPointsAndIsReportedInvalid() throws Exception {
        CompassActivity compass = compassAt(102);
        View challenge = challengeView(compass);
        assertEquals("White", pick(challenge, 0));
        click(challenge.findViewById(R.id.btn_submit));
        goBack();

        assertTrue(compass.isFinishing());
        assertFalse(storedAnswer(102).is_valid());
        // The wrong answer is the only one in quest 1, so the score is minus that challenge's 15
        // points.
        assertEquals(-15, component.mChallengeAnswerController().CalculateScore(component.questModel().load(1)));
        QuestServer.PointScore report = reported(1002);
        assertEquals(102, report.getQuestPointId());
        assertFalse(report.isValid());
    }

    /** Submit with nothing picked only warns; the map button opens the point's picture; skip leaves. */
    @Test
    public void multipleChoiceWithoutChoiceWarnsAndMapAndSkipWork() throws Exception {
        CompassActivity compass = compassAt(101);
        View challenge = challengeView(compass);
        click(challenge.findViewById(R.id.btn_submit));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("You need to chose one option", ((MaterialDialog) warning).getContentView().getText().toString());
        // The warning is only a dialog: nothing is stored and the point stays open.
        assertNull(storedAnswer(101));
        assertFalse(component.questModel().loadQuestPoint(101).isDone());

        click(challenge.findViewById(R.id.btn_map));
        Intent map = shadowOf(compass).getNextStartedActivity();
        assertEquals(MapImageActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(101L, map.getLongExtra("quest_point_id", 0));
        // The default true in getBooleanExtra makes the assert fail if the extra is missing, not
        // just if it is set to true.
        assertFalse(map.getBooleanExtra("is_map", true));

        click(challenge.findViewById(R.id.btn_skip));
        assertTrue(compass.isFinishing());
        compassController.pause().stop().destroy();
        // Destroying the compass must remove it from the default bus, or later events would still
        // reach the finished screen.
        assertFalse(EventBus.getDefault().isRegistered(compass));
    }

    /** Job 15: a text challenge (type 13) stores what was typed and closes the compass. */
    @Test
    public void textChallengeStoresTheTypedAnswer() throws Exception {
        CompassActivity compass = compassAt(201);
        View challenge = challengeView(compass);
        assertEquals("The photo shows the bridge from downstream. How many arches stand in the water?", ((TextView) challenge.findViewById(R.id.lbl_question)).getText().toString());
        ((EditText) challenge.findViewById(R.id.txt_answer)).setText("Seven");
        // A text answer has no result dialog, so the compass is checked as finishing right after
        // submit.
        click(challenge.findViewById(R.id.btn_submit));

        assertTrue(compass.isFinishing());
        assertEquals("Seven", storedAnswer(201).getmTextAnswer());
        // 2001 is the challenge the server's data attaches to point 201.
        assertEquals(2001, storedAnswer(201).getChallenge_id());
    }

    /** A screen recreated (a rotation) while the text challenge is open opens it again. */
    @Test
    public void aRecreatedCompassOpensItsChallengeAgain() throws Exception {
        compassAt(201);
        // recreate destroys and rebuilds the activity as a rotation would. Afterwards exactly one
        // challenge fragment must exist, not a restored one alongside a new one.
        CompassActivity compass = compassController.recreate().get();
        waitFor(() -> true);
        assertEquals(1, compass.getSupportFragmentManager().getFragments().size());
        View challenge = challengeView(compass);
        assertEquals("The photo shows the bridge from downstream. How many arches stand in the water?", ((TextView) challenge.findViewById(R.id.lbl_question)).getText().toString());
    }

    /** Job 16: the photo screen takes a picture with the camera, shows it and stores it on submit. */
    @Test
    public void photoChallengeTakesShowsAndStoresThePhoto() throws Exception {
        CompassActivity compass = compassAt(203);
        // The photo challenge is not a fragment. The compass starts its screen for a result with
        // request code 800.
        ShadowActivity.IntentForResult started = shadowOf(compass).getNextStartedActivityForResult();
        assertEquals(800, started.requestCode);
        ChallengePhotoAnswerActivity photo = Robolectric.buildActivity(ChallengePhotoAnswerActivity.class, started.intent).setup().get();
        assertEquals("Take a photo of the boathouse like the one shown.", ((TextView) photo.findViewById(R.id.lbl_question)).getText().toString());

        // Submitting before a photo is taken stores nothing.
        click(photo.findViewById(R.id.btn_submit));
        assertNull(storedAnswer(203));

        click(photo.findViewById(R.id.btn_takephoto));
        Intent camera = shadowOf(photo).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // The camera's answer is played back as a result whose "data" extra holds a small bitmap,
        // the form in which a thumbnail capture returns its picture.
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertEquals(picture, ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.img_photo)).getDrawable()).getBitmap());

        click(photo.findViewById(R.id.btn_submit));
        // One submit closes both the photo screen and the compass that started it, and marks the
        // point done.
        assertTrue(photo.isFinishing());
        assertTrue(compass.isFinishing());
        assertTrue(component.questModel().loadQuestPoint(203).isDone());
        ChallengeAnswer answer = storedAnswer(203);
        assertEquals(15, answer.getActivity_type());
        ChallengeAnswerImage image = Realm.getDefaultInstance().where(ChallengeAnswerImage.class).findFirst();
        assertEquals(answer.getFilename(), image.getmFilename());
        // The stored file name must resolve through ImageStorage to a file on disk, so the photo
        // was written as well as recorded.
        assertTrue(ImageStorage.checkifImageExists(app, image.getmFilename()));
    }
}
