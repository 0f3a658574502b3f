/*
 * Robolectric tests that drive the app through an AppDriver signed in before every test, covering
 * the test series lists, a series' tests, taking and resuming tests, the daily quiz, offline
 * registration and paying for a series. They check the text on screen, the activity in front, the
 * server's request log and the JSON data the server holds. Some tests change that server data
 * directly, and two of them restore it in finally blocks. The helpers openTestSeries and
 * backToHome let a test leave a flow and come back in, which the reopen, resume and reattempt
 * checks rely on.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.run.AppDriver;
import com.examo.android.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs G1-G5: test series lists, the tests of a series, taking a test and its result scored and ranked by the server. */
@RunWith(RobolectricTestRunner.class)
public class TestSeriesTest {
    private AppDriver driver;

    @Before
    public void startServer() throws Exception {
        // The returned server is not used here; later steps reach server data and the log through
        // the static AppDriver.server() and AppDriver.serverLog().
        AppDriver.server();
        driver = new AppDriver(System.out);
        // Each test starts signed in as the same account, and the server's stored records name
        // that user.
        driver.signIn("asha@example.com", "asha123");
    }

    private String text(String target) {
        // The cast fails if the target is not a TextView, so pass only text views to this helper.
        return ((TextView) driver.find(target)).getText().toString();
    }

    private void openTestSeries() {
        driver.tap("Test Series");
        driver.waitFor(2000);
        // The check is on the exact class, so a subclass of the activity would fail it.
        assertEquals(TestSeriesActivity.class, driver.current().getClass());
    }

    private void backToHome() {
        // Presses back at most eight times and stops as soon as home is in front; it does not
        // assert that home was reached, so a later tap on "Test Series" fails instead.
        for (int i = 0; i < 8 && !(driver.current() instanceof MainActivity); i++) driver.back();
    }

    /** G1: Back from a series' tests returns to the series lists, and from there to home. */
    @Test
    public void backFromASeriesTestsReturnsToTheLists() {
        openTestSeries();
        // Opens the first series that has a view_demo control, which here lists "Banking Mock 1".
        driver.tap("#view_demo");
        driver.waitFor(1500);
        driver.find("Banking Mock 1");
        driver.back();
        assertEquals(TestSeriesActivity.class, driver.current().getClass());
        driver.find("Banking PO Full Series");
        driver.back();
        assertEquals(MainActivity.class, driver.current().getClass());
    }

