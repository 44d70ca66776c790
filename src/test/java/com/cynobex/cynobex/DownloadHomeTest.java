/*
 * Drives the download screen, the home list, the quest info dialog, the locked-quest and code
 * flow, a quest's point list, and the point detail and reach dialog through Robolectric. Each test
 * checks shown views, Realm contents and started intents. The @Before step only logs in, so most
 * tests run a full download first and later screens read the stored quests. Small helpers build
 * activities, read card text from the RecyclerView and follow the next started intent. addProgress
 * seeds reach, answer and done state, which the reset and score tests then inspect.
 */
package com.cynobex.cynobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cynobex.cynobex.classes.Challenge;
import com.cynobex.cynobex.classes.ChallengeAnswer;
import com.cynobex.cynobex.classes.ChallengeOption;
import com.cynobex.cynobex.classes.Quest;
import com.cynobex.cynobex.classes.QuestPoint;
import com.cynobex.cynobex.classes.QuestPointReach;
import com.cynobex.cynobex.di.component.AppComponent;
import com.cynobex.cynobex.ui.DownloadQuestsActivity;
import com.cynobex.cynobex.ui.HomeActivity;
import com.cynobex.cynobex.ui.MapImageActivity;
import com.cynobex.cynobex.ui.QuestPointDetailActivity;
import com.cynobex.cynobex.ui.dialog.ReachPointDialog;
import com.cynobex.cynobex.util.ImageStorage;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.realm.Realm;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.QuestServer;

/** Jobs 6-10 and 18: download, home, the quest info dialog, locked quests and codes, a quest's points, point detail. */
public class DownloadHomeTest extends AppTest {

    /**
     * The image names a full download is expected to store. Their count of 13 is also the count in
     * the "Downloading 13 of 13 images" message asserted below, so changing the served data means
     * updating both.
     */
    private static final String[] IMAGES = {"quest1.png", "quest1_map.png", "quest2.png", "quest2_map.png",
            "qp101.png", "qp102.png", "qp103.png", "qp201.png", "qp202.png", "qp203.png",
            "ch1002.png", "ch2001.png", "ch2003.png"};

    private AppComponent component;

    @Before
    public void player() throws Exception {
        component = app.getAppComponent();
        logIn();
    }

    /**
     * Builds the download screen with the given "fromHome" extra and waits until it finishes, so
     * callers then see the stored data and whatever activity it started. The home refresh path
     * sends true; a first download sends false.
     */
    private DownloadQuestsActivity download(boolean fromHome) throws Exception {
        Intent intent = new Intent(app, DownloadQuestsActivity.class).putExtra("fromHome", fromHome);
        DownloadQuestsActivity activity = Robolectric.buildActivity(DownloadQuestsActivity.class, intent).setup().get();
        waitFor(activity::isFinishing);
        return activity;
    }

