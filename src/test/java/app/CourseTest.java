package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import app.run.AppDriver;
import com.examo.android.R;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.EligibilityCalculatorResultActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.StudyPassActivity;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs C1, C4, C6, C11: the course catalogue from the home screen's Paid Courses tile, a course's detail, the eligibility calculator and a course demo; the study pass. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a screen tall enough to show the whole course list
public class CourseTest {
    private final AppDriver driver = new AppDriver(System.out);

    @Before
    public void startServer() throws Exception {
        AppDriver.server();
    }

    /** Job C1: the paid-courses tile lists the server's courses with their prices and the free enrolment button; a free course's detail reads Free. */
    @Test
    public void paidCoursesTileListsTheServersCourses() {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Paid Courses");
        driver.waitFor(1500);
        assertEquals(CourseActivity.class, driver.current().getClass());
        assertTrue(AppDriver.serverLog().contains("GET /get/courselist -> 200"));
        assertEquals("₹ 499", text(driver, "#course_price"));
        driver.find("Enroll for Free");
        driver.tap("Banking Foundation");
        driver.waitFor(1500);
        assertEquals("Free", text(driver, "#price"));
    }

    /** Job C1: on the platform's alternate course style the bottom bar's Courses opens that style's course list, where a free course is not bought. */
    @Test
    public void coursesTabOnTheAlternateStyleListsThePaidCourses() throws Exception {
        AppDriver.server().data().getAsJsonObject("configuration").getAsJsonObject("course").addProperty("EXAMPUR_STYLE_PAID_COURSE", "1");
        driver.signIn("asha@example.com", "asha123");
        driver.tap("#nav_courses");
        driver.waitFor(1500);
        assertEquals(ExampurStyleCourseActivity.class, driver.current().getClass());
        driver.find("SSC CGL Complete Batch");
        driver.tap("View Details [2]"); // Current Affairs Capsule, a free course: not for sale
        assertEquals("Invalid price", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.shows("Pay now"));
    }

    /** Job C1: the home's Courses tab lists the server's featured courses only. */
    @Test
    public void coursesTabListsTheFeaturedCourses() {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("#nav_courses");
        driver.waitFor(1000);
        driver.find("SSC CGL Complete Batch");
        assertEquals(0, count(driver, "Banking Foundation"));
    }

    /** Job C1: My Courses without a course offers Browse courses, which opens the Courses tab's catalogue. */
    @Test
    public void browseCoursesOpensTheCatalogue() {
        driver.signIn("omar@example.com", "omar123");
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        driver.tap("Browse courses");
        driver.waitFor(1000);
        driver.find("SSC CGL Complete Batch");
        assertEquals(0, count(driver, "Banking Foundation"));
    }

