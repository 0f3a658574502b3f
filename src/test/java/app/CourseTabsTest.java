package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.run.AppDriver;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FolderCourseChatRoomsActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs H4, H8 and G3 from a purchased course's tabs. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabsTest {
    private AppDriver driver;

    @Before
    public void signIn() throws Exception {
        AppDriver.server();
        driver = new AppDriver(System.out);
        driver.signIn("asha@example.com", "asha123");
    }

    /** Job H4: the course's chat room button lists the rooms the platform made; Asha writes in one and sees her message listed. */
    @Test
    public void sendsAMessageInACourseChatRoom() {
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        driver.scrollTo("Reasoning Crash Course");
        driver.tap("Reasoning Crash Course");
        driver.waitFor(1500);
        driver.tap("#chat_room");
        driver.waitFor(1000);
        assertEquals(FolderCourseChatRoomsActivity.class, driver.current().getClass());
        driver.find("Exam day questions");
        driver.tap("Seating arrangement");
        driver.waitFor(1000);
        assertEquals(FolderCourseChatActivity.class, driver.current().getClass());
        driver.find("Post your seating puzzles here; I answer every evening.");
        driver.type("#comment_input", "Is there a class on Sunday?");
        driver.tap("#post_reply");
        driver.waitFor(1000);
        driver.find("Is there a class on Sunday?");
    }

    /** Job H8: the course's request button opens the form; an empty field is refused, a filled form is kept by the server. */
    @Test
    public void requestsARevisionClass() throws Exception {
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        driver.scrollTo("Reasoning Crash Course");
        driver.tap("Reasoning Crash Course");
        driver.waitFor(1500);
        driver.tap("#requestFormFAB");
        driver.type("#requestFromExam", "Bank PO");
        driver.type("#requestFromSubject", "Reasoning");
        driver.type("#requestFromTopic", "Seating arrangement");
        driver.tap("#submitRequest");
        assertEquals("Comment Field is Missing", ShadowToast.getTextOfLatestToast());
        driver.type("#requestFromComment", "Circular seating with two rows, please");
        driver.tap("#submitRequest");
        driver.waitFor(1500);
        assertEquals("Your request has been sent", ShadowToast.getTextOfLatestToast());
        JsonObject kept = AppDriver.server().data().getAsJsonArray("revisionRequests").get(0).getAsJsonObject();
        assertEquals("104", kept.get("courseId").getAsString());
        assertEquals("Seating arrangement", kept.get("topic").getAsString());
        driver.back();
        driver.find("#chat_room");
    }

    /** Job G3: the purchased course's test tab lists the course's own series; a series opens on its subjects. */
    @Test
    public void courseTestTabOpensItsSeriesSubjects() {
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        driver.scrollTo("Reasoning Crash Course");
        driver.tap("Reasoning Crash Course");
        driver.waitFor(1500);
        driver.tap("Tests");
        driver.waitFor(1000);
        assertTrue(AppDriver.serverLog().contains("GET /get/test_seriesbycourseid -> 200"));
        assertFalse(driver.shows("SSC CGL Series"));
        driver.tap("Banking PO Full Series");
        driver.waitFor(1500);
        assertEquals(TestSeriesSubjectActivity.class, driver.current().getClass());
        driver.find("Quantitative Aptitude");
        driver.tap("Reasoning");
        driver.waitFor(1500);
        // G3: only the subject's tests are listed.
        driver.find("Banking Mock 1");
        assertFalse(driver.shows("Banking Free Sample"));
    }
}
