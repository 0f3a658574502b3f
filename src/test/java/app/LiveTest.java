package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import app.run.AppDriver;
import com.examo.android.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.LiveInteractiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs E6-E11: live and upcoming classes, chat and comments, free classes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class LiveTest {
    private AppDriver driver;

    @Before
    public void signIn() throws Exception {
        AppDriver.server();
        driver = new AppDriver(System.out);
        assertEquals(MainActivity.class, driver.signIn("asha@example.com", "asha123").getClass());
    }

    /** E6: live and upcoming classes; a chat class opens the live player, an interactive one its room, one with a download link the player once the server allows the view. */
    @Test
    public void liveAndUpcomingClassesAreListedAndTheLiveOneOpens() {
        VideoTest.openMyCourse(driver);
        driver.find("Live: Profit and loss doubt class");
        driver.find("Upcoming: Data interpretation");
        driver.find("Live at 2027-01-10 09:00:00 UTC");
        driver.tap("Watch [2]");
        assertEquals(ExoLiveActivity.class, driver.current().getClass());
        driver.back();
        driver.tap("Watch [4]");
        assertEquals(LiveInteractiveActivity.class, driver.current().getClass());
        driver.back();
        driver.tap("Watch");
        driver.waitFor(1500);
        assertEquals(StreamingActivity.class, driver.current().getClass());
        assertTrue(AppDriver.serverLog().contains("GET /get/canviewvideo -> 200"));
        assertTrue(AppDriver.serverLog().contains("GET /live/9501/index.m3u8 -> 200"));
    }

    /** E6: the timetable in my zone lists the classes of the purchased course; the live one joins the player. */
    @Test
    public void theTimetableListsTheClassesAndJoinsTheLiveOne() {
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        assertTrue(AppDriver.serverLog().contains("GET /get/purchasedlivecourseclassbytypev2 -> 200"));
        driver.find("Upcoming: Data interpretation");
        // While the screen can be captured (no FLAG_SECURE, no developer unlock) the class is refused.
        driver.current().getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        driver.tap("Join");
        assertEquals(driver.current().getString(R.string.please_disable_screenshot), ShadowToast.getTextOfLatestToast());
        driver.current().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        driver.tap("Join");
        driver.waitFor(1000);
        assertEquals(StreamingActivity.class, driver.current().getClass());
        assertEquals("Live: Profit and loss doubt class", ((TextView) driver.find("#video_title")).getText().toString());
    }

    /** E7: in the live class's own player the comment sheet closes on an empty chat; a message is posted and listed. */
    @Test
    public void aLiveChatMessageIsPostedAndListed() {
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        tapInRow("Live: Simplification speed drill", "Join");
        driver.waitFor(1000);
        assertEquals(ExoLiveActivity.class, driver.current().getClass());
        driver.tap("#reaction_button");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        driver.find("Write a comment"); // the sheet's comment field
        driver.back();
        assertEquals(android.view.View.VISIBLE, driver.find("#comment_bar").getVisibility());
        driver.type("#comment_input", "Is 0.25 the same as one fourth?");
        driver.tap("#comment_send");
        driver.waitFor(500);
        driver.find("Is 0.25 the same as one fourth?");
        assertEquals("", ((TextView) driver.find("#comment_input")).getText().toString());
    }

    /** H5: the live class shows the poll the teacher opened; Asha's vote is recorded once and the shares show. */
    @Test
    public void aLiveClassPollTakesOneVote() {
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        tapInRow("Live: Simplification speed drill", "Join");
        driver.waitFor(1000);
        driver.find("Which is faster for 25% of 480?");
        driver.tap("480 / 4");
        driver.waitFor(500);
        driver.tap("Both take the same time");
        driver.waitFor(500);
        assertTrue(driver.shows("72 %"));
        String[] poll = new String[1];
        FirebaseDatabase.getInstance().getReference("liveChats/9503/poll").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                poll[0] = snapshot.toString();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        driver.settle();
        assertTrue(poll[0], poll[0].contains("\"480 / 4\",\"voted\":8") && poll[0].contains("\"Both take the same time\",\"voted\":1"));
        // Asha (user 1) chose the first option; Firebase shows whole-number keys as a list.
        assertTrue(poll[0], poll[0].contains("\"voters\":[null,0]"));
    }

    /** E7: a comment is posted and listed; the next must wait out the delay, after which it is taken. */
    @Test
    public void aCommentIsListedAndTheNextWaitsOutTheDelay() {
        VideoTest.openMyCourse(driver);
        driver.tap("Watch");
        driver.waitFor(1500);
        driver.type("#comment_input", "Is the formula the same for loss?");
        driver.tap("#send_comment");
        driver.find("Is the formula the same for loss?");
        driver.type("#comment_input", "And for discounts?");
        driver.tap("#send_comment");
        assertEquals(driver.current().getString(R.string.wait_30secs, 30), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        driver.tap("#send_comment");
        driver.find("And for discounts?");
        assertEquals("", ((TextView) driver.find("#comment_input")).getText().toString());
    }

    /** E8: free classes by exam; the exam's live and upcoming classes; the live one opens in the YouTube player. */
    @Test
    public void freeClassesAreBrowsedByExamAndTheLiveOneOpens() {
        driver.tap("Free Classes");
        driver.waitFor(1500);
        driver.find("Banking");
        driver.find("3 lessons");
        driver.tap("SSC");
        driver.waitFor(1500);
        driver.find("Free upcoming: Geometry basics");
        assertFalse(driver.shows("Free recorded: Syllogism"));
        driver.tap("Watch");
        driver.waitFor(1000);
        assertEquals(YoutubePlayerActivity.class, driver.current().getClass());
        assertEquals("Free live: Number system marathon", ((TextView) driver.find("#video_title")).getText().toString());
    }

    /** E6, E7: a YouTube live class of the timetable offers two players; the first shows the class chat, where a message is posted. */
    @Test
    public void aYouTubeLiveClassOpensInEitherPlayerWithItsChat() {
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        driver.scrollTo("Live: Time and work on YouTube");
        tapInRow("Live: Time and work on YouTube", "Join");
        driver.tap("#player1");
        driver.waitFor(500);
        assertEquals(LivePlayer1Activity.class, driver.current().getClass());
        assertEquals("tw9504LiveQ", ((LivePlayer1Activity) driver.current()).videoId);
        driver.tap("#comment_box");
        driver.type("#comment_edit_text", "Is work done per day the rate?");
        driver.tap("#send_button");
        driver.waitFor(500);
        driver.find("Is work done per day the rate?");
        for (int i = 0; i < 3 && !(driver.current() instanceof MainActivity); i++) driver.back();
        tapInRow("Live: Time and work on YouTube", "Join");
        driver.tap("#player2");
        driver.waitFor(500);
        assertEquals(LivePlayer2Activity.class, driver.current().getClass());
    }

    /** E6: an interactive live class of the timetable joins its room in the web view. */
    @Test
    public void anInteractiveLiveClassJoinsItsRoom() {
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        driver.scrollTo("Live: Interactive doubt room");
        tapInRow("Live: Interactive doubt room", "Join");
        assertEquals(LiveInteractiveActivity.class, driver.current().getClass());
        assertEquals("Live: Interactive doubt room", ((TextView) driver.find("#title")).getText().toString());
        android.webkit.WebView room = driver.current().findViewById(R.id.webView);
        assertEquals("https://live.example.org/rooms/9505", shadowOf(room).getLastLoadedUrl());
    }

    /** E11: the quiz of a YouTube lecture opens from its player (answered and scored as the daily quiz is). */
    @Test
    public void theQuizOfALectureOpensFromItsPlayer() throws Exception {
        VideoTest.openMyCourse(driver);
        driver.tap("Quantitative Aptitude");
        driver.waitFor(1500);
        driver.tap("Algebra");
        driver.waitFor(1500);
        driver.tap("Linear equations: a YouTube class with a quiz");
        driver.tap("#player1");
        driver.waitFor(500);
        assertEquals(CoreYoutubePlayer2Activity.class, driver.current().getClass());
        driver.tap("#quiz_button");
        driver.waitFor(1500);
        assertEquals(VideoQuizAttemptActivity.class, driver.current().getClass());
        assertEquals("3", ((TextView) driver.find("#total_question")).getText().toString());
    }

    /** E8: an exam's recorded free classes by subject and topic; a class opens in the YouTube player. */
    @Test
    public void recordedFreeClassesAreBrowsedBySubjectAndTopic() {
        driver.tap("Free Classes");
        driver.waitFor(1500);
        driver.tap("SSC");
        driver.waitFor(1500);
        driver.tap("Recorded");
        driver.tap("English");
        driver.waitFor(1500);
        assertEquals(FreeCourseTopicActivity.class, driver.current().getClass());
        driver.tap("Grammar");
        driver.waitFor(1500);
        assertEquals(FreeCourseRecordActivity.class, driver.current().getClass());
        driver.find("Free recorded: Tenses in one class");
        driver.tap("Watch");
        driver.tap("#player1");
        driver.waitFor(1000);
        assertEquals(YoutubePlayerActivity.class, driver.current().getClass());
        assertEquals("Free recorded: Tenses in one class", ((TextView) driver.find("#video_title")).getText().toString());
    }

    /** Taps the button of the list row that shows the text given (rows of one list have the same buttons). */
    private void tapInRow(String rowText, String button) {
        android.view.View row = driver.find(rowText);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        row.findViewsWithText(found, button, android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View v = found.get(0);
        while (!v.isClickable()) v = (android.view.View) v.getParent();
        v.performClick();
        driver.settle();
    }
}
