/*
 * Runs the feed job: before each test the platform's tile home gets a single Feed tile and Asha
 * signs in, then the test opens the feed, checks it lists general posts only, and follows a course
 * post to that course's page.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.run.AppDriver;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job H5: the feed. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    private AppDriver driver;

    @Before
    public void signIn() throws Exception {
        AppDriver.tileHome("FEED", "Feed");
        driver = new AppDriver(System.out);
        driver.signIn("asha@example.com", "asha123");
    }

    /** Job H5: the Feed tile lists the general feed's posts, not a course's; a course post opens its course. */
    @Test
    public void theFeedListsItsPostsAndOpensOne() {
        driver.tap("Feed");
        // The wait lets the feed screen open and its posts arrive before the screen and its text
        // are checked.
        driver.waitFor(1500);
        assertEquals(FeedActivity.class, driver.current().getClass());
        driver.find("Exam calendar 2027 is out");
        // This text is a course's post, so its absence shows the feed leaves course posts out.
        assertFalse(driver.shows("Seating arrangement: this week's practice sheet"));
        driver.tap("New batch: SSC CGL Complete Batch starts on Monday");
        driver.waitFor(1500);
        assertEquals(SliderCourseActivity.class, driver.current().getClass());
    }
}