    /** G1: the tabs and lists; only the unbought priced series offers Buy; the bought one is under My Test Series. */
    @Test
    public void browsesAllFreeMineAndTelegramLists() throws Exception {
        // The server may give an offer price with paise; the list still shows the series.
        com.google.gson.JsonObject banking = AppDriver.server().data().getAsJsonArray("test_series").get(1).getAsJsonObject();
        // Only the load inside openTestSeries sees the paise form; the finally block restores
        // "499" even if opening fails, so other tests see the seeded price.
        banking.addProperty("offerPrice", "499.00");
        try {
            openTestSeries();
        } finally {
            banking.addProperty("offerPrice", "499");
        }
        for (String tab : new String[] {"All Test Series", "Previous Year Papers", "Telegram", "My Test Series"}) {
            driver.find(tab);
        }
        driver.find("General Knowledge Free Mock");
        driver.find("1 Free + 1 Premium Tests");
        driver.find("Test Series Discussion");
        // Climbs from the first Buy button found up to the row that holds a name view, so the
        // assertion below ties that button to the Banking series.
        View row = driver.find("#buy");
        while (row.findViewById(R.id.name) == null) row = (View) row.getParent();
        assertEquals("Banking PO Full Series", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertTrue(AppDriver.serverLog().contains("GET /get/purchasedtest_series -> 200"));
        // The stored purchases already hold item 703 before My Test Series is opened, and that is
        // the series expected under that tab.
        assertTrue(AppDriver.server().data().get("test_purchases").toString().contains("\"itemid\":\"703\""));
        driver.tap("My Test Series");
        driver.waitFor(1000);
        driver.find("SSC CGL Series");
        assertFalse(driver.shows("No test series yet"));

        // Once the live list is known, the screen opens with the live tab first.
        driver.back();
        // This is the second opening, which happens after the live list has been fetched once.
        openTestSeries();
        driver.find("Live Test Series");
        driver.find("General Knowledge Free Mock");
    }

    /** G3: a series' PDF tests are counted in its totals and listed on their own page beside its tests. */
    @Test
    public void opensAPdfTestOfASeries() throws Exception {
        openTestSeries();
        // The count shown on the series card includes its PDF tests, not only the ones listed
        // under Attempt.
        driver.find("2 Free Tests");
        driver.tap("General Knowledge Free Mock");
        driver.waitFor(1500);
        driver.find("GK Mock Test 1");
        driver.tap("PDF Tests");
        driver.waitFor(500);
        driver.find("GK PDF Paper 1");
    }

    /** G2, G3: a bought series offers no Buy Now, and its paid PDF test opens. */
    @Test
    public void aBoughtSeriesOpensItsPaidPdfTest() throws Exception {
        openTestSeries();
        driver.tap("SSC CGL Series");
        driver.waitFor(1500);
        assertFalse(driver.shows("Buy Now"));
        driver.tap("PDF Tests");
        driver.waitFor(500);
        // Taps the first view_pdf control on the PDF Tests page of the bought series.
        driver.tap("#view_pdf");
        driver.waitFor(1500);
        assertEquals(PdfViewerActivity.class, driver.current().getClass());
    }

    /** G6: a series' subjective test opens at its question paper; an answer sheet uploads and its result page opens; once the server marks it, reopening the test shows the evaluation. */
    @Test
    public void subjectiveAnswerUploadsAndItsEvaluationShowsOnceMarked() throws Exception {
        openTestSeries();
        driver.tap("General Knowledge Free Mock");
        driver.waitFor(1500);
        driver.tap("Subjective Tests");
        driver.waitFor(500);
        driver.find("GK Essay Paper 1");
        driver.tap("Open");
        driver.waitFor(1000);
        assertEquals(TestSubjectiveActivity.class, driver.current().getClass());
        driver.find("Question Paper");
        driver.tap("Upload Answer");
        driver.tap("#upload_file");
        // The sheet sits in the app's cache directory so the app can read it when the path is
        // handed back.
        File sheet = new File(driver.current().getCacheDir(), "answer.pdf");
        // "my answer" is nine ASCII characters, so the file is 9 bytes, which is the fileBytes
        // value the server must record below.
        Files.write(sheet.toPath(), "my answer".getBytes());
        driver.answerOutside(sheet.getPath());
        driver.tap("#submit");
        driver.waitFor(2000);
        // The array is read before the try so the finally block can drop this upload's entry,
        // which is taken to be the last one.
        JsonArray attempts = AppDriver.server().data().getAsJsonArray("subjective_attempts");
        try {
            // The upload dialog has closed once the submit finished.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            driver.find("Result");
            JsonObject attempt = attempts.get(attempts.size() - 1).getAsJsonObject();
            assertEquals(9, attempt.get("fileBytes").getAsInt());
            // Editing the stored attempt stands in for marking, and reopening the test must fetch
            // it again to show the marks.
            attempt.addProperty("resultDatetime", "2026-12-12 09:00:00"); // the server's marker
            attempt.addProperty("marksObtained", "38/50");
            driver.back();
            driver.tap("Open");
            driver.waitFor(1000);
            assertEquals("38/50", text("#marks_obtained"));
            // The server's datetime is shown as day, short month name and year.
            assertEquals("12 Dec 2026", text("#result_date"));
        } finally {
            attempts.remove(attempts.size() - 1);
        }
    }

    /** G3-G5: a free series' test: sections, answers (right, wrong, marked, skipped), submit; the result, rank, review and solutions; re-attempt. */
    @Test
    public void takesAFreeTestSeesTheScoreAndRankThenReattempts() throws Exception {
        openTestSeries();
        driver.tap("General Knowledge Free Mock");
        driver.waitFor(1500);
        driver.tap("Attempt");
        driver.waitFor(1500);
        assertEquals(TestActivity.class, driver.current().getClass());
        driver.find("History");
        driver.find("Geography");
        // The timer shows the full test time before Start is pressed.
        assertEquals("00:10:00", text("#timer_text"));
        driver.tap("#start_button");
        // Question 1 is answered, question 2 is answered and marked for review, question 3 is
        // answered, and question 4 is passed with Next unanswered.
        driver.tap("Chandragupta Maurya");
        driver.tap("#next_button");
        driver.tap("1950");
        driver.tap("#mark_button");
        driver.tap("#next_button");
        assertEquals("The longest river of India is", text("#question_text"));
        driver.tap("Ganga");
        driver.tap("#next_button");
        driver.tap("#palette_button");
        driver.find("#test_grid_question_number");
        driver.tap("#next_button");
        driver.tap("Submit");
        driver.waitFor(2000);
        // 2 right of 2 marks, 1 wrong of -0.5, 1 skipped; the server ranks it between the seeded 8 and 1.5.
        assertEquals("3.5/8.0", text("#your_score"));
        assertEquals("2", text("#correct_count"));
        assertEquals("1", text("#incorrect_count"));
        assertEquals("1", text("#un_attempt_count"));
        assertEquals("2 / 3", text("#rank"));
        driver.find("History");
        // The server stores the same 3.5 that the result screen shows.
        assertTrue(AppDriver.server().data().get("test_attempts").toString().contains("\"score\":3.5"));
        // G5: the review by section, and a question's full solution from the server's solutions.
        Shadows.shadowOf(driver.current()).clickMenuItem(R.id.view_solution);
        driver.waitFor(1000);
        assertTrue(AppDriver.serverLog().contains("GET /Test_Series/test_solutions -> 200"));
        driver.tap("Geography");
        driver.tap("#full_solution");
        // Robolectric does not render WebViews, so the check reads the HTML last passed to
        // loadDataWithBaseURL.
        assertTrue(Shadows.shadowOf((WebView) driver.find("#solution_text")).getLastLoadDataWithBaseURL().data.contains("Ganga, about 2525 km"));
        driver.tap("#next");
        assertTrue(Shadows.shadowOf((WebView) driver.find("#solution_text")).getLastLoadDataWithBaseURL().data.contains("Jaipur is the capital"));
        driver.back();
        driver.find("#lblListHeader");
        // The first back returns to the section review list and the second returns to the result
        // screen that holds the menu.
        driver.back();
        Shadows.shadowOf(driver.current()).clickMenuItem(R.id.top_scorers);
        driver.waitFor(1000);
        // The first name view in the list is the top scorer.
        assertEquals("Ravi Kumar", text("#name"));
        driver.find("Asha Verma");
        driver.find("3.5");

        backToHome();
        openTestSeries();
        driver.tap("General Knowledge Free Mock");
        driver.waitFor(1500);
        driver.find("View Results");
        driver.tap("#reattempt");
        driver.waitFor(1500);
        assertEquals(TestActivity.class, driver.current().getClass());
        driver.tap("#start_button");
        // Only one wrong answer is given; the 3 second wait puts all the time spent on that
        // question.
        driver.tap("Ashoka");
        driver.waitFor(3000);
        driver.tap("#submit_button");
        driver.tap("Submit");
        driver.waitFor(2000);
        // One wrong answer at -0.5 and three unanswered at 0 gives -0.5 out of 8.0.
        assertEquals("-0.5/8.0", text("#your_score"));
        // All the time went on the wrong answer, so the time chart is wholly "Incorrect".
        PieDataSet shares = ((PieChart) driver.find("#chart1")).getData().getDataSetByIndex(0);
        assertEquals(100f, shares.getEntryForIndex(1).getValue(), 0f);
        // -0.5 falls below both seeded scores, so it ranks last of three.
        assertEquals("3 / 3", text("#rank"));
    }

    /** G8: a daily quiz answered one right, one wrong, one left; the server scores, records and ranks it; the result shows. */
    @Test
    public void takesADailyQuizScoredByTheServer() throws Exception {
        driver.tap("Daily Quiz");
        driver.waitFor(2000);
        assertEquals(DailyQuizActivity.class, driver.current().getClass());
        driver.find("General Knowledge");
        driver.tap("#attempt");
        driver.waitFor(1500);
        // The quiz has three questions, and only two are answered before submitting.
        assertEquals("3", text("#total_question"));
        driver.tap("#option_button_2");
        driver.waitFor(300);
        driver.tap("#option_button_1");
        driver.waitFor(300);
        driver.tap("#submit");
        // Confirms the submit prompt; the third question stays unanswered.
        driver.tap("Yes");
        driver.waitFor(2000);
        driver.find("New batches");
        driver.back(); // the platform's popup over the result
        // One right answer out of three questions gives 1/3.
        assertEquals("1/3", text("#score"));
        assertEquals("2 / 2", text("#rank"));
        assertTrue(AppDriver.serverLog().contains("GET /get/get_quiz_rank -> 200"));
        assertTrue(AppDriver.server().data().get("quiz_attempts").toString()
                .contains("\"quizId\":\"801\",\"userId\":\"1\",\"name\":\"Asha Verma\",\"score\":1"));
        driver.tap("View solutions"); // over the result
        // The solutions view replaces the result, so the score view is gone.
        assertFalse(driver.shows("#score"));
        RecyclerView solutions = (RecyclerView) driver.find("#solutions_recycler");
        // The list holds one item per question, answered or not.
        assertEquals(3, solutions.getAdapter().getItemCount());
        WebView answer = solutions.getChildAt(0).findViewById(R.id.answer);
        assertTrue(Shadows.shadowOf(answer).getLastLoadDataWithBaseURL().data.contains("Tiger"));
    }

    /** G7: the offline test form refuses a missing address, then registers with the server. */
    @Test
    public void registersForAnOfflineTestOnceEveryFieldIsFilled() throws Exception {
        openTestSeries();
        View list = driver.find("Banking PO Full Series");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        driver.waitFor(300);
        View row = driver.find("State Police Offline Test");
        while (row.findViewById(R.id.buy) == null) row = (View) row.getParent();
        // The Buy button of that row is clicked directly, because several rows have one.
        row.findViewById(R.id.buy).performClick();
        driver.settle();
        assertEquals(OfflineTestFormActivity.class, driver.current().getClass());
        driver.type("#full_name", "Asha Verma");
        driver.type("#mobile", "9876543210");
        driver.type("#confirm_mobile", "9876543210");
        driver.type("#email", "asha@example.com");
        driver.type("#care_of", "R. Verma");
        driver.tap("#dob");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        for (int id : new int[] {R.id.select_exam, R.id.language_1, R.id.language_2, R.id.exam_city, R.id.district, R.id.select_option}) {
            ((Spinner) driver.current().findViewById(id)).setSelection(1);
            driver.waitFor(100);
        }
        ((Spinner) driver.current().findViewById(R.id.tehsil)).setSelection(1);
        driver.tap("#radio_no");
        driver.tap("#proceed");
        driver.waitFor(1000);
        // The form is refused because the address is still empty, and the screen stays open.
        assertEquals("Invalid Address", ShadowToast.getTextOfLatestToast());
        assertEquals(OfflineTestFormActivity.class, driver.current().getClass());

        driver.type("#address", "12 MI Road, Jaipur");
        driver.tap("#proceed");
        driver.waitFor(1500);
        assertTrue(AppDriver.server().data().get("offline_registrations").toString().contains("12 MI Road, Jaipur"));
        // After a successful registration the form closes and the series list is back in front.
        assertEquals(TestSeriesActivity.class, driver.current().getClass());
    }

    /** G2: paying for a series goes to the gateway, which answers unpaid; the series' paid test stays locked. */
    @Test
    public void buyingASeriesThatIsNotPaidLeavesItsTestsLocked() throws Exception {
        openTestSeries();
        // The first Buy button belongs to series 702, whose order is checked below.
        driver.tap("#buy");
        driver.find("₹ 499.00");
        driver.tap("Pay now");
        driver.waitFor(2000);
        driver.tap("OK");
        // The order is stored with an empty coupon and the amount as a number, while the lead at
        // the next line keeps that amount in its remarks as text.
        assertTrue(AppDriver.server().data().get("orders").toString().contains("\"itemtype\":\"2\",\"itemid\":\"702\",\"coupon_code\":\"\",\"amount\":499.0"));
        assertTrue(AppDriver.server().data().get("leads").toString().contains("\"itemid\":\"702\",\"itemtype\":\"2\",\"remarks\":\"499.0\""));
        // The gateway answered unpaid, so no purchase of 702 was recorded.
        assertTrue(!AppDriver.server().data().get("test_purchases").toString().contains("\"itemid\":\"702\""));

        driver.tap("#view_demo");
        driver.waitFor(1500);
        View row = driver.find("Banking Mock 1");
        while (row.findViewById(R.id.attempt) == null) row = (View) row.getParent();
        // The lock on the paid test's row stays visible after the failed payment.
        assertEquals(View.VISIBLE, row.findViewById(R.id.lock).getVisibility());
        row.findViewById(R.id.attempt).performClick();
        driver.settle();
        // Tapping Attempt on a locked test shows a toast and does not open the test.
        assertEquals("You have to purchase the course to attempt this test", ShadowToast.getTextOfLatestToast());
        assertEquals(TestSeriesActivity.class, driver.current().getClass());
    }

    /** G3, G4: a free test of an unbought series opens; left midway, it resumes with its answer and the time left. */
    @Test
    public void freeTestOfAnUnboughtSeriesResumesWhereItWasLeft() throws Exception {
        openTestSeries();
        driver.tap("#view_demo");
        driver.waitFor(1500);
        driver.tap("Attempt");
        driver.waitFor(1500);
        driver.tap("#start_button");
        driver.tap("144");
        // The wait lets time pass and the answer be kept before the test is left midway.
        driver.waitFor(2000);
        backToHome();
        openTestSeries();
        driver.tap("#view_demo");
        driver.waitFor(1500);
        driver.tap("Resume Test");
        driver.waitFor(1500);
        assertEquals(TestActivity.class, driver.current().getClass());
        assertEquals("12 x 12 =", text("#question_text"));
        // Fixed-width, zero-padded times compare correctly as strings, for example "00:04:58"
        // sorts before "00:05:00".
        assertTrue(text("#timer_text").compareTo("00:05:00") < 0);
        driver.tap("#submit_button");
        driver.tap("Submit");
        driver.waitFor(2000);
        // The resumed answer counts, giving the full mark of this one-mark test.
        assertEquals("1.0/1.0", text("#your_score"));
    }
}
