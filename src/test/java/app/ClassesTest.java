package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.run.AppDriver;
import app.ui.ShortsFragment;
import com.examo.android.R;
import android.content.Intent;
import android.view.View;
import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.ZoomRecordActivity;
import org.robolectric.Shadows;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs E6, E9 and E10 reached from the platform's tile home: featured live classes, Zoom and audio classes, shorts. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

    /** The platform's tile home shows the one tile; Asha signs in and taps it into the given screen. */
    private AppDriver openTile(String type, String title, Class<?> screen) throws Exception {
        AppDriver.tileHome(type, title);
        AppDriver driver = new AppDriver(System.out);
        driver.signIn("asha@example.com", "asha123");
        driver.tap(title);
        driver.waitFor(1500);
        assertEquals(screen, driver.current().getClass());
        return driver;
    }

    /** E10: the Shorts tile opens the shorts pager with the server's first page; nearing its end asks for more. */
    @Test
    public void shortsTileOpensThePagerAndPagesOn() throws Exception {
        AppDriver driver = openTile("SHORTS", "Shorts", ShortsActivity.class);
        ShortsFragment shorts = (ShortsFragment) ((ShortsActivity) driver.current()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals(3, shorts.shortsAdapter.getItemCount());
        assertTrue(shorts.shortsAdapter.items.get(0).getUrl().endsWith("/videos/shorts/7001.mp4"));
        ((ViewPager2) shorts.binding.pager).setCurrentItem(1, false);
        driver.waitFor(1500);
        assertEquals(2, AppDriver.serverLog().split("GET /get/shorts -> 200", -1).length - 1);
        assertEquals(4, shorts.shortsAdapter.getItemCount());
        assertTrue(shorts.shortsAdapter.items.get(3).getUrl().endsWith("/videos/shorts/7004.mp4"));
    }

    /** The row of the list that holds the given text. */
    private static View row(AppDriver driver, String text, int id) {
        View row = driver.find(text);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    /** E9: the Zoom tile lists the server's Zoom classes; a row's watch opens its meeting link outside the app. */
    @Test
    public void zoomTileListsTheClassesAndWatchOpensTheLink() throws Exception {
        AppDriver driver = openTile("ZOOM_CLASSES", "Zoom Classes", ZoomRecordActivity.class);
        driver.find("2026-12-21 18:00");
        // Both rows show their title beside the watch button.
        assertTrue(driver.find("Zoom: Banking awareness revision").getWidth() > 0);
        assertTrue(driver.find("Zoom: Railway maths marathon").getWidth() > 0);
        row(driver, "Zoom: Railway maths marathon", R.id.watch).performClick();
        Intent opened = Shadows.shadowOf(driver.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://meet.example.org/j/84013", opened.getDataString());
    }

    /** E9: the Audio tile lists the server's audio classes; play streams the picked class. */
    @Test
    public void audioTileListsTheClassesAndPlaysOne() throws Exception {
        AppDriver driver = openTile("AUDIO", "Audio", AudioActivity.class);
        driver.find("Audio: Monetary policy explained");
        row(driver, "Audio: Indian polity in brief", R.id.play).performClick();
        driver.waitFor(1500);
        assertEquals(StreamingActivity.class, driver.current().getClass());
        driver.find("Audio: Indian polity in brief");
        assertTrue(AppDriver.serverLog().contains("GET /audio/8101.mp3 -> 200"));
    }

    /** E6: the featured-classes tile lists the free classes live now; play opens the class in the YouTube player. */
    @Test
    public void featuredTileListsTheLiveClassesAndPlaysOne() throws Exception {
        int asked = AppDriver.serverLog().split("GET /get/live_classv2 ").length;
        AppDriver driver = openTile("FEATURED_CLASSES", "Featured Classes", NavigationLiveClassActivity.class);
        // The first page, then the next one, asked for although the list is no longer than three.
        assertEquals(asked + 2, AppDriver.serverLog().split("GET /get/live_classv2 ").length);
        View list = driver.find("Free live: Number system marathon");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        assertEquals(1, ((RecyclerView) list).getAdapter().getItemCount());
        // A rotation re-creates the screen and its list.
        driver.current().recreate();
        driver.waitFor(1500);
        row(driver, "Free live: Number system marathon", R.id.youtubeVideoView).performClick();
        driver.waitFor(1500);
        assertEquals(YoutubePlayerActivity.class, driver.current().getClass());
    }

    /** E6: scrolled near its end, the featured list keeps its place when the next page arrives. */
    @Test
    public void featuredListKeepsItsPlaceWhenTheNextPageArrives() throws Exception {
        com.google.gson.JsonArray free = AppDriver.server().data().getAsJsonArray("video_free_classes");
        com.google.gson.JsonArray seeded = free.deepCopy();
        try {
            for (int i = 1; i <= 12; i++) {
                free.add(com.google.gson.JsonParser.parseString("{\"title\": \"Free live " + i + "\", \"file_link\": \"https://www.youtube.com/watch?v=live" + i + "\", \"live_status\": \"1\"}"));
            }
            AppDriver driver = openTile("FEATURED_CLASSES", "Featured Classes", NavigationLiveClassActivity.class);
            RecyclerView list = (RecyclerView) driver.find("#live_class_list");
            list.scrollToPosition(9);
            driver.waitFor(1500);
            assertEquals(13, list.getAdapter().getItemCount());
            assertTrue(((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        } finally {
            AppDriver.server().data().add("video_free_classes", seeded);
        }
    }

    /** E6: the Timetable tile lists the purchased classes; in the secure window the live one joins the player. */
    @Test
    public void timetableTileJoinsALiveClass() throws Exception {
        AppDriver driver = openTile("TIMETABLE", "Timetable", TimeTableVideoActivity.class);
        assertTrue(AccountTest.isSecure(driver.current()));
        driver.tap("Join");
        driver.waitFor(1000);
        assertEquals(StreamingActivity.class, driver.current().getClass());
        assertEquals("Live: Profit and loss doubt class", ((android.widget.TextView) driver.find("#video_title")).getText().toString());
    }
}
