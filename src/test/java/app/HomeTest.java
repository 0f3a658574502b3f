package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.run.AppDriver;
import com.examo.android.R;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyHelpActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.WebViewActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs B2-B5: the home's tiles, slider and pop-ups, search, the notification inbox and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private AppDriver driver;

    @Before
    public void signIn() throws Exception {
        driver = signedIn();
    }

    /** A driver on the home screen of a user who signed in from the launcher. */
    static AppDriver signedIn() throws Exception {
        AppDriver.server();
        AppDriver driver = new AppDriver(System.out);
        driver.signIn("asha@example.com", "asha123");
        assertEquals(MainActivity.class, driver.current().getClass());
        return driver;
    }

    /** Opens the drawer (without its slide animation) and taps the entry, scrolling the list to it. */
    static void tapDrawerEntry(AppDriver driver, String title) {
        click(drawerEntry(driver, title));
        driver.settle();
    }

    static View drawerEntry(AppDriver driver, String title) {
        driver.waitFor(400); // the drawer that the last tap closed has slid shut
        ((DrawerLayout) driver.current().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        RecyclerView list = driver.current().findViewById(R.id.nav_drawer_list);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            driver.waitFor(100);
            if (driver.shows(title)) return driver.find(title);
        }
        throw new AssertionError("no drawer entry " + title);
    }

    /** Searches the text from the search screen and waits for the answer. */
    private void search(String text) {
        driver.type("#search_text", text);
        driver.tap("#search");
        driver.waitFor(1000);
    }

    /** A tap whose started activity the test reads itself. */
    static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    @Test
    public void eachShownTileAndTheSliderOpenTheirSections() {
        Object[][] tiles = {{"Paid Courses", CourseActivity.class}, {"Free Classes", FreeClassActivity.class},
                {"Daily Quiz", DailyQuizActivity.class}, {"Study Material", StudyMaterialActivity.class},
                {"Test Series", TestSeriesActivity.class}};
        for (Object[] tile : tiles) {
            driver.tap((String) tile[0]);
            assertEquals(tile[1], driver.current().getClass());
            driver.waitFor(1000); // the section's list loads (its progress dialog would take the back key)
            driver.back();
        }
        driver.tap("#iv_auto_image_slider");
        assertEquals(WebViewActivity.class, driver.current().getClass());
        assertEquals("https://exams.example/calendar", driver.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void aPopUpOverCurrentAffairsOpensWhatItNames() throws Exception {
        AppDriver.tileHome("CURRENT_AFFAIRS", "Current Affairs");
        driver.launch();
        driver.waitFor(3000);
        driver.tap("Current Affairs");
        assertEquals(CurrentAffairsActivity.class, driver.current().getClass());
        driver.waitFor(5500);
        driver.tap("New batches");
        assertEquals(CourseActivity.class, driver.current().getClass());
    }

    /** Job B3: a search finds courses, books, test series, free classes and lectures of bought courses by name; each found opens; it says when nothing matches. */
    @Test
    public void searchFindsABookAndATestSeriesThatOpen() {
        driver.tap("#search_button");
        search("handbook");
        assertEquals(View.GONE, driver.current().findViewById(R.id.course_layout).getVisibility());
        driver.tap("Indian Polity Handbook");
        assertEquals(StoreActivity.class, driver.current().getClass());
        driver.back();
        search("banking");
        assertTrue(driver.find("Banking Foundation").isShown());
        driver.tap("Banking PO Full Series");
        assertEquals(SliderTestSeriesActivity.class, driver.current().getClass());
        assertTrue(driver.find("Banking Mock 1").isShown());
        driver.back();
        search("group d batch");
        driver.tap("Railway Group D Batch"); // a course of the video part opens its detail
        driver.waitFor(1500);
        assertEquals("₹ 599", ((android.widget.TextView) driver.find("#price")).getText().toString());
        driver.back();
        search("syllogism");
        assertTrue(driver.find("Free recorded: Syllogism").isShown());
        search("astronomy");
        assertEquals("No data available", ((android.widget.TextView) driver.find("#no_data_text")).getText().toString());
        search("successive");
        driver.tap("Percentages: successive change");
        assertEquals(StreamingActivity.class, driver.current().getClass());
    }

    /** Jobs B4 and A1: a push's notification opens what it carries (type 1: its course; none: the home), and the inbox lists the push. */
    @Test
    public void aPushOpensItsCourseAndTheInboxListsIt() {
        driver.tap("#notification_button");
        assertTrue(driver.find("No notifications").isShown());
        driver.back();
        driver.push("itemtype=1 itemid=104 title=Mock test tonight body=Attempt the full-length mock at 8 pm");
        driver.push("itemid=0 title=Holiday notice body=No classes on Friday");
        driver.tap("Holiday notice");
        driver.waitFor(3000); // a push of no item type opens the home
        assertEquals(MainActivity.class, driver.current().getClass());
        driver.tap("Mock test tonight");
        driver.waitFor(3000); // the splash routes it
        assertEquals(SliderCourseActivity.class, driver.current().getClass());
        assertEquals("Reasoning Crash Course", ((android.widget.TextView) driver.find("#course_name")).getText().toString());
        driver.back();
        driver.tap("#notification_button");
        assertTrue(driver.find("Mock test tonight").isShown());
        assertTrue(driver.find("Attempt the full-length mock at 8 pm").isShown());
    }

    @Test
    public void drawerEntriesOpenHelpTheStorePageAndSharing() {
        tapDrawerEntry(driver, "Help");
        assertEquals(MyHelpActivity.class, driver.current().getClass());
        driver.back();
        Activity main = driver.current();
        click(drawerEntry(driver, "Rate Us"));
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());
        click(drawerEntry(driver, "Share App"));
        Intent share = shadowOf(main).getNextStartedActivity();
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=" + main.getPackageName()));
    }

    @Test
    public void theInAppUpdateCheckFindsNoUpdateAndTheHomeStays() throws Exception {
        JsonObject basic = AppDriver.server().data().getAsJsonObject("configuration").getAsJsonObject("basic");
        basic.addProperty("IN_APP_UPDATE", "1");
        try {
            driver.launch();
            driver.waitFor(3000);
        } finally {
            basic.addProperty("IN_APP_UPDATE", "0");
        }
        driver.waitFor(1000);
        assertEquals(MainActivity.class, driver.current().getClass());
        assertTrue(driver.find("Paid Courses").isShown());
    }
}
