/*
 * Robolectric tests for the book store and for the tile-home sections, run against the stub
 * server. Before signing in, each test writes the server data it needs: a single tile through
 * AppDriver.tileHome, or a slider banner that names book 701. The checkout tests then follow a
 * fixed order. They pick a quantity and tap Buy, verify a pin code, fill the address, and reach
 * the payment sheet. The stub gateway reports a failed payment, so the tests check what the server
 * recorded: the order, a lead, and no book order.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.run.AppDriver;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The book store, which a banner of the home's slider opens, and the sections of the platform's tile home
 * (blogs, the exam-special videos of current affairs) that the fixed home grid does not show.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets a fresh driver.
     */
    private final AppDriver driver = new AppDriver(System.out);

    @Before
    public void startServer() throws Exception {
        AppDriver.server();
    }

    /** The platform turns its tile home on with one tile; Asha signs in and taps it. */
    private void openTile(String type, String title) throws Exception {
        // The tile is set up before sign-in, so the home shown after signing in carries it.
        AppDriver.tileHome(type, title);
        driver.signIn("asha@example.com", "asha123");
        driver.tap(title);
        driver.waitFor(1500);
    }

    /** The platform's slider advertises book 701 (a banner of type 20 names a store item); Asha opens it and buys. */
    private void openCheckout() throws Exception {
        // One copy maps to spinner index 0 in the overload below.
        openCheckout(1);
    }

    private void openCheckout(int copies) throws Exception {
        // The slider is replaced by one banner with typeflag 20 and item 701, and tapping the
        // slider image opens that item in the store.
        AppDriver.server().data().add("slider", JsonParser.parseString(
                "[{\"title\": \"New books\", \"image\": \"\", \"typeflag\": \"20\", \"itemid\": \"701\", \"url\": \"\"}]"));
        driver.signIn("asha@example.com", "asha123");
        driver.tap("#iv_auto_image_slider");
        driver.waitFor(1500);
        assertEquals(StoreActivity.class, driver.current().getClass());
        assertEquals("Quantitative Aptitude, 2026 edition", ((TextView) driver.find("#productName")).getText().toString());
        ((Spinner) driver.find("#productQuantity")).setSelection(copies - 1);
        // Settling after the selection lets the chosen quantity take effect before Buy is tapped.
        driver.settle();
        driver.tap("#buyBtn");
        driver.waitFor(1000);
    }

    /**
     * The status text must match exactly, for the delivered and the undelivered messages alike.
     */
    private void verifyPinCode(String pincode, String answer) {
        driver.type("#userPinCode", pincode);
        driver.tap("#verify_pincode");
        driver.waitFor(1000);
        assertEquals(answer, ((TextView) driver.find("#pincode_status")).getText().toString());
    }

    /**
     * Name and phone are parameters so that tests can blank the name or shorten the phone; the
     * other fields and state index 5 are the same in every call.
     */
    private void checkOut(String name, String phone) {
        driver.type("#userName", name);
        driver.type("#userAddress", "12 Park Street");
        driver.type("#userCareOf", "Ravi Verma");
        driver.type("#userCity", "New Delhi");
        driver.type("#userPost", "Connaught Place");
        driver.type("#userPhone", phone);
        ((Spinner) driver.find("#userState")).setSelection(5);
        driver.tap("#checkOutBtn");
        driver.waitFor(1000);
    }

    /** Job D9: two copies of a book from the slider are checked out to a delivered pin code at twice its price and paid through the gateway, which leaves them unpaid and unshipped. */
    @Test
    public void aBookFromTheSliderIsCheckedOutToADeliveredPinCode() throws Exception {
        // Two copies select spinner index 1; at 350 per copy (as the Books tile shows) the total
        // is 2 × 350 = 700, shown as "₹ 700.00" and sent as amount 700.0.
        openCheckout(2);
        verifyPinCode("110001", "Delivery available at 110001");
        checkOut("Asha Verma", "9876543210");
        StoreActivity store = (StoreActivity) driver.current();
        // The payment sheet opens only after a checkout that passes its checks.
        assertTrue(store.paymentsDialog.isShowing());
        assertEquals("701", store.storeOrderModel.getProductId());
        assertEquals("₹ 700.00", ((TextView) driver.find("#price")).getText().toString());
        driver.tap("#razorpay_layout");
        driver.waitFor(1500);
        driver.find("Payment failed. Please try again.");
        JsonArray orders = AppDriver.server().data().getAsJsonArray("orders");
        // Only the last order is read, so orders already in the server data do not count.
        assertTrue(orders.get(orders.size() - 1).toString().contains("\"itemtype\":\"4\",\"itemid\":\"701\",\"coupon_code\":\"\",\"amount\":700.0"));
        // The lead holds the item, its type and the amount as the string "700.0".
        assertTrue(AppDriver.server().data().getAsJsonArray("leads").toString().contains("\"itemid\":\"701\",\"itemtype\":\"4\",\"remarks\":\"700.0\""));
        // With the payment failed, no book order exists.
        assertEquals(0, AppDriver.server().data().getAsJsonArray("book_orders").size());
    }

    /** The checkout asks for a pin code the store delivers to, every address field and a 10-digit phone. */
    @Test
    public void theCheckoutRefusesAnUndeliveredPinCodeAndAnIncompleteAddress() throws Exception {
        openCheckout();
        // Checking out before any pin code is verified is refused with the pin-code message.
        checkOut("Asha Verma", "9876543210");
        assertTrue(driver.find("Enter Valid Pincode").isShown());
        verifyPinCode("999999", "No delivery at 999999 yet");
        verifyPinCode("110001", "Delivery available at 110001");
        // With a delivered pin code verified, a blank name fails the field check, and a 5-digit
        // phone fails the phone check next.
        checkOut("", "9876543210");
        assertTrue(driver.find("All fields are mandatory").isShown());
        checkOut("Asha Verma", "98765");
        assertTrue(driver.find("Please enter a 10 digit phone number").isShown());
        // None of the refused checkouts created the payment sheet.
        assertNull(((StoreActivity) driver.current()).paymentsDialog);
    }

    @Test
    public void theBooksTileListsTheStoreAndOpensABookInTheStore() throws Exception {
        openTile("ONLY_BOOKS", "Books");
        // The Books tile opens the study-material screen, which lists store items; tapping one
        // opens it in the store.
        assertEquals(StudyMaterialActivity.class, driver.current().getClass());
        driver.tap("Quantitative Aptitude, 2026 edition");
        driver.waitFor(1500);
        assertEquals(StoreActivity.class, driver.current().getClass());
        assertEquals("Quantitative Aptitude, 2026 edition", ((TextView) driver.find("#productName")).getText().toString());
        // For one copy the total has no decimals: "₹ 350".
        assertEquals("₹ 350", ((TextView) driver.find("#productTotal")).getText().toString());
    }

    @Test
    public void theBookCategoriesTileNarrowsTheStoreByCategoryAndSubCategory() throws Exception {
        openTile("CATEGORIZED_BOOKS", "Book Categories");
        assertTrue(driver.find("General Studies").isShown());
        // Choosing Aptitude shows its sub-categories, and choosing Reasoning narrows the list to
        // exactly one book.
        driver.tap("Aptitude");
        driver.waitFor(1000);
        assertTrue(driver.find("Quantitative").isShown());
        driver.tap("Reasoning");
        driver.waitFor(1000);
        assertTrue(driver.find("Logical Reasoning Workbook").isShown());
        assertEquals(1, ((RecyclerView) driver.find("#storeRecycler")).getAdapter().getItemCount());
    }

    @Test
    public void aBlogTileListsTheArticlesAndOpensOneInTheWebPage() throws Exception {
        openTile("BLOG", "Blogs");
        assertEquals(BlogActivity.class, driver.current().getClass());
        driver.tap("November 2026 monthly digest");
        driver.waitFor(1000);
        // The article opens as a fragment tagged "WebViewFragment"; its "url" argument is the
        // server's base URL plus the file path.
        Fragment page = ((FragmentActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("WebViewFragment");
        assertEquals(AppDriver.server().baseUrl() + "files/reading/current-affairs-2026-11.pdf", page.getArguments().getString("url"));
        // Back closes the web page and returns to the blog list, which still shows the article.
        driver.back();
        assertEquals(BlogActivity.class, driver.current().getClass());
        assertTrue(driver.find("November 2026 monthly digest").isShown());
    }

    @Test
    public void anExamSpecialVideoOfCurrentAffairsOpensInThePlayer() throws Exception {
        openTile("CURRENT_AFFAIRS", "Current Affairs");
        driver.tap("Videos");
        driver.waitFor(1000);
        // The server's one video is its last page: no loading row stays under it.
        assertEquals(1, ((RecyclerView) driver.find("#rv_live")).getAdapter().getItemCount());
        // The activity is captured before the click, so the intent it starts can be read from it
        // afterwards.
        Activity affairs = driver.current();
        HomeTest.click(driver.find("SSC CGL special: polity revision"));
        // getNextStartedActivity returns the intent that was started without following it, so the
        // player is checked by class name and by its "url" extra.
        Intent player = shadowOf(affairs).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=abcdefghijk", player.getStringExtra("url"));
    }
}
