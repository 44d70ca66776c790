/*
 * Runs quest controller calls and background jobs against the test quest server inherited from
 * AppTest, then checks both what the app reports and what the server recorded. Controller calls
 * answer through EventBus, so each test instance subscribes and collects GetScoreEvent and
 * UpdateScore events in lists, and nextScore waits for the oldest score event and consumes it.
 * Jobs skip the queue: run injects one, gives it the app context and runs it once, returning its
 * result code. JUnit 4 builds a fresh instance per test, so both lists start empty in each test.
 */
package com.cynobex.cynobex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cynobex.cynobex.api.ApiService;
import com.cynobex.cynobex.api.requests.UserAuthenticationRequest;
import com.cynobex.cynobex.classes.ChallengeAnswer;
import com.cynobex.cynobex.classes.ChallengeAnswerImage;
import com.cynobex.cynobex.classes.Utils;
import com.cynobex.cynobex.controller.QuestController;
import com.cynobex.cynobex.event.quest.GetScoreEvent;
import com.cynobex.cynobex.event.quest.UpdateScore;
import com.cynobex.cynobex.job.BaseJob;
import com.cynobex.cynobex.job.challenge.SendChallengeAnswerJob;
import com.cynobex.cynobex.job.location.ReportLocationJob;
import com.cynobex.cynobex.model.QuestModel;
import com.cynobex.cynobex.util.ImageStorage;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.JobHolder;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import server.QuestServer;

/**
 * Job 19: the server calls with no screen of their own and the queued jobs, against the stand-in.
 */
public class ServerCallsTest extends AppTest {

    /**
     * Credentials for the token tests' direct auth calls, which fetch a token outside the
     * controller.
     */
    private static final String EMAIL = "walker@example.com";
    private static final String PASSWORD = "secret1";

    /**
     * Filled on whatever thread the bus delivers on; nextScore takes from the front, so scores are
     * read in the order posted.
     */
    private final List<GetScoreEvent> scores = new ArrayList<>();
    private final List<UpdateScore> updates = new ArrayList<>();
    private QuestController quests;