    private HomeActivity home() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> true);
        return home;
    }

    private static View card(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // asking for a card beyond the screen throws here. The points test uses a tall screen
        // qualifier for that reason.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean hasBitmap(ImageView view) {
        // A view counts as showing a picture only when its drawable is a BitmapDrawable with a
        // non-null bitmap; a drawable of any other type fails.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
    }

    private static <T extends Activity> T launchNext(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the recorded queue, so each call sees the
        // next one. If nothing was started, the null intent throws on the next line.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Progress on quest 1: a reach of 10 on point 101, an answer of 15 on point 102, point 101 done. */
    private void addProgress() {
        // The reach is worth 10 and the answer 15, so quest 1 totals 25, which the points test
        // expects to read as "25 points".
        component.mQuestPointReachModel().save(new QuestPointReach(101, 40.4168, -3.7038, 10));
        ChallengeAnswer answer = new ChallengeAnswer();
        answer.setQuest_point_id(102);
        answer.setPoints(15);
        component.challengeAnswerModel().save(answer);
        // Marks point 101 done, which the reset test later expects to be cleared.
        component.questPointModel().setDone(component.questModel().loadQuestPoint(101), 1);
    }

    @Test
    public void downloadStoresEverythingWithProgressThenOpensHome() throws Exception {
        DownloadQuestsActivity activity = download(false);

        assertEquals("Downloading 13 of 13 images", text(activity, R.id.txt_message));
        // The loader's fill level is read by reflection from its private field; 1 means it ended
        // full.
        assertEquals(1f, (float) ReflectionHelpers.getField(activity.findViewById(R.id.circularFillableLoaders), "waterLevelRatio"), 0f);
        // With fromHome false, a finished download hands on to HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Realm realm = Realm.getDefaultInstance();
        // Counts of the served data: two quests, six points, six challenges and seven options.
        assertEquals(2, realm.where(Quest.class).findAll().size());
        assertEquals(6, realm.where(QuestPoint.class).findAll().size());
        assertEquals(6, realm.where(Challenge.class).findAll().size());
        assertEquals(7, realm.where(ChallengeOption.class).findAll().size());
        for (String image : IMAGES) {
            assertTrue(image, ImageStorage.checkifImageExists(app, image));
        }
    }

    @Test
    public void homeListsStoredQuestsAndPullToRefreshDownloadsAgain() throws Exception {
        HomeActivity home = home();
        // Nothing is stored yet, because this test has not downloaded, so the empty view shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_view).getVisibility());

        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The refresh listener is reached by reflection, and the intent it starts must carry
        // fromHome=true.
        Intent refresh = shadowOf(home).getNextStartedActivity();
        assertTrue(refresh.getBooleanExtra("fromHome", false));
        DownloadQuestsActivity activity = Robolectric.buildActivity(DownloadQuestsActivity.class, refresh).setup().get();
        waitFor(activity::isFinishing);
        // A download started from home finishes without starting another home, so the open home
        // has to show the new quests by itself after the wait.
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitFor(() -> true);

        assertEquals(View.GONE, home.findViewById(R.id.empty_view).getVisibility());
        assertEquals("Old Town Trail", text(card(home, 0), R.id.person_name));
        assertEquals("Riverside Walk", text(card(home, 1), R.id.person_name));
        assertTrue(hasBitmap(card(home, 0).findViewById(R.id.person_photo)));
        assertEquals(View.VISIBLE, card(home, 0).findViewById(R.id.unlock).getVisibility());
    }

    @Test
    public void aSecondDownloadCountsItsImagesFromZero() throws Exception {
        download(false);
        // The second run starts from home after the first has stored everything. Its message still
        // reads 13 of 13, not 26, so the image counter restarts with each download.
        DownloadQuestsActivity second = download(true);
        waitFor(() -> true);
        assertEquals("Downloading 13 of 13 images", text(second, R.id.txt_message));
    }

    /** Quests whose data names no image: the download still finishes and opens home. */
    @Test
    public void aDownloadWithoutImagesFinishes() throws Exception {
        ObjectMapper json = new ObjectMapper();
        // Loads the server's default data, then removes the "image" and "imageMap" fields from
        // every quest, quest point and challenge.
        ObjectNode data = (ObjectNode) json.readTree(new File(QuestServer.DEFAULT_DATA_DIR, "quests.json"));
        for (String list : new String[] {"quests", "questpoints", "challenges"}) {
            for (JsonNode item : data.get(list)) {
                ((ObjectNode) item).remove(Arrays.asList("image", "imageMap"));
            }
        }
        // The stripped data goes to a fresh temporary directory that the restarted server serves.
        File dir = Files.createTempDirectory("bare").toFile();
        json.writeValue(new File(dir, "quests.json"), data);
        // The app's api client keeps the address, so the new server takes the same port.
        server.stop();
        server = QuestServer.start(new URL(server.getApiUrl()).getPort(), dir);
        // Logs in again, now against the restarted server.
        logIn();

        DownloadQuestsActivity activity = download(false);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Both quests are still stored even though no image was fetched.
        assertEquals(2, Realm.getDefaultInstance().where(Quest.class).findAll().size());
    }

    @Test
    public void infoDialogShowsTheQuestResetsItsProgressAndOpensTheMapPicture() throws Exception {
        download(false);
        // Progress is seeded before home opens, so the reset has a reach, an answer and a done
        // flag to clear.
        addProgress();
        HomeActivity home = home();

        card(home, 0).findViewById(R.id.btn_more_info).performClick();
        MaterialDialog info = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Old Town Trail", info.getTitleView().getText().toString());
        assertTrue(text(info.getCustomView(), R.id.event_description).startsWith("Three stops around the old town"));
        assertTrue(hasBitmap(info.getCustomView().findViewById(R.id.event_image)));
        // The info dialog's neutral button resets the quest. The Realm checks below expect no
        // reach or answer left and point 101 no longer done.
        info.getActionButton(DialogAction.NEUTRAL).performClick();
        waitFor(() -> true);

        assertEquals("All the quest points has been reset.", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(QuestPointReach.class).findAll().size());
        assertEquals(0, realm.where(ChallengeAnswer.class).findAll().size());
        assertFalse(component.questModel().loadQuestPoint(101).isDone());

        card(home, 0).findViewById(R.id.btn_more_info).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // The dialog's negative button opens the map picture, titled with the quest's name.
        MapImageActivity map = launchNext(home, MapImageActivity.class);
        assertEquals("Old Town Trail", map.getTitle().toString());
        assertTrue(hasBitmap(map.findViewById(R.id.imageMap)));
    }

    @Test
    public void aLockedQuestMustBeBoughtAndARefusedCodeReloadsTheList() throws Exception {
        download(false);
        HomeActivity home = home();

        // The card at position 1 belongs to the locked quest, so tapping it only shows the buy
        // message.
        card(home, 1).performClick();
        waitFor(() -> true);
        assertEquals("You need to buy this quest to access.", ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        // Menu item 1 opens the code dialog. Its first EditText takes the global code and its
        // second takes the team code.
        shadowOf(home).clickMenuItem(1);
        MaterialDialog codeDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ViewGroup form = (ViewGroup) codeDialog.getWindow().getDecorView();
        findEditText(form, 0).setText("GLOBAL1");
        findEditText(form, 1).setText("TEAM1");
        codeDialog.getActionButton(DialogAction.POSITIVE).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() != codeDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().equals("The code was not accepted."));
        // The server recorded the attempt with both codes as typed.
        assertEquals("GLOBAL1", server.getCodeAttempts().get(0).getGlobalCode());
        assertEquals("TEAM1", server.getCodeAttempts().get(0).getTeamCode());
        // After the refusal, home starts a download marked fromHome so that the list is reloaded.
        Intent reload = shadowOf(home).getNextStartedActivity();
        assertEquals(DownloadQuestsActivity.class.getName(), reload.getComponent().getClassName());
        assertTrue(reload.getBooleanExtra("fromHome", false));
    }

    /**
     * Walks the touchable views in order and counts only EditTexts. i is raised only when the view
     * is an EditText, because && stops early. For example, index 1 returns the second EditText.
     * The method returns null when there are fewer than index+1 of them.
     */
    private static EditText findEditText(ViewGroup root, int index) {
        int i = 0;
        for (View view : root.getTouchables()) {
            if (view instanceof EditText && i++ == index) {
                return (EditText) view;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void anUnlockedQuestShowsItsPointsInNumberOrderWithInfoMapAndScore() throws Exception {
        download(false);
        // Unlocks quest 1 and renumbers Town Hall to 4. Sorting by number then lists Clock Tower,
        // Market Square and Town Hall, which is the order asserted below.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.where(Quest.class).equalTo("mId", 1L).findFirst().setUnlock(true);
            realm.where(QuestPoint.class).equalTo("mId", 101L).findFirst().setNumber(4);
        });
        addProgress();
        HomeActivity home = home();

        card(home, 0).performClick();
        waitFor(() -> home.getTitle().toString().equals("Old Town Trail"));
        assertEquals("Clock Tower", text(card(home, 0), R.id.person_name));
        assertEquals("Market Square", text(card(home, 1), R.id.person_name));
        assertEquals("Town Hall", text(card(home, 2), R.id.person_name));
        // 25 is the 10 from the reach plus the 15 from the answer seeded by addProgress.
        assertEquals("25 points", text(home, R.id.txt_points));

        card(home, 0).findViewById(R.id.btn_more_info).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("#2 Clock Tower", text(info.getWindow().getDecorView(), R.id.title));
        assertEquals("The clock tower rings every quarter hour.", text(info.getWindow().getDecorView(), R.id.event_description));
        assertEquals(2f, ((RatingBar) info.findViewById(R.id.ratingBar)).getRating(), 0f);
        // Tapping the point's picture opens it full size in MapImageActivity.
        info.findViewById(R.id.event_image).performClick();
        MapImageActivity pointImage = launchNext(home, MapImageActivity.class);
        assertTrue(hasBitmap(pointImage.findViewById(R.id.imageMap)));

        home.findViewById(R.id.map_button).performClick();
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(1L, map.getLongExtra("quest_id", 0));
        assertTrue(map.getBooleanExtra("is_map", true));
    }

    @Test
    public void pointDetailAndReachDialogShowAPoint() throws Exception {
        download(false);
        // The point id is passed as an int extra.
        Intent intent = new Intent(app, QuestPointDetailActivity.class).putExtra("quest_point_id", 102);
        QuestPointDetailActivity detail = Robolectric.buildActivity(QuestPointDetailActivity.class, intent).setup().get();
        assertEquals("Clock Tower", text(detail, R.id.event_title));
        assertEquals("The clock tower rings every quarter hour.", text(detail, R.id.event_description));
        assertTrue(hasBitmap(detail.findViewById(R.id.event_image)));
        detail.findViewById(R.id.btn_close).performClick();
        // The close button finishes the detail screen.
        assertTrue(detail.isFinishing());

        HomeActivity home = home();
        ReachPointDialog dialog = new ReachPointDialog();
        dialog.show(home.getSupportFragmentManager(), "reach");
        // DialogFragment.show commits its transaction asynchronously, so the wait lets the dialog
        // exist before points are handed to it.
        waitFor(() -> true);
        ArrayList<QuestPoint> points = new ArrayList<>();
        points.add(component.questModel().loadQuestPoint(103));
        dialog.setReach_points(points);
        waitFor(() -> true);
        ViewPager pager = dialog.getDialog().findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("#3 Market Square", text(pager.getChildAt(0), R.id.title));
        dialog.getDialog().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> true);
        // Submitting dismisses the dialog, after which getDialog returns null.
        assertNull(dialog.getDialog());
    }

    /**
     * Looks up the view through the window's decor view, so activity views and dialog views share
     * the same TextView lookup.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
