package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.run.AppDriver;
import com.google.firebase.database.FirebaseDatabase;
import com.tornevo.core.activity.FolderCourseChatActivity;
import com.tornevo.core.activity.FolderCourseChatRoomsActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs H4 and G3 from a purchased course's tabs. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabsTest {
    private AppDriver driver;

    @Before
    public void signIn() throws Exception {
        AppDriver.server();
        driver = new AppDriver(System.out);
        driver.signIn("asha@example.com", "asha123");
    }

    /** Job H4: the course's chat room button lists its rooms; Asha writes in one and sees her message listed. */
    @Test
    public void sendsAMessageInACourseChatRoom() {
        // The platform's admin opens a room for the course in the realtime database.
        Map<String, Object> room = new HashMap<>();
        room.put("room_name", "Puzzle practice");
        room.put("room_image", "");
        room.put("created_at", "1796119200000");
        FirebaseDatabase.getInstance().getReference("chatRooms").child("courses").child("104").child("r1").setValue(room);
        driver.tap("#nav_my_courses");
        driver.waitFor(1500);
        driver.scrollTo("Reasoning Crash Course");
        driver.tap("Reasoning Crash Course");
        driver.waitFor(1500);
        driver.tap("#chat_room");
        driver.waitFor(1000);
        assertEquals(FolderCourseChatRoomsActivity.class, driver.current().getClass());
        driver.tap("Puzzle practice");
        driver.waitFor(1000);
        assertEquals(FolderCourseChatActivity.class, driver.current().getClass());
        driver.type("#comment_input", "Is there a class on Sunday?");
        driver.tap("#post_reply");
        driver.waitFor(1000);
        driver.find("Is there a class on Sunday?");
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
