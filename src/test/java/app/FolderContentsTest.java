package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import app.run.AppDriver;
import app.ui.FolderCoursesFragment;
import com.examo.android.R;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs E5 and E4 in folder courses: a course's folders and their locks, and its lectures to the player their kind names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a screen tall enough to show the whole course list
public class FolderContentsTest {
    private final AppDriver driver = new AppDriver(System.out);
    private stubserver.StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.server();
        AppDriver.tileHome("FOLDER_COURSES_FILTER_ONE", "Folder courses");
    }

    /** Asha opens the folder-courses tile, then a course's contents by the row's button: View Course for a bought course, View Contents for another. */
    private void openContents(String course, int button) {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Folder courses");
        driver.waitFor(1500);
        tapRowButton(course, button);
        assertEquals(FolderCourseTabContentsActivity.class, driver.current().getClass());
    }

    private void tapRowButton(String course, int button) {
        View row = driver.scrollTo(course);
        while (row.findViewById(button) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(button).performClick();
        driver.waitFor(1500);
    }

    /** C3, D1, D5, E5: a folder course is ordered as one at its chosen plan's price; the gateway leaves it unpaid and its folders and lectures stay shut with the app's purchase messages, but for its free demo. */
    @Test
    public void anUnpaidFolderCourseStaysLocked() {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Folder courses");
        driver.waitFor(1500);
        // A pull to refresh lists the courses again and leaves no progress dialog up.
        int listed = AppDriver.serverLog().split("GET /get/courselistnewv2").length;
        ((FolderCoursesFragment) ((FragmentActivity) driver.current()).getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onRefresh();
        driver.waitFor(1500);
        assertEquals(listed + 1, AppDriver.serverLog().split("GET /get/courselistnewv2").length);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tapRowButton("Railway Group D", R.id.course_layout);
        driver.tap("₹ 349");
        assertEquals("₹ 349", ((android.widget.TextView) driver.find("#price")).getText().toString());
        driver.tap("#razorpay_layout");
        driver.waitFor(1500);
        driver.find("Payment failed. Please try again.");
        assertTrue(server.data().get("orders").toString().contains("\"itemtype\":\"7\",\"itemid\":\"105\",\"coupon_code\":\"\",\"amount\":349.0"));
        assertTrue(server.data().get("leads").toString().contains("\"itemid\":\"105\",\"itemtype\":\"7\",\"remarks\":\"349.0\""));
        driver.tap("OK");
        tapRowButton("Railway Group D", R.id.share_button);
        driver.tap("Railway maths: number system");
        assertEquals("You have to purchase the course to view this video", ShadowToast.getTextOfLatestToast());
        driver.tap("Railway maths");
        driver.waitFor(1000);
        assertEquals("Purchase the course to view the content", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.shows("Railway maths: fractions"));
        driver.tap("Railway maths: a free demo");
        driver.waitFor(1000);
        assertEquals(StreamingActivity.class, driver.current().getClass());
    }

    /** C3: a folder course whose price carries the instalment label offers its EMI option at its plan's price. */
    @Test
    public void aFolderCoursePricedInInstalmentsOffersEmi() throws Exception {
        com.google.gson.JsonObject course = null;
        for (com.google.gson.JsonElement c : server.data().getAsJsonArray("courses")) {
            if (c.getAsJsonObject().get("id").getAsString().equals("105")) course = c.getAsJsonObject();
        }
        course.addProperty("price", "EMI - 199");
        try {
            driver.signIn("asha@example.com", "asha123");
            driver.tap("Folder courses");
            driver.waitFor(1500);
            tapRowButton("Railway Group D", R.id.course_layout);
            driver.tap("₹ 349");
            assertTrue(driver.find("#bharatx_layout").isShown());
        } finally {
            course.addProperty("price", "199");
        }
    }

    /** E5: a bought course's top folders are its tabs; a sub-folder lists its own rows, and a lecture in it plays. */
    @Test
    public void aBoughtFolderCourseListsItsFoldersAndOpensALecture() {
        openContents("Reasoning Crash Course", R.id.buy_button);
        assertTrue(AppDriver.serverLog().contains("GET /get/folder_contentsv2 -> 200"));
        driver.find("Syllogism");
        driver.find("Puzzles: an introduction");
        driver.tap("Seating puzzles");
        driver.waitFor(1000);
        driver.find("Circular seating");
        assertFalse(driver.shows("Puzzles: an introduction"));
        driver.tap("Circular seating");
        driver.waitFor(1000);
        assertEquals(StreamingActivity.class, driver.current().getClass());
        assertTrue(((StreamingActivity) driver.current()).lowQualityUrl.endsWith("/videos/9203/360p.mp4"));
    }

    /** E4, E5: a folder lecture counts a view each time it opens; the fourth opening is refused. */
    @Test
    public void aFolderLectureIsRefusedOnceItsViewsAreUsed() {
        openContents("Reasoning Crash Course", R.id.buy_button);
        driver.tap("Syllogism");
        driver.waitFor(1000);
        VideoTest.refusedAfterThreeViews(driver, "Syllogism: all and some");
    }

    /** E5: a folder's quiz row reads Attempt; once the quiz is scored, the row offers its result, which View Results shows. */
    @Test
    public void aScoredFolderQuizRowShowsItsResult() {
        com.google.gson.JsonArray attempts = server.data().getAsJsonArray("quiz_attempts");
        for (int i = attempts.size() - 1; i >= 0; i--) {
            if ("802".equals(attempts.get(i).getAsJsonObject().get("quizId").getAsString())) attempts.remove(i);
        }
        openContents("Reasoning Crash Course", R.id.buy_button);
        driver.tap("Syllogism");
        driver.waitFor(1000);
        driver.find("Syllogism: a quick quiz");
        driver.tap("Attempt");
        driver.waitFor(1500);
        assertEquals(com.tornevo.core.activity.VideoQuizAttemptActivity.class, driver.current().getClass());
        driver.tap("#option_button_3");
        driver.waitFor(300);
        driver.tap("#submit");
        driver.tap("Yes");
        driver.waitFor(2000);
        for (int i = 0; i < 4 && !(driver.current() instanceof FolderCourseTabContentsActivity); i++) driver.back();
        driver.waitFor(1000);
        assertFalse(driver.shows("Attempt"));
        driver.tap("View Results");
        driver.waitFor(1500);
        assertEquals(com.tornevo.core.activity.VideoQuizAttemptActivity.class, driver.current().getClass());
        driver.back(); // the platform's pop-up over the result
        assertEquals("1/2", ((android.widget.TextView) driver.find("#score")).getText().toString());
    }

    /** E4: a lecture with a media id offers the qualities of its HLS playlist, and the one chosen plays. */
    @Test
    public void aMediaIdLectureOffersItsHlsQualities() {
        server.data().getAsJsonObject("configuration").getAsJsonObject("course").addProperty("ENABLE_QUALITY_DROPDOWN", "1");
        openContents("Reasoning Crash Course", R.id.buy_button);
        driver.tap("Puzzles: an introduction");
        driver.waitFor(1000);
        assertTrue(AppDriver.serverLog().contains("GET /get/getHlsQualtiesFromMediaId -> 200"));
        driver.find("360p");
        driver.tap("720p");
        driver.waitFor(1000);
        assertEquals(StreamingActivity.class, driver.current().getClass());
        assertTrue(((StreamingActivity) driver.current()).currentUrl.endsWith("/videos/9201/720p.m3u8"));
    }

    /** E4: a protected (DRM) lecture offers its own qualities, and the one chosen plays. */
    @Test
    public void aProtectedLectureOffersItsQualities() {
        server.data().getAsJsonObject("configuration").getAsJsonObject("course").addProperty("ENABLE_QUALITY_DROPDOWN", "1");
        openContents("Reasoning Crash Course", R.id.buy_button);
        driver.tap("Syllogism");
        driver.waitFor(1000);
        driver.tap("Syllogism: a protected lecture");
        driver.find("360p");
        driver.tap("720p");
        driver.waitFor(1000);
        assertEquals(StreamingActivity.class, driver.current().getClass());
        assertTrue(AppDriver.serverLog().contains("GET /videos/9205/720p.mp4 -> 200"));
    }

    /** E4: a lecture with an embed link plays in the web player, which loads the page once the server allows the view. */
    @Test
    public void anEmbeddedLectureOpensInTheWebPlayer() {
        openContents("Reasoning Crash Course", R.id.buy_button);
        driver.tap("Puzzles: solved on the board");
        driver.waitFor(1500);
        assertEquals(WebViewPlayerActivity.class, driver.current().getClass());
        WebView page = driver.current().findViewById(R.id.player_web_view);
        assertTrue(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl().endsWith("/videos/9202/embed.html"));
    }
}
