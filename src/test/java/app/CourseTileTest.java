package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.run.AppDriver;
import com.examo.android.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.ApprovedTestimonialsActivity;
import com.tornevo.core.activity.CounsellingWebViewActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs C1-C3, C5, C7-C10, D4, D10: the course lists, teachers, offline centres and counselling the platform's tile home opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a screen tall enough to show the whole course list
public class CourseTileTest {
    private final AppDriver driver = new AppDriver(System.out);

    @Before
    public void startServer() throws Exception {
        AppDriver.server();
    }

    /** The platform turns its tile home on with one tile of the type (and a configuration value: section, key, value); Asha signs in and taps it. */
    private void openTile(String type, String... setting) throws Exception {
        JsonObject data = AppDriver.server().data();
        AppDriver.tileHome(type, "Open " + type);
        if (setting.length == 3) data.getAsJsonObject("configuration").getAsJsonObject(setting[0]).addProperty(setting[1], setting[2]);
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Open " + type);
        driver.waitFor(1500);
    }

    /** Job B1: with featured courses on, the tile home lists the featured courses. */
    @Test
    public void tileHomeListsTheFeaturedCourses() throws Exception {
        JsonObject data = AppDriver.server().data();
        AppDriver.tileHome("FREE_PAID_COURSE", "Free Courses");
        data.getAsJsonObject("configuration").getAsJsonObject("basic").addProperty("FEATURED_NORMAL_COURSES_IN_HOME", "1");
        driver.signIn("asha@example.com", "asha123");
        driver.waitFor(1500);
        assertTrue(driver.find("SSC CGL Complete Batch").isShown());
        assertEquals(0, CourseTest.count(driver, "Banking Foundation"));
    }

    /** Job H7: a testimonial on the tile home opens the testimonials, the tapped one first. */
    @Test
    public void aHomeTestimonialOpensTheTestimonials() throws Exception {
        AppDriver.tileHome("FREE_PAID_COURSE", "Free Courses");
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Meera Joshi");
        assertEquals(ApprovedTestimonialsActivity.class, driver.current().getClass());
        driver.find("The weekly mocks got me through SSC CGL.");
    }

    /** Job C1: the free-courses tile lists the server's free courses only. */
    @Test
    public void freeCoursesTileListsTheFreeCourses() throws Exception {
        openTile("FREE_PAID_COURSE");
        driver.find("Current Affairs Capsule");
        driver.find("Banking Foundation");
        assertEquals(0, CourseTest.count(driver, "SSC CGL Complete Batch"));
    }

