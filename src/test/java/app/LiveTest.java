package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.VideoTest.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import app.run.AppDriver;
import com.examo.android.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs E6-E11: live and upcoming classes, chat and comments, free classes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class LiveTest {
    private AppDriver driver;

    @Before
    public void signIn() throws Exception {
        VideoTest.forgetEarlierApplication();
        AppDriver.server();
        driver = new AppDriver(System.out);
        assertEquals(MainActivity.class, driver.signIn("asha@example.com", "asha123").getClass());
    }

    /** E6: live and upcoming classes from the server; the live one opens in the player once the server allows the view. */
    @Test
    public void liveAndUpcomingClassesAreListedAndTheLiveOneOpens() {
        VideoTest.openMyCourse(driver);
        driver.find("Live: Profit and loss doubt class");
        driver.find("Upcoming: Data interpretation");
        driver.find("Live at 2027-01-10 09:00:00 UTC");
        driver.tap("Watch");
        driver.waitFor(1500);
        assertEquals(StreamingActivity.class, driver.current().getClass());
        assertTrue(AppDriver.serverLog().contains("GET /get/canviewvideo -> 200"));
        assertTrue(AppDriver.serverLog().contains("GET /live/9501/index.m3u8 -> 200"));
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
        assertThrows(() -> driver.find("Free recorded: Syllogism"));
        driver.tap("Watch");
        driver.waitFor(1000);
        assertEquals(YoutubePlayerActivity.class, driver.current().getClass());
        assertEquals("Free live: Number system marathon", ((TextView) driver.find("#video_title")).getText().toString());
    }
}
