package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.run.AppDriver;
import com.examo.android.R;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.TestActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job G8 beyond the daily quiz: quiz series and the current-affairs quiz, opened from the platform's tile home. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private AppDriver driver;
    private stubserver.StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.server();
        driver = new AppDriver(System.out);
    }

    private String text(String target) {
        return ((TextView) driver.find(target)).getText().toString();
    }

    /** The home's pop-up (get/popupslider) may show over the screen. */
    private void closePopUp() {
        Dialog popUp = ShadowDialog.getLatestDialog();
        if (popUp != null && popUp.isShowing()) popUp.dismiss();
        driver.settle();
    }

    /** Signs in to the tile home with a quiz-series tile and opens the quiz series. */
    private void openQuizSeries() throws Exception {
        AppDriver.tileHome("QUIZ_SERIES", "Quiz Series");
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Quiz Series");
        driver.waitFor(2000);
    }

    /** G8 quiz series: a series' free quiz is taken and scored by the server from its key; the paid one stays hidden. */
    @Test
    public void takesAFreeQuizOfAQuizSeries() throws Exception {
        openQuizSeries();
        assertEquals(QuizTestSeriesActivity.class, driver.current().getClass());
        driver.find("Weekly Current Affairs Quiz Series");
        driver.find("2 Free + 1 Premium Tests");
        driver.tap("#offer_button");
        driver.waitFor(2000);
        driver.find("Week 1 Quiz");
        assertEquals(1, ((RecyclerView) driver.current().findViewById(R.id.test_title_list)).getAdapter().getItemCount());
        driver.tap("#start_button");
        driver.waitFor(1500);
        assertEquals(TestActivity.class, driver.current().getClass());
        driver.tap("#start_button");
        driver.tap("New Delhi");
        driver.tap("#next_button");
        driver.tap("north pole");
        driver.tap("#submit_button");
        driver.tap("Submit");
        driver.waitFor(2000);
        // 1 right, 1 wrong at -0.25, scored by the server from its key.
        assertEquals("0.75/2.0", text("#your_score"));
        assertEquals("1", text("#correct_count"));
        assertEquals("1 / 1", text("#rank"));
        assertTrue(AppDriver.server().data().get("test_attempts").toString().contains("\"testId\":\"7151\",\"userId\":\"1\",\"name\":\"Asha Verma\",\"score\":0.75"));
    }

    /** G8 quiz series: beside its quizzes, a series' PDF tests are listed on their own page, and a free one opens. */
    @Test
    public void opensAFreePdfTestOfAQuizSeries() throws Exception {
        openQuizSeries();
        driver.tap("#offer_button");
        driver.waitFor(2000);
        driver.tap("PDF Tests");
        driver.waitFor(1000);
        driver.find("Current Affairs PDF Quiz 1");
        driver.tap("#view_pdf");
        driver.waitFor(1500);
        assertEquals(PdfViewerActivity.class, driver.current().getClass());
    }

    /** G8 current-affairs quiz (I1 quiz tab): the quiz of the current-affairs exam opens (answered and scored as the daily quiz is); a solution shows only once its question is answered and the explanation asked for. */
    @Test
    public void opensTheCurrentAffairsQuizFromItsTab() throws Exception {
        AppDriver.tileHome("CURRENT_AFFAIRS", "Current Affairs");
        server.data().getAsJsonObject("configuration").getAsJsonObject("quiz").addProperty("SHOW_QUIZ_NAVIGATION", "1");
        server.data().getAsJsonObject("configuration").getAsJsonObject("quiz").addProperty("SHOW_QUIZ_SKIP_BUTTON", "1");
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Current Affairs");
        driver.waitFor(5500); // the platform's pop-up shows 5 s after it loads
        assertEquals(CurrentAffairsActivity.class, driver.current().getClass());
        closePopUp();
        driver.tap("Quiz");
        driver.waitFor(1500);
        closePopUp();
        driver.find("Current Affairs Quiz 1");
        driver.tap("#attempt");
        driver.waitFor(1500);
        assertEquals("2", text("#total_question"));
        assertFalse(driver.shows("#solution"));
        driver.tap("#skip"); // a skipped question is shown again, with no option marked
        driver.waitFor(300);
        driver.tap("#previous");
        assertTrue(text("#question_number").endsWith(" 1 / "));
        driver.tap("#option_button_3");
        driver.waitFor(300);
        driver.tap("#option_button_1");
        driver.waitFor(300);
        driver.tap("#previous");
        assertFalse(driver.shows("#solution"));
        driver.tap("#explanation");
        driver.find("#solution");
    }

    /** G1 from a home slide: a slide whose typeflag names a test series opens that series and its tests. */
    @Test
    public void homeSlideOpensItsTestSeries() throws Exception {
        // The server may give the price with paise; the series' tests still open.
        com.google.gson.JsonObject series = AppDriver.server().data().getAsJsonArray("test_series").get(0).getAsJsonObject();
        series.addProperty("offerPrice", "0.00");
        AppDriver.server().data().add("slider", com.google.gson.JsonParser.parseString(
                "[{\"title\": \"GK mock\", \"image\": \"\", \"typeflag\": \"2\", \"itemid\": \"701\", \"url\": \"\"}]"));
        driver.signIn("asha@example.com", "asha123");
        closePopUp();
        View slide = driver.current().findViewById(R.id.iv_auto_image_slider);
        while (!slide.isClickable()) slide = (View) slide.getParent();
        try {
            slide.performClick();
            driver.settle();
            driver.waitFor(1500);
        } finally {
            series.addProperty("offerPrice", "0");
        }
        assertEquals(SliderTestSeriesActivity.class, driver.current().getClass());
        assertEquals("General Knowledge Free Mock", ((SliderTestSeriesActivity) driver.current()).getSupportActionBar().getTitle().toString());
        driver.tap("Attempt");
        driver.waitFor(1500);
        assertEquals(TestActivity.class, driver.current().getClass());
        driver.find("History");
    }
}
