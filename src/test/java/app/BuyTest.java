package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import app.run.AppDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.MyCourseActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs D1, D2, D4-D8: buying a course through the gateway stand-in (unpaid), coupons, EMI, instalments, free enrolment, purchases, leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // a screen tall enough to show the whole course list
public class BuyTest {
    private final AppDriver driver = new AppDriver(System.out);

    @Before
    public void startServer() throws Exception {
        AppDriver.server();
    }

    private void openPaymentSheet() {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Paid Courses");
        driver.waitFor(1500);
        driver.tap("SSC CGL Complete Batch");
        driver.waitFor(1500);
        driver.tap("#buy_course");
        driver.waitFor(500);
    }

    private static JsonObject lastOrder() {
        JsonArray orders = server("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** The amount the app last handed the gateway: the lead it records after the gateway's answer. */
    private static String gatewayAmount() {
        JsonArray leads = server("leads");
        return leads.get(leads.size() - 1).getAsJsonObject().get("remarks").getAsString();
    }

    private void openCourse(String name) {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Paid Courses");
        driver.waitFor(1500);
        driver.scrollTo(name);
        driver.tap(name);
        driver.waitFor(1500);
        driver.tap("#buy_course");
    }

    private void pay() {
        driver.tap("#razorpay_layout");
        driver.waitFor(1500);
        driver.find("Payment failed. Please try again.");
    }

    private static JsonArray server(String table) {
        try {
            return AppDriver.server().data().getAsJsonArray(table);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Jobs D1, D8: the server creates the order, the gateway answers unpaid, the app shows its failed dialog and the server keeps the lead; nothing is bought. */
    @Test
    public void buyingACourseThroughTheGatewayEndsUnpaid() {
        openPaymentSheet();
        assertEquals("SSC CGL Complete Batch", ((TextView) driver.find("#title")).getText().toString());
        driver.tap("#razorpay_layout");
        driver.waitFor(1500);
        driver.find("Payment failed. Please try again.");
        assertEquals("101", lastOrder().get("itemid").getAsString());
        assertEquals(499.0, lastOrder().get("amount").getAsDouble(), 0.001);
        assertTrue(server("leads").toString().contains("\"itemid\":\"101\",\"itemtype\":\"1\",\"remarks\":\"499.0\""));
        assertFalse(server("purchases").toString().contains("\"itemid\":\"101\""));
    }

    /** Job D2: a wrong coupon is refused; the server's coupon, typed or a featured offer's, takes its discount off and the order is made at that price. */
    @Test
    public void couponIsRefusedOrAppliedAsTheServerSays() {
        openPaymentSheet();
        driver.tap("#apply_coupon");
        driver.type("#coupon_text", "WRONG1");
        driver.tap("#submit_coupon");
        driver.waitFor(1000);
        assertEquals("Invalid coupon code", ((TextView) driver.find("#coupon_message")).getText().toString());
        driver.tap("#apply_coupon");
        driver.type("#coupon_text", "save100");
        driver.tap("#submit_coupon");
        driver.waitFor(1000);
        assertEquals("₹ 399.00", ((TextView) driver.find("#total")).getText().toString());
        driver.tap("#razorpay_layout");
        driver.waitFor(1500);
        assertEquals("SAVE100", lastOrder().get("coupon_code").getAsString());
        assertEquals(399.0, lastOrder().get("amount").getAsDouble(), 0.001);
        driver.tap("OK");
        driver.tap("SAVE100"); // the detail's featured offer opens the sheet with its coupon applied
        driver.waitFor(1000);
        assertEquals("₹ 399.00", ((TextView) driver.find("#total")).getText().toString());
    }

    /** Job D5: a course with pricing plans asks for a plan first; the order is made at the chosen plan's price. */
    @Test
    public void chosenPricingPlanIsOrderedAtItsPrice() {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Paid Courses");
        driver.waitFor(1500);
        driver.tap("Railway Group D");
        driver.waitFor(1500);
        driver.tap("#buy_course");
        driver.tap("₹ 349");
        driver.tap("#razorpay_layout");
        driver.waitFor(1500);
        assertEquals("52", lastOrder().get("pricing_plan_id").getAsString());
        assertEquals(349.0, lastOrder().get("amount").getAsDouble(), 0.001);
        assertEquals("349.0", gatewayAmount());
    }

    /** Job D5: ticked up-sells are added to the course on the list, the payment sheet, the server's order and at the gateway alike. */
    @Test
    public void tickedUpSellIsPaidWithTheCourse() {
        openCourse("SSC CHSL Batch");
        assertEquals("Total Price : ₹ 499", ((TextView) driver.find("#final_price")).getText().toString());
        driver.tap("#check_box");
        assertEquals("Total Price : ₹ 699", ((TextView) driver.find("#final_price")).getText().toString());
        driver.tap("#proceed");
        assertEquals("₹ 699.00", ((TextView) driver.find("#price")).getText().toString());
        pay();
        assertEquals("21", lastOrder().get("upsell_items").getAsString());
        assertEquals(699.0, lastOrder().get("amount").getAsDouble(), 0.001);
        assertEquals("699.0", gatewayAmount());
    }

    /** Job D5: the study-material add-on's Skip pays for the course alone, its Buy adds the material's offer price. */
    @Test
    public void studyMaterialAddOnIsPaidOnlyWhenBought() {
        openCourse("SSC GD Constable Batch");
        driver.tap("Skip");
        assertEquals("₹ 399.00", ((TextView) driver.find("#price")).getText().toString());
        pay();
        assertEquals(399.0, lastOrder().get("amount").getAsDouble(), 0.001);
        assertEquals("399.0", gatewayAmount());
        driver.tap("OK");
        driver.tap("#buy_course");
        driver.tap("Buy");
        assertEquals("₹ 599.00", ((TextView) driver.find("#price")).getText().toString());
        pay();
        assertEquals("1", lastOrder().get("is_studymaterial_selected").getAsString());
        assertEquals(599.0, lastOrder().get("amount").getAsDouble(), 0.001);
        assertEquals("599.0", gatewayAmount());
    }

    /** Jobs D1, D2, D5: the plan and the credits chosen for one purchase don't price the next, of notes on another screen. */
    @Test
    public void aPlanAndCreditsChosenForOnePurchaseDoNotPriceTheNext() {
        openCourse("Railway Group D");
        driver.tap("₹ 349");
        driver.tap("Use Credits : ₹ 50.0");
        pay();
        assertEquals("299.0", gatewayAmount());
        driver.tap("OK");
        driver.back();
        driver.back();
        driver.tap("Study Material");
        driver.waitFor(1500);
        driver.tap("Buy");
        assertEquals("₹ 199.00", ((TextView) driver.find("#price")).getText().toString());
        pay();
        assertEquals("-1", lastOrder().get("pricing_plan_id").getAsString());
        assertEquals(199.0, lastOrder().get("amount").getAsDouble(), 0.001);
        assertEquals("199.0", gatewayAmount());
    }

    /** Job D6: enrolling in a free course is recorded by the server, and the list then offers to view it; the course lists its lectures. */
    @Test
    public void freeCourseEnrolmentIsRecordedAndShown() {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Paid Courses");
        driver.waitFor(1500);
        driver.tap("#free [2]"); // Banking Foundation's
        driver.waitFor(1000);
        assertEquals("Transaction successful", ShadowToast.getTextOfLatestToast());
        assertTrue(server("purchases").toString().contains("\"userid\":\"1\",\"itemtype\":\"1\",\"itemid\":\"102\""));
        driver.back();
        driver.tap("Paid Courses");
        driver.waitFor(1500);
        driver.tap("View Course");
        driver.waitFor(1500);
        driver.tap("View Course"); // the detail's
        driver.waitFor(1500);
        driver.tap("Quantitative Aptitude");
        driver.waitFor(1500);
        driver.find("Averages: the basics");
    }

    /** Job D5: a course's instalments are listed with their prices; the selected one is ordered at its price, and the gateway leaves it unpaid. */
    @Test
    public void selectedInstallmentIsOrderedAtItsPrice() {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Paid Courses");
        driver.waitFor(1500);
        driver.tap("Buy with Installment");
        driver.find("Price : ₹249.50");
        driver.tap("Installment No : 1");
        driver.tap("#pay_button");
        driver.tap("#razorpay_layout");
        driver.waitFor(1500);
        driver.find("Payment failed. Please try again.");
        assertEquals("1", lastOrder().get("installment_no").getAsString());
        assertEquals(249.5, lastOrder().get("amount").getAsDouble(), 0.001);
    }

    /** Job D7: My Purchases lists what the server recorded as bought, and View opens it; a course whose validity can be extended offers the extension at its price; the order is an extension, the gateway leaves it unpaid. */
    @Test
    public void myPurchasesListsTheServersRecordAndOrdersAnExtension() {
        driver.signIn("asha@example.com", "asha123");
        CourseTest.openDrawer(driver);
        driver.tap("My Purchases");
        driver.waitFor(1000);
        assertTrue(AppDriver.serverLog().contains("GET /get/get_all_purchases -> 200"));
        driver.tap("View");
        assertEquals(MyCourseActivity.class, driver.current().getClass());
        assertEquals("104", driver.current().getIntent().getStringExtra("courseid"));
        driver.back();
        driver.tap("Reasoning Crash Course");
        assertEquals("₹ 149.00", ((TextView) driver.find("#price")).getText().toString());
        pay();
        assertEquals("104", lastOrder().get("itemid").getAsString());
        assertEquals("1", lastOrder().get("is_extended").getAsString());
        assertEquals(149.0, lastOrder().get("amount").getAsDouble(), 0.001);
        assertEquals("149.0", gatewayAmount());
    }

    /** Job D2: the credits the user's details give at sign-in are shown under Refer & Earn and offered on the payment sheet; used, they come off the order and the gateway's amount alike. */
    @Test
    public void referralCreditsFromTheUserDetailsAreUsedOnTheSheet() {
        driver.signIn("asha@example.com", "asha123");
        HomeTest.tapDrawerEntry(driver, "Refer and Earn");
        assertEquals("₹ 50", ((TextView) driver.find("#referral_credits")).getText().toString());
        driver.back();
        driver.tap("Paid Courses");
        driver.waitFor(1500);
        driver.tap("SSC CGL Complete Batch");
        driver.waitFor(1500);
        driver.tap("#buy_course");
        driver.tap("Use Credits : ₹ 50.0");
        assertEquals("₹ 449.00", ((TextView) driver.find("#total")).getText().toString());
        pay();
        assertEquals(449.0, lastOrder().get("amount").getAsDouble(), 0.001);
        assertEquals("449.0", gatewayAmount());
    }

    /** Job D4: EMI is asked for from the course detail with the user's details; the server keeps the request and its answer is shown. */
    @Test
    public void emiRequestIsSentFromTheCourseDetail() {
        driver.signIn("asha@example.com", "asha123");
        driver.tap("Paid Courses");
        driver.waitFor(1500);
        driver.tap("SSC CGL Complete Batch");
        driver.waitFor(1000);
        driver.tap("#request_emi");
        assertEquals("asha@example.com", ((TextView) driver.find("#email_input")).getText().toString());
        driver.tap("#submit");
        driver.waitFor(1000);
        driver.find("EMI request received: we will call 9876543210 about SSC CGL Complete Batch");
        assertTrue(server("emi_requests").toString().contains("\"itemid\":\"101\",\"name\":\"Asha Verma\""));
    }

    /** Job D3: with Play billing offered, the payment sheet's Play option reaches the billing library, which has no billing service here: the app shows its error and no order is made. */
    @Test
    public void playBillingEndsUnpaidWithoutAService() throws Exception {
        JsonObject basic = AppDriver.server().data().getAsJsonObject("configuration").getAsJsonObject("basic");
        basic.addProperty("GOOGLE_PLAY_BILLING", "1");
        try {
            openPaymentSheet();
            int orders = server("orders").size();
            driver.tap("#play_billing");
            driver.waitFor(1000);
            assertEquals("Billing service unavailable on device.", ShadowToast.getTextOfLatestToast());
            assertEquals(orders, server("orders").size());
        } finally {
            basic.addProperty("GOOGLE_PLAY_BILLING", "0");
        }
    }
}
