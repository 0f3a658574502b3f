package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.run.AppDriver;
import com.tornevo.core.activity.CourseActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs C1, C4: the course catalogue from the home screen's Paid Courses tile, and a course's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a screen tall enough to show the whole course list
public class CourseTest {
    private final AppDriver driver = new AppDriver(System.out);

    @Before
    public void startServer() throws Exception {
        AppDriver.server();
    }

    /** Job C1: the paid-courses tile lists the server's courses with their prices and the free enrolment button. */
    @Test
    public void paidCoursesTileListsTheServersCourses() {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Paid Courses");
        driver.waitFor(1500);
        assertEquals(CourseActivity.class, driver.current().getClass());
        assertTrue(AppDriver.serverLog().contains("GET /get/courselist -> 200"));
        assertEquals("₹ 499", text("#course_price"));
        driver.find("Banking Foundation");
        driver.find("Enroll for Free");
    }

    /** Job C4: a course card opens the course's detail with its faculty and featured offer from the server. */
    @Test
    public void courseCardOpensDetailWithFacultyAndOffers() {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Paid Courses");
        driver.waitFor(1500);
        driver.tap("SSC CGL Complete Batch");
        driver.waitFor(1500);
        assertEquals("Live and recorded classes for SSC CGL with weekly tests.", text("#description"));
        assertEquals("Ravi Sharma", text("#faculty_name"));
        assertEquals("SAVE100", text("#coupon"));
        driver.find("Buy Now");
    }

    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