    /** Job C2: the categories tile lists the exam categories of the catalogue; a category's tabs (All and its sub-categories) each list its courses of that sub-category. */
    @Test
    public void categoriesTileListsCategoriesAndTheirSubCategories() throws Exception {
        openTile("CATEGORIZED_COURSES");
        driver.find("SSC");
        driver.find("Railway");
        driver.tap("Banking");
        driver.waitFor(1500);
        driver.find("Quant");
        driver.find("Reasoning");
        ViewGroup pager = driver.current().findViewById(R.id.subcategory_viewpager);
        StringBuilder pages = new StringBuilder();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.append(((RecyclerView) pager.getChildAt(i).findViewById(R.id.recycler)).getAdapter().getItemCount());
        }
        assertEquals("21", pages.toString()); // All: Banking Foundation and Reasoning Crash Course; the next page, Quant: one
    }

    /** Jobs C3, C5: the folder-courses tile lists the paid courses, each card with only the buttons it answers; a course's details open with the server's description and price. */
    @Test
    public void folderCoursesTileListsCoursesAndOpensADetail() throws Exception {
        openTile("FOLDER_COURSES_FILTER_ONE");
        driver.find("Railway Group D");
        assertEquals(0, CourseTest.count(driver, "Banking Foundation"));
        assertEquals(0, CourseTest.count(driver, "Enroll") + CourseTest.count(driver, "#purchase_button") + CourseTest.count(driver, "Options"));
        driver.tap("#details_button");
        driver.waitFor(1500);
        assertEquals(FolderCourseDetailActivity.class, driver.current().getClass());
        assertEquals("Live and recorded classes for SSC CGL with weekly tests.", CourseTest.text(driver, "#description"));
        assertEquals("₹ 499", CourseTest.text(driver, "#price"));
    }

    /** Job C3: the folder-courses tile with the platform's exam filter lists that exam's courses only. */
    @Test
    public void folderCoursesTileListsOnlyItsFiltersCourses() throws Exception {
        openTile("FOLDER_COURSES_FILTER_ONE", "filterKey", "FOLDER_COURSES_FILTER_ONE_KEY", "Railway");
        driver.find("Railway Group D");
        assertEquals(0, CourseTest.count(driver, "SSC CGL Complete Batch") + CourseTest.count(driver, "Reasoning Crash Course"));
    }

    /** Job C3: the folder-level tile lists the top folders and courses; a folder opens its sub-folders and courses, Back goes up a level; a course opens to be bought, a bought one to its contents. */
    @Test
    public void folderLevelTileOpensFoldersAndTheirCourses() throws Exception {
        openTile("FOLDER_LEVEL_COURSES");
        driver.find("Banking");
        driver.tap("View"); // SSC
        driver.waitFor(1000);
        driver.tap("View"); // SSC CGL
        driver.waitFor(1000);
        driver.tap("SSC CGL Complete Batch");
        assertEquals(FolderCourseDetailActivity.class, driver.current().getClass());
        driver.back();
        driver.back();
        driver.waitFor(1000);
        driver.find("SSC CGL");
        assertEquals(0, CourseTest.count(driver, "SSC CGL Complete Batch"));
        driver.back();
        driver.waitFor(1000);
        driver.tap("View Details"); // Reasoning Crash Course, bought
        assertEquals(FolderCourseTabContentsActivity.class, driver.current().getClass());
    }

    /** Job C3: the folder-free-courses tile lists the free courses under the tile's title; enrolling in one posts its own notification. */
    @Test
    public void folderFreeCoursesTileListsTheFreeCourses() throws Exception {
        openTile("FOLDER_FREE_COURSE");
        assertEquals("Open FOLDER_FREE_COURSE", CourseTest.text(driver, "#title"));
        driver.find("Banking Foundation");
        assertEquals(0, CourseTest.count(driver, "Railway Group D"));
        driver.tap("View Details [2]");
        driver.tap("Enroll now");
        driver.waitFor(1000);
        List<Notification> posted = shadowOf(driver.current().getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Banking Foundation Purchased Successfully!", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** Job C7: the linked-courses tile lists the courses the server links to others. */
    @Test
    public void linkedCoursesTileListsTheLinkedCourses() throws Exception {
        openTile("LINKED_COURSES");
        driver.find("Railway Group D");
        assertEquals(0, CourseTest.count(driver, "SSC CGL Complete Batch"));
    }

    /** Job C8: the teachers tile lists the teachers; a teacher's tabs list the video courses, pen-drive products and drive courses the server names for them. */
    @Test
    public void teachersTileOpensATeachersCourses() throws Exception {
        openTile("TEACHERS");
        driver.find("Ravi Sharma");
        driver.tap("Meena Iyer");
        driver.waitFor(1500);
        assertEquals(TeacherDetailsActivity.class, driver.current().getClass());
        driver.find("Video Courses");
        driver.find("Reasoning Crash Course");
        driver.find("Logical Reasoning Workbook");
        driver.find("Banking Reasoning Drive Course");
        assertEquals(0, CourseTest.count(driver, "SSC CGL Complete Batch") + CourseTest.count(driver, "SSC Maths Pen-Drive Course"));
        // A rotation re-creates the screen; the teacher's video courses, products and drive courses are fetched again.
        driver.current().recreate();
        driver.waitFor(1500);
        driver.find("Reasoning Crash Course");
        driver.find("Logical Reasoning Workbook");
        driver.find("Banking Reasoning Drive Course");
        assertEquals(0, CourseTest.count(driver, "Quantitative Aptitude, 2026 edition"));
    }

    /** Job C8: a teacher's unbought video course opens its detail over the tabs, whose Buy Now opens the payment sheet; a bought one opens the course. */
    @Test
    public void teachersVideoCourseOpensItsDetailOrTheBoughtCourse() throws Exception {
        openTile("TEACHERS");
        driver.tap("Ravi Sharma");
        driver.waitFor(1500);
        driver.tap("SSC CGL Complete Batch");
        driver.waitFor(1500);
        assertEquals("₹ 499", CourseTest.text(driver, "#price"));
        assertFalse(driver.shows("#rupee_mrp")); // no MRP, so no sign of one
        driver.tap("#buy_course");
        driver.find("Pay now");
        driver.back();
        driver.back();
        driver.back();
        driver.tap("Meena Iyer");
        driver.waitFor(1500);
        driver.tap("Reasoning Crash Course");
        assertEquals(MyCourseActivity.class, driver.current().getClass());
    }

    /** Jobs C9, D1, D2: a drive course on a teacher's Google Drive tab is ordered from its detail at its price (credits ticked on its card's sheet stay there), and from its card at its price less its coupon, which its sheet shows, unpaid. */
    @Test
    public void googleDriveCoursesAreListedAndOrdered() throws Exception {
        openTile("TEACHERS");
        AppDriver.server().data().getAsJsonArray("coupons").add(com.google.gson.JsonParser.parseString("{\"couponCode\": \"DRIVE100\", "
                + "\"couponMessage\": \"Rs 100 off\", \"flatPrice\": \"100\", \"maxDiscount\": \"0\", \"item_type\": \"6\", \"item_id\": \"402\", \"expiryDate\": \"2099-12-31\"}"));
        driver.tap("Meena Iyer");
        driver.waitFor(1500);
        driver.tap("Google Drive Courses");
        driver.tap("Buy Course");
        driver.tap("#referral"); // credits ticked on one sheet are that sheet's only
        driver.back();
        driver.tap("View Details");
        driver.waitFor(1500);
        driver.tap("Buy Now");
        driver.find("Pay now");
        assertFalse(driver.shows("#referral")); // the detail's sheet takes no credits
        driver.tap("#razorpay_layout");
        driver.waitFor(1500);
        JsonArray orders = AppDriver.server().data().getAsJsonArray("orders");
        assertTrue(orders.get(orders.size() - 1).toString().contains("\"itemid\":\"402\",\"coupon_code\":\"\",\"amount\":999.0"));
        driver.tap("OK");
        driver.back();
        driver.tap("Buy Course");
        driver.tap("#apply_coupon");
        driver.type("#coupon_text", "DRIVE100");
        driver.tap("#submit_coupon");
        driver.waitFor(1000);
        assertEquals("₹ 899.00", CourseTest.text(driver, "#total"));
        driver.tap("#razorpay_layout");
        driver.waitFor(1500);
        driver.find("Payment failed. Please try again.");
        assertTrue(orders.get(orders.size() - 1).toString().contains("\"itemtype\":\"6\",\"itemid\":\"402\",\"coupon_code\":\"DRIVE100\",\"amount\":899.0"));
    }

    /** Job C10: the offline-centres tile lists the centres of the courses; a centre lists its courses; an unbought one asks to be bought, a bought one opens. */
    @Test
    public void offlineCentreCourseIsBoughtBeforeItOpens() throws Exception {
        openTile("OFFLINE_CENTRES");
        driver.find("Jaipur");
        driver.tap("Delhi");
        driver.waitFor(1500);
        driver.find("Rs. 199/-");
        assertEquals(0, CourseTest.count(driver, "SSC CGL Complete Batch"));
        driver.tap("Railway Group D");
        assertEquals("Railway Group D", CourseTest.text(driver, "#title"));
        driver.find("Pay now");
        driver.back();
        driver.tap("Reasoning Crash Course");
        assertEquals(MyCourseActivity.class, driver.current().getClass());
    }

    /** Job D10: a counselling session is ordered at its price and the gateway leaves it unpaid; a free session opens. */
    @Test
    public void counsellingIsPaidThroughTheGatewayUnpaidAndAFreeSessionOpens() throws Exception {
        openTile("COUNSELLING");
        driver.tap("Buy for ₹ 199");
        driver.tap("#razorpay_layout");
        driver.waitFor(1500);
        driver.find("Payment failed. Please try again.");
        JsonArray orders = AppDriver.server().data().getAsJsonArray("orders");
        assertTrue(orders.get(orders.size() - 1).toString().contains("\"itemtype\":\"8\",\"itemid\":\"1\""));
        assertFalse(AppDriver.server().data().getAsJsonArray("purchases").toString().contains("\"itemtype\":\"8\""));
        assertTrue(AppDriver.server().data().getAsJsonArray("leads").toString().contains("\"itemid\":\"1\",\"itemtype\":\"8\",\"remarks\":\"199.0\""));
        driver.tap("OK");
        driver.tap("View");
        assertEquals(CounsellingWebViewActivity.class, driver.current().getClass());
    }

    /** Job D4: pay-later asks the server for a transaction at the instalment amount; no provider can be had, so the app shows the refusal. */
    @Test
    public void payLaterEndsWithTheServersRefusal() throws Exception {
        openTile("COUNSELLING");
        driver.tap("Buy for ₹ 199");
        driver.tap("#bharatx_layout");
        driver.waitFor(1500);
        assertEquals("Pay later is not available right now", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.server().data().getAsJsonArray("paylater_requests").toString()
                .contains("\"item_type\":\"8\",\"item_id\":\"1\",\"amount\":\"99\""));
    }
}