    /** Job C4: a course card opens the course's detail with its faculty and featured offer from the server; the detail hides the list (an opaque background) and takes the touches that would reach it; its Buy Now sells its course. */
    @Test
    public void courseCardOpensDetailWithFacultyAndOffers() {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Paid Courses");
        driver.waitFor(1500);
        driver.tap("SSC CGL Complete Batch");
        driver.waitFor(1500);
        assertEquals("Live and recorded classes for SSC CGL with weekly tests.", text(driver, "#description"));
        assertEquals("Ravi Sharma", text(driver, "#faculty_name"));
        assertEquals("SAVE100", text(driver, "#coupon"));
        android.view.View detail = ((CourseActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("CourseDetailFragment3").getView();
        assertTrue(detail.isOpaque());
        assertTrue(detail.isClickable());
        driver.tap("#buy_course");
        driver.find("₹ 499.00");
    }

    /** Job C11: from the drawer, the calculator's answers (state, attempts, date of birth) list the courses the server finds them eligible for. */
    @Test
    public void eligibilityCalculatorListsTheEligibleCourses() {
        calculateEligibility();
        assertEquals(EligibilityCalculatorResultActivity.class, driver.current().getClass());
        driver.find("SSC CGL Complete Batch");
        driver.find("Banking Foundation");
        assertEquals(0, count(driver, "Current Affairs Capsule"));
    }

    /** Job C6: an eligible course opens its page; a demo is requested for a number, a wrong code is refused and the right one opens the demo. */
    @Test
    public void courseDemoIsRequestedAndUnlockedByTheRightCode() {
        String code = requestDemo("9811122233");
        assertEquals(SliderCourseActivity.class, driver.current().getClass());
        enterDemoCode(code.equals("0000") ? "1111" : "0000");
        assertEquals("Wrong demo code", ShadowToast.getTextOfLatestToast());
        enterDemoCode(code);
        assertEquals(MyCourseActivity.class, driver.current().getClass());
    }

    /** Job C6: with the platform's Demo tab on, the unlocked demo lists its course's free lecture, which plays. */
    @Test
    public void demoTabListsTheCoursesFreeLectureWhichPlays() throws Exception {
        AppDriver.server().data().getAsJsonObject("configuration").getAsJsonObject("course").addProperty("ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED", "1");
        enterDemoCode(requestDemo("9811122244"));
        driver.tap("Tenses: a free demo lecture");
        driver.waitFor(1500);
        assertTrue(AppDriver.serverLog().contains("GET /videos/9301/720p.mp4 -> 200"));
    }

    /** The drawer's Study Pass lists the server's passes; a pass opens its courses in its category tabs, from the pass's own API; a course opens its detail, whose Buy Now is ordered and reaches the gateway. */
    @Test
    public void studyPassOpensAPassesCoursesByCategory() {
        driver.signIn("asha@example.com", "asha123");
        openDrawer(driver);
        driver.tap("Study Pass");
        driver.waitFor(1500);
        driver.find("Vikram Das Academy");
        driver.tap("Kavita Rao Classes");
        driver.waitFor(1500);
        assertEquals(StudyPassActivity.class, driver.current().getClass());
        driver.tap("State PSC");
        assertEquals(0, count(driver, "Railway Maths Sprint"));
        driver.tap("State PSC History Notes");
        driver.tap("#buy_course");
        driver.tap("#razorpay_layout");
        driver.waitFor(1500);
        driver.find("Payment failed. Please try again.");
    }

    private void calculateEligibility() {
        driver.signIn("asha@example.com", "asha123");
        openDrawer(driver);
        driver.tap("Eligibility Calculator");
        driver.type("#state_input", "Rajasthan");
        driver.tap("#submit_button");
        driver.type("#attempt_history_input", "1");
        driver.tap("#dob_text");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2000, 0, 15);
        driver.tap("OK");
        driver.tap("#calculate_button");
        driver.tap("#check_button");
        driver.waitFor(1500);
    }

    /** Taps the home's drawer button and lets the drawer open. */
    static void openDrawer(AppDriver driver) {
        ViewGroup toolbar = driver.current().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // The drawer slides open on drawing frames, which Robolectric doesn't draw: it is put at its open end.
        driver.waitFor(400); // the drawer that the last tap closed has slid shut
        ((DrawerLayout) driver.current().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        driver.waitFor(300);
    }

    /** Opens the first eligible course and requests its demo for the number (one a test: the log keeps each SMS); the code sent. */
    private String requestDemo(String number) {
        calculateEligibility();
        driver.tap("#prepareNow");
        driver.waitFor(1000);
        driver.tap("#request_demo");
        driver.type("#number", number);
        driver.tap("#submit_request");
        driver.waitFor(1000);
        Matcher sms = Pattern.compile("to " + number + ": your demo code is (\\d{4})").matcher(AppDriver.serverLog());
        assertTrue(sms.find());
        return sms.group(1);
    }

    /** Types the code into the demo-code dialog (which stays open under the progress dialogs the requests show) and submits it. */
    private void enterDemoCode(String code) {
        Dialog codeDialog = ((SliderCourseActivity) driver.current()).alertDialog;
        ((EditText) ((ViewGroup) codeDialog.findViewById(R.id.otp_view)).getChildAt(0)).setText(code);
        codeDialog.findViewById(R.id.otp_submit).performClick();
        driver.waitFor(1000);
    }

    static int count(AppDriver driver, String text) {
        return driver.shows(text) ? 1 : 0;
    }

    static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
