/*
 * Runs the signed-in app under Robolectric through its extra sections: current affairs, blogs, job
 * alerts, quick links, QR codes, help requests, shared links, referrals and the tutorial. Each
 * test starts from the tile home that signIn sets up, moves through screens with AppDriver taps
 * and waits, then checks the activity reached, the extras it was started with, the latest toast,
 * or the shared server's log. Share buttons are checked by taking the next activity started from
 * the screen that launched it and reading the share intent wrapped in its EXTRA_INTENT. The click
 * and tapDrawerEntry helpers come from HomeTest, and the photo picker comes from DoubtTest.
 */
package app;

import static app.HomeTest.click;
import static app.HomeTest.tapDrawerEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import app.run.AppDriver;
import com.tornevo.core.activity.AppTutorialActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyHelpActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.ReferralActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.WebViewActivity;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs I1-I4 and J1-J3: current affairs, blogs, job alerts, links and QR codes, help, sharing, the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {
    /**
     * A new driver is made for each test in signIn, after the tile home is configured.
     */
    private AppDriver driver;

    @Before
    public void signIn() throws Exception {
        // Arguments come in key and title pairs, giving six tiles. They are set before the driver
        // is built, and each test opens its section by tapping one of these titles.
        AppDriver.tileHome("CURRENT_AFFAIRS", "Current Affairs", "CURRENT_AFFAIRS_BYTES", "Bytes", "NEW_BLOG", "Blogs",
                "JOB_ALERTS", "Job Alerts", "QUICK_LINKS", "Quick Links", "QR_CODE", "QR Code");
        driver = new AppDriver(System.out);
        driver.signIn("asha@example.com", "asha123");
    }

    /** A tap on the platform's tile home (the tiles of these jobs) and its section's list loading. */
    private void openTile(String title) {
        driver.tap(title);
        // The fixed wait lets the section's list arrive from the server before callers look for
        // its rows.
        driver.waitFor(1500);
    }

    @Test
    public void currentAffairsShowTheDailyMonthlyAndByteLists() throws Exception {
        openTile("Current Affairs");
        assertEquals(CurrentAffairsActivity.class, driver.current().getClass());
        driver.tap("RBI keeps the repo rate unchanged");
        // The longer wait covers fetching and rendering the PDF before its page count is read.
        driver.waitFor(2500);
        // The url extra is the server's base URL joined with the file path, so the viewer reads
        // from the same test server.
        assertEquals(AppDriver.server().baseUrl() + "files/reading/current-affairs-repo-rate.pdf", driver.current().getIntent().getStringExtra("url"));
        assertEquals(1, ((PdfViewerActivity) driver.current()).binding.pdfView.getPageCount());
        driver.back();
        driver.tap("November 2026 monthly digest");
        driver.waitFor(2500);
        // The monthly digest is a separate file with two pages, which tells it apart from the
        // one-page daily item.
        assertEquals(2, ((PdfViewerActivity) driver.current()).binding.pdfView.getPageCount());
        driver.back();
        // After the two 2500 ms waits the pop-up's 5 s delay has passed, so it is closed before
        // leaving the screen.
        driver.tap("#close"); // the platform's pop-up, shown 5 s after the screen opened
        driver.back();
        openTile("Bytes");
        assertEquals(CurrentAffairsByteActivity.class, driver.current().getClass());
        assertTrue(driver.find("New space telescope launched").isShown());
    }

    @Test
    public void aBlogOpensInTheWebPage() {
        openTile("Blogs");
        assertEquals(NewBlogActivity.class, driver.current().getClass());
        driver.tap("Five habits of toppers");
        // No wait is needed here: opening the blog makes no server round trip before the web page
        // activity starts.
        assertEquals(WebViewActivity.class, driver.current().getClass());
        assertEquals("https://exams.example/blog/habits", driver.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void jobAlertsListEachCategory() {
        openTile("Job Alerts");
        assertEquals(JobAlertActivity.class, driver.current().getClass());
        assertTrue(driver.find("SSC CHSL 2027: 3,712 posts").isShown());
        assertTrue(driver.find("IBPS PO result declared").isShown());
        assertTrue(driver.find("RRB NTPC admit card out").isShown());
        driver.tap("#study_item_view_Btn");
        // The button loads a web page fragment inside the alerts screen, found by its tag, rather
        // than starting a new activity.
        assertNotNull(((FragmentActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("WebViewFragment"));
    }

    /** Job I3: sharing a job alert needs the storage permission the app asks for; once allowed, the alert is shared. */
    @Test
    public void aJobAlertIsSharedOnceStorageIsAllowed() throws Exception {
        // The permission is granted before the tap, so sharing goes ahead without a permission
        // prompt.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openTile("Job Alerts");
        Activity alerts = driver.current();
        click(driver.find("#share_layout"));
        // The started activity is a chooser, and the shared text sits in the intent it wraps.
        Intent sent = shadowOf(alerts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("SSC CHSL 2027: 3,712 posts"));
    }

    @Test
    public void aQuickLinkOpensItsPageAndQrCodesAreChecked() {
        openTile("Quick Links");
        assertEquals(QuickLinksActivity.class, driver.current().getClass());
        driver.tap("Previous cut-offs");
        assertEquals(WebViewActivity.class, driver.current().getClass());
        assertEquals("https://exams.example/cutoffs", driver.current().getIntent().getStringExtra("url"));
        driver.back();
        // Two backs leave the web page and then the Quick Links list, returning to the tile home
        // so the QR tile can be tapped.
        driver.back();
        openTile("QR Code");
        assertEquals(QRScannerActivity.class, driver.current().getClass());
        driver.type("#code_input", "EXAMO-BOOK-2041");
        driver.tap("#submit");
        // Each check waits for the server's verdict. The valid and invalid codes give different
        // toasts, so a stale toast from the first check cannot pass the second.
        driver.waitFor(1000);
        assertEquals("Valid QR code: Quant book, 2026 edition", ShadowToast.getTextOfLatestToast());
        driver.type("#code_input", "EXAMO-FAKE-0001");
        driver.tap("#submit");
        driver.waitFor(1000);
        assertEquals("Invalid QR code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHelpRequestIsSentAndListedInMyRequests() throws Exception {
        // The camera and storage permissions are granted in advance, so the image picker opens
        // without prompts.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapDrawerEntry(driver, "Help");
        driver.waitFor(1000);
        assertEquals(MyHelpActivity.class, driver.current().getClass());
        driver.tap("#fab");
        // Splitting gives one more piece than there are help POSTs in the log. For example, two
        // earlier posts give 3, and an unchanged count later means no request was sent.
        int sent = AppDriver.serverLog().split("POST /post/help").length;
        driver.type("#name", "Asha Verma");
        driver.type("#email", "asha@example.com");
        driver.type("#phone", "9876543210");
        driver.type("#problem", "The PDF of lesson 4 does not open");
        driver.tap("#upload_image");
        driver.tap("#choose_image_gallery");
        // The helper writes a 40×25 PNG into the cache and hands its path back as the gallery's
        // result.
        DoubtTest.pickPhoto(driver, driver.current());
        driver.tap("#submit_issue");
        // Every text field is filled, but the reason spinner is still on its first entry, so the
        // form is refused as incomplete. Choosing entry 1 below clears this check.
        assertEquals("All fields are mandatory", ShadowToast.getTextOfLatestToast());
        Spinner reasons = driver.current().findViewById(com.examo.android.R.id.issue_spinner);
        reasons.setSelection(1);
        // An email with no @ passes the completeness check and fails only the email check.
        driver.type("#email", "asha.example.com");
        driver.tap("#submit_issue");
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        // Both refusals happened in the app, so the count of help POSTs in the log has not
        // changed.
        assertEquals("the invalid forms were not sent", sent, AppDriver.serverLog().split("POST /post/help").length);
        driver.type("#email", "asha@example.com");
        driver.tap("#submit_issue");
        driver.waitFor(1500);
        assertEquals("Your request has been submitted", ShadowToast.getTextOfLatestToast());
        driver.back();
        driver.waitFor(1000);
        // Going back shows the user's request list, which now includes the request just sent.
        assertTrue(driver.find("Issue : The PDF of lesson 4 does not open").isShown());
        // The photo (black), not the app's logo (blue).
        Bitmap photo = ((BitmapDrawable) ((ImageView) driver.find("#user_help_photo")).getDrawable()).getBitmap();
        // The centre pixel is sampled, so the check holds at whatever size the list shows the
        // photo.
        assertEquals(Color.BLACK, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
    }

    @Test
    public void aSharedCourseLinkOpensTheCourseInTheApp() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        driver.tap("#search_button");
        driver.type("#search_text", "railway");
        driver.tap("#search");
        driver.waitFor(1000);
        Activity search = driver.current();
        click(driver.find("#share_layout"));
        Intent chooser = shadowOf(search).getNextStartedActivity();
        assertNotNull(chooser);
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The match runs up to the first whitespace, so it takes the whole link and none of the
        // text around it.
        Matcher link = Pattern.compile("https://api\\.learning\\.example/\\S+").matcher(text);
        assertTrue(text, link.find());

        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group()));
        open.setClassName(search, DynamicLinksActivity.class.getName());
        // The link is replayed as a VIEW intent aimed straight at the link handler. setup runs its
        // create, start and resume steps, and the handler then starts the course screen.
        Activity opened = Robolectric.buildActivity(DynamicLinksActivity.class, open).setup().get();
        Intent course = shadowOf(opened).getNextStartedActivity();
        assertEquals(SliderCourseActivity.class.getName(), course.getComponent().getClassName());
        // The forwarded id must be 105, the course the shared link points to.
        assertEquals("105", course.getStringExtra("id"));
    }

    @Test
    public void referAndEarnAndTheTutorialOpenFromTheDrawer() {
        tapDrawerEntry(driver, "Refer and Earn");
        assertEquals(ReferralActivity.class, driver.current().getClass());
        // The code shown on screen is 1, and the invitation below must carry that same value as
        // its referrer.
        assertEquals("1", ((android.widget.TextView) driver.find("#code_view")).getText().toString());
        Activity referral = driver.current();
        click(driver.find("#share_button"));
        Intent invitation = shadowOf(referral).getNextStartedActivity();
        // The invitation ends with the app's own package name and the referrer code taken from the
        // screen.
        assertTrue(invitation.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + referral.getPackageName() + "&referrer=1"));
        driver.back();
        tapDrawerEntry(driver, "App Tutorial");
        assertEquals(AppTutorialActivity.class, driver.current().getClass());
        driver.tap("#skip");
        // Skipping the tutorial returns to the main screen rather than stepping through the
        // tutorial's pages.
        assertEquals(MainActivity.class, driver.current().getClass());
    }
}
