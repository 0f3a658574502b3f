package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import app.run.AppDriver;
import com.examo.android.R;
import app.adapter.DownloadAdapter;
import app.ui.VideoDownloadsFragment;
import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.Exo2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.StreamingActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs E1-E5, E12: my courses, a purchased course's tabs, its lectures by subject, topic and concept, the player, downloads. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private AppDriver driver;

    @Before
    public void signIn() throws Exception {
        AppDriver.server();
        driver = new AppDriver(System.out);
        assertEquals(MainActivity.class, driver.signIn("asha@example.com", "asha123").getClass());
    }

    static void openMyCourse(AppDriver driver) {
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        driver.scrollTo("Banking Recorded Batch");
        driver.tap("Banking Recorded Batch");
        driver.waitFor(1500);
    }

    /** From my courses, through the subject, topic and concept lists, to a concept's lectures. */
    private void openConcept(String concept) {
        openMyCourse(driver);
        driver.tap("Quantitative Aptitude");
        driver.waitFor(1500);
        assertEquals(PaidCourseTopicActivity.class, driver.current().getClass());
        driver.tap("Arithmetic");
        driver.waitFor(1500);
        assertEquals(PaidCourseConceptActivity.class, driver.current().getClass());
        driver.tap(concept);
        driver.waitFor(1500);
        assertEquals(PaidCourseRecordActivity.class, driver.current().getClass());
    }

    /** E1, E2: my zone lists purchased courses only, beside the live and recent classes; the course opens on its tabs. */
    @Test
    public void myCoursesListsThePurchaseAndOpensItsTabs() {
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        assertTrue(AppDriver.serverLog().contains("GET /get/mycoursev2 -> 200"));
        driver.find("Live Classes");
        driver.find("Recent Classes");
        assertThrows(() -> driver.scrollTo("Railway Group D Batch"));
        driver.scrollTo("Banking Recorded Batch");
        driver.tap("Banking Recorded Batch");
        driver.waitFor(1500);
        assertEquals(MyCourseActivity.class, driver.current().getClass());
        driver.find("Recorded");
        driver.find("Live");
        driver.find("Quantitative Aptitude");
        driver.find("Reasoning");
    }

    /** E3, E4: subject -> topic -> concept -> the concept's lectures, and no others; its media-id lecture plays a quality of its HLS playlist (the best one, as the platform picks). */
    @Test
    public void lecturesAreListedDownToAConcept() {
        openConcept("Percentages");
        driver.find("Percentages: the basics");
        driver.find("Percentages: successive change");
        assertFalse(driver.shows("Ratios and proportion"));
        assertFalse(driver.shows("View PDF")); // no lecture of the concept has a PDF
        driver.tap("Percentages: the basics");
        driver.waitFor(1000);
        assertTrue(((StreamingActivity) driver.current()).currentUrl.endsWith("/videos/9001/720p.m3u8"));
    }

    /** E2: a bought course's Telegram, quiz and web tabs show the course's own groups, quizzes and page. */
    @Test
    public void aCourseShowsItsTelegramQuizAndWebTabs() {
        openMyCourse(driver);
        driver.find("Banking Batch Doubts");
        driver.find("Current Affairs Quiz 1");
        assertTrue(AppDriver.serverLog().contains("GET /get/telegram -> 200"));
        assertTrue(AppDriver.serverLog().contains("GET /get/quiztitlesbycourse -> 200"));
        android.webkit.WebView web = driver.current().findViewById(R.id.webView);
        assertEquals("https://web.example.org/course", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }

    /** E3, G4: a concept's test row opens the test; once it is submitted, the row offers its result. */
    @Test
    public void aConceptsTestOpensAndThenOffersItsResult() throws Exception {
        // The row's test (7102) is also a series' test that other tests may have taken: it starts unattempted here.
        com.google.gson.JsonArray attempts = AppDriver.server().data().getAsJsonArray("test_attempts");
        for (int i = attempts.size() - 1; i >= 0; i--) {
            if ("7102".equals(attempts.get(i).getAsJsonObject().get("testId").getAsString())) attempts.remove(i);
        }
        openConcept("Percentages");
        driver.tap("Attempt");
        driver.waitFor(1500);
        assertEquals(com.tornevo.core.activity.TestActivity.class, driver.current().getClass());
        driver.tap("#start_button");
        driver.tap("144");
        driver.tap("#submit_button");
        driver.tap("Submit");
        driver.waitFor(2000);
        assertEquals("1.0/1.0", ((TextView) driver.find("#your_score")).getText().toString());
        for (int i = 0; i < 3 && !(driver.current() instanceof PaidCourseRecordActivity); i++) driver.back();
        driver.tap("Attempt");
        driver.waitFor(1500);
        driver.tap("View Result");
        driver.waitFor(1500);
        assertEquals(com.tornevo.core.activity.TestActivity.class, driver.current().getClass());
        assertEquals("1.0/1.0", ((TextView) driver.find("#your_score")).getText().toString());
    }

    /** E4: a concept's lecture counts a view each time it opens; the server refuses the fourth opening of its three. */
    @Test
    public void aConceptsLectureIsRefusedOnceItsViewsAreUsed() {
        openConcept("Ratios");
        int logStart = AppDriver.serverLog().length();
        refusedAfterThreeViews(driver, "Ratios and proportion");
        assertEquals(4, AppDriver.serverLog().substring(logStart).split("POST /post/watch_videov2 -> 200", -1).length - 1);
    }

    /** E4: a lecture opens in the player, which fetches its media from the server, offers the two qualities and plays it through. */
    @Test
    public void aLectureOpensInThePlayerWithItsQualities() {
        app.run.MediaDecoders.install();
        openConcept("Percentages");
        driver.tap("Percentages: successive change");
        driver.waitFor(1500);
        assertEquals(StreamingActivity.class, driver.current().getClass());
        assertTrue(AccountTest.isSecure(driver.current()));
        assertEquals("Percentages: successive change", ((TextView) driver.find("#video_title")).getText().toString());
        assertEquals(View.VISIBLE, driver.current().findViewById(R.id.quality_spinner).getVisibility());
        assertTrue(AppDriver.serverLog().contains("GET /videos/9002/720p.mp4 -> 200"));
        StreamingActivity player = (StreamingActivity) driver.current();
        assertTrue(player.lowQualityUrl.endsWith("/videos/9002/360p.mp4"));
        driver.waitFor(3000);
        assertEquals(null, player.player.getPlayerError());
        assertEquals(com.google.android.exoplayer2.Player.STATE_ENDED, player.player.getPlaybackState());
        // Through the device's decoders: the video track was decoded and the sound went out.
        assertEquals("video/avc", player.player.getVideoFormat().sampleMimeType);
        assertTrue(player.player.getAudioDecoderCounters().renderedOutputBufferCount > 0);
    }

    /** E4, A15: after the developer unlock a lecture still plays, in a window that can be captured. */
    @Test
    public void aLecturePlaysAfterTheDeveloperUnlock() {
        AccountTest.unlockScreenshots(driver, "4821");
        openConcept("Percentages");
        assertFalse(AccountTest.isSecure(driver.current()));
        driver.tap("Percentages: successive change");
        driver.waitFor(1500);
        assertEquals(StreamingActivity.class, driver.current().getClass());
        assertFalse(AccountTest.isSecure(driver.current()));
    }

    /** The lecture plays three times (each opening counted); the fourth is refused and the list stays. */
    static void refusedAfterThreeViews(AppDriver driver, String lecture) {
        Class<?> list = driver.current().getClass();
        for (int view = 1; view <= 3; view++) {
            driver.tap(lecture);
            driver.waitFor(1000);
            assertEquals(StreamingActivity.class, driver.current().getClass());
            driver.back();
        }
        driver.tap(lecture);
        driver.waitFor(1000);
        assertEquals(list, driver.current().getClass());
        assertEquals("You have used all views of this lecture", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** From the player, the lecture's low quality into downloads; the stored file. */
    private java.io.File downloadLecture() {
        openConcept("Percentages");
        driver.tap("Percentages: successive change");
        driver.waitFor(1000);
        driver.tap("#download_low_quality");
        driver.waitFor(2500);
        assertEquals(DownloadsActivity.class, driver.current().getClass());
        VideoDownloadsFragment downloads = null;
        for (androidx.fragment.app.Fragment f : ((DownloadsActivity) driver.current()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getChildFragmentManager().getFragments()) {
            if (f instanceof VideoDownloadsFragment) downloads = (VideoDownloadsFragment) f;
        }
        return new java.io.File(((DownloadAdapter.DownloadItem) downloads.adapter.items.get(0)).task.getFile());
    }

    /** E12: a lecture is downloaded from the player into downloads, stored as a file, played offline from there, and deleted with it. */
    @Test
    public void aLectureIsDownloadedPlayedOfflineAndDeleted() throws Exception {
        AppDriver.server().data().getAsJsonArray("video_courses").get(0).getAsJsonObject()
                .addProperty("expiryDate", java.time.LocalDate.now().plusYears(1).toString()); // the course runs a year more
        java.io.File file = downloadLecture();
        assertTrue(AppDriver.serverLog().contains("GET /videos/9002/360p.mp4 -> 200"));
        driver.find("Percentages: successive change");
        driver.find("Done");
        byte[] served = new java.net.URL(AppDriver.server().baseUrl() + "videos/9002/360p.mp4").openStream().readAllBytes();
        assertTrue("the file is stored (and encrypted)", file.length() >= served.length);
        driver.tap("#action_button");
        assertEquals(Exo2Activity.class, driver.current().getClass());
        byte[] played = java.nio.file.Files.readAllBytes(new java.io.File(((Exo2Activity) driver.current()).path).toPath());
        assertTrue("the player gets the lecture decrypted", java.util.Arrays.equals(served, played));
        driver.back();
        driver.tap("Remove");
        driver.tap("Delete");
        driver.waitFor(500);
        driver.find("No downloads");
        assertFalse(file.exists());
    }

    /** E12: a lecture downloaded from a course past its expiry is marked expired and no longer plays offline. */
    @Test
    public void anExpiredCoursesDownloadDoesNotPlay() throws Exception {
        com.google.gson.JsonObject course = AppDriver.server().data().getAsJsonArray("video_courses").get(0).getAsJsonObject();
        String expiry = course.get("expiryDate").getAsString();
        course.addProperty("expiryDate", java.time.LocalDate.now().minusDays(1).toString());
        try {
            downloadLecture();
            assertEquals(View.VISIBLE, driver.find("#expired").getVisibility());
            driver.tap("#action_button");
            assertFalse(driver.current() instanceof Exo2Activity);
        } finally {
            course.addProperty("expiryDate", expiry);
        }
    }

    static void assertThrows(Runnable r) {
        try {
            r.run();
        } catch (IllegalArgumentException expected) {
            return;
        }
        assertFalse("the view should not be shown", true);
    }
}