    @Before
    public void listen() {
        // Unregistering after each test matters because every test gets a new instance, and a
        // stale one left on the default bus would keep receiving events.
        EventBus.getDefault().register(this);
        quests = app.getAppComponent().questController();
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onScore(GetScoreEvent event) {
        scores.add(event);
    }

    @Subscribe
    public void onUpdate(UpdateScore event) {
        updates.add(event);
    }

    @Test
    public void pointScoreIsReportedAndTheScoreFetchedWithAValidToken() throws Exception {
        String token = logIn();
        // The asserts below show that 1001 is the challenge id the server records, and that the
        // point score is recorded as valid.
        quests.QuestReportQPScore(token, 101, 40.4168, -3.7038, 1001, true);
        GetScoreEvent reported = nextScore();
        assertTrue(reported.isSuccesful());
        QuestServer.PointScore recorded = server.getPointScores().get(0);
        assertEquals(1001, recorded.getChallengeId());
        assertTrue(recorded.isValid());

        quests.QuestGetScore(token, 1);
        GetScoreEvent fetched = nextScore();
        assertTrue(fetched.isSuccesful());
        // The score fetched afterwards must equal the score the report returned.
        assertEquals(reported.getScore(), fetched.getScore());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndStoredBeforeTheScoreIsFetched() throws Exception {
        logIn();
        server.setTokenTtlSeconds(-30);
        String expired = "JWT " + api().auth(new UserAuthenticationRequest(EMAIL, PASSWORD)).execute().body().getToken();
        server.setTokenTtlSeconds(3600);

        quests.QuestGetScore(expired, 1);
        assertTrue(nextScore().isSuccesful());
        String stored = app.getAppComponent().mSessionManager().getToken();
        assertNotEquals(expired, stored);
        assertFalse(Utils.tokenIsExpired(stored.replace("JWT ", "")));
    }

    @Test
    public void aRefusedTokenRefreshReportsAFailedScore() throws Exception {
        logIn();
        server.setTokenTtlSeconds(-30);
        String expired = "JWT " + api().auth(new UserAuthenticationRequest(EMAIL, PASSWORD)).execute().body().getToken();

        // Appending "x" alters the expired token, and the lifetime stays negative; the failed
        // event must carry a score of 0.
        quests.QuestGetScore(expired + "x", 1);
        GetScoreEvent score = nextScore();
        assertFalse(score.isSuccesful());
        assertEquals(0, score.getScore());
    }

    @Test
    public void aDateTenDaysAgoIsOld() {
        // Times are in epoch seconds; ten days back counts as old and one day back does not.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Utils.isOld(now - 10 * 24 * 3600));
        assertFalse(Utils.isOld(now - 24 * 3600));
    }

    @Test
    public void theEmptyChallengeScoreRequestIsSent() throws Exception {
        quests.QuestReportChallengeScore(logIn());
        assertTrue(nextScore().isSuccesful());
        assertEquals(1, server.getChallengeScores().size());
    }

    @Test
    public void addedScoreIsStored() throws Exception {
        QuestModel store = app.getAppComponent().questModel();
        quests.LoadQuests(logIn());
        // LoadQuests completes asynchronously, so wait until quest 1 is stored before adding to
        // it.
        waitFor(() -> store.load(1) != null);

        // Scores add up in the stored quest: 15 then 10 gives 25. The second UpdateScore event, at
        // index 1, carries that running total.
        quests.QuestAddScore(15, 1);
        quests.QuestAddScore(10, 1);
        assertEquals(25, store.load(1).getPoints());
        assertEquals(25, updates.get(1).getScore());
    }

    @Test
    public void aLocationReportReachesTheServer() throws Exception {
        // The job runs synchronously here. Coordinates are compared within 1e-9.
        assertEquals(JobHolder.RUN_RESULT_SUCCESS, run(new ReportLocationJob(logIn(), 40.4170, -3.7040)));
        QuestServer.Report report = server.getReports().get(0);
        assertEquals(40.4170, report.getLatitude(), 1e-9);
        assertEquals(-3.7040, report.getLongitude(), 1e-9);
    }

    @Test
    public void aStoredTextAnswerIsSentFlat() throws Exception {
        // A text answer for quest point 202 and challenge 2002; with no image id given, the
        // server's answer has no image.
        saveAnswer(202, 2002, 14, "Anna");
        assertEquals(JobHolder.RUN_RESULT_SUCCESS, run(new SendChallengeAnswerJob(202, logIn())));
        QuestServer.Answer answer = server.getAnswers().get(0);
        assertEquals(2002, answer.getChallengeId());
        assertEquals("Anna", answer.getTextAnswer());
        assertNull(answer.getImage());
    }

    @Test
    public void aStoredPhotoAnswerIsSentWithItsImage() throws Exception {
        saveAnswer(203, 2003, 15, "[]");
        ChallengeAnswerImage image = new ChallengeAnswerImage();
        image.setmFilename("boathouse.jpg");
        // The image record is saved before the job runs so the job can find it by getmId().
        app.getAppComponent().challengeAnswerImageModel().save(image);
        File photo = ImageStorage.getImage(app, "boathouse.jpg");
        // The file goes where ImageStorage resolves the name, and the parent directories may not
        // exist yet in test storage.
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[] {1, 2, 3, 4});

        assertEquals(JobHolder.RUN_RESULT_SUCCESS, run(new SendChallengeAnswerJob(203, image.getmId(), logIn())));
        QuestServer.Answer answer = server.getAnswers().get(0);
        assertEquals(15, answer.getActivityType());
        assertEquals("boathouse.jpg", answer.getImageName());
        // The image bytes reach the server unchanged.
        assertArrayEquals(new byte[] {1, 2, 3, 4}, answer.getImage());
    }

    private ApiService api() {
        return app.getAppComponent().apiService();
    }


    private GetScoreEvent nextScore() throws InterruptedException {
        // waitFor polls until an event is present; removing it makes the next call wait for a new
        // one.
        waitFor(() -> !scores.isEmpty());
        return scores.remove(0);
    }

    private void saveAnswer(long questPointId, long challengeId, long type, String text) {
        // Stores an answer with fixed coordinates, so a SendChallengeAnswerJob built with the same
        // quest point id can send it.
        ChallengeAnswer answer = new ChallengeAnswer();
        answer.setQuest_point_id(questPointId);
        answer.setChallenge_id(challengeId);
        answer.setActivity_type(type);
        answer.setmTextAnswer(text);
        answer.setmLat(40.41);
        answer.setmLon(-3.71);
        app.getAppComponent().challengeAnswerModel().save(answer);
    }

    /** Runs a job once as JobManager does: injected by the app's component, given the app's context. */
    private int run(BaseJob job) throws Exception {
        // Injection comes first so the job's dependencies are set before it runs.
        // setApplicationContext is not public on Job, hence the reflection. safeRun returns a
        // JobHolder RUN_RESULT code, which the tests compare with RUN_RESULT_SUCCESS.
        job.inject(app.getAppComponent());
        Method context = Job.class.getDeclaredMethod("setApplicationContext", Context.class);
        context.setAccessible(true);
        context.invoke(job, app);
        return new JobHolder(1, job, 0).safeRun(1);
    }
}
