package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.run.AppDriver;
import app.ui.DeveloperActivity;
import app.ui.DisableAccountActivity;
import app.ui.UpdateProfileActivity;
import com.examo.android.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.activity.OnBoardingActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Account jobs: password reset and change, profile, disabling, sign-out, preferences, developer access. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void startServer() throws Exception {
        AppDriver.server();
    }

    /** Job A2: the first launch shows the three onboarding pages; Next pages through them to the opening screen (Skip is the new user's path in StartTest); a later launch goes straight to it. */
    @Test
    public void onboardingPagesLeadToTheOpeningScreen() {
        AppDriver driver = new AppDriver(System.out);
        driver.launch(true);
        driver.waitFor(3000);
        assertEquals(OnBoardingActivity.class, driver.current().getClass());
        ViewPager pages = driver.current().findViewById(R.id.view_pager);
        assertEquals(3, pages.getAdapter().getCount());
        driver.tap("#next_button");
        driver.tap("#next_button");
        assertEquals(2, pages.getCurrentItem());
        driver.tap("#next_button");
        assertEquals(OpeningActivity.class, driver.current().getClass());

        AppDriver later = new AppDriver(System.out);
        later.launch(true); // the device keeps what the first launch stored
        later.waitFor(3000);
        assertEquals(OpeningActivity.class, later.current().getClass());
    }

    /** Job A9: a forgotten password is reset with an OTP, and the new one signs in. */
    @Test
    public void forgottenPasswordIsResetWithAnOtpAndTheNewOneSignsIn() throws Exception {
        AppDriver driver = new AppDriver(System.out);
        driver.launch();
        driver.waitFor(3000);
        driver.tap("Sign In");
        driver.tap("#password_button");
        driver.tap("#forgot_password");
        assertEquals(ForgotPasswordActivity.class, driver.current().getClass());
        driver.type("#email_or_phone_input", "nisha@example.com");
        driver.tap("#send_otp_button");
        driver.waitFor(1500);
        driver.type("#otp_input", lastOtp("nisha@example.com"));
        driver.tap("#verify_button");
        driver.waitFor(1500);
        assertEquals(ChangePasswordActivity.class, driver.current().getClass());
        driver.type("#new_password_input", "nisha456");
        driver.type("#confirm_password_input", "nisha456");
        driver.tap("#submit_button");
        driver.waitFor(1500);
        assertEquals(SignInActivity.class, driver.current().getClass());
        assertEquals("nisha456", user("21").get("password").getAsString());
        driver.type("#email_input", "nisha@example.com");
        driver.type("#password_input", "nisha456");
        driver.tap("#sign_in_button");
        driver.waitFor(2500);
        assertEquals(MainActivity.class, driver.current().getClass());
    }

    /** Job A10: from the main menu's settings, a wrong current password is refused with the server's message, the right one changes it, and Back leaves. */
    @Test
    public void signedInUserChangesPasswordFromTheMenu() throws Exception {
        AppDriver driver = new AppDriver(System.out);
        driver.signIn("meera@example.com", "meera123");
        openFromMenu(driver, "#menu_settings");
        assertEquals(SettingActivity.class, driver.current().getClass());
        driver.type("#security_current_password", "wrong1");
        driver.type("#security_new_password", "meera456");
        driver.type("#security_confirm_password", "meera456");
        driver.tap("#security_change_btn");
        driver.waitFor(1500);
        assertEquals("Error Current password is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("meera123", user("22").get("password").getAsString());

        driver.type("#security_current_password", "meera123");
        driver.tap("#security_change_btn");
        driver.waitFor(1500);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertEquals("meera456", user("22").get("password").getAsString());
        driver.back();
        assertEquals(MainActivity.class, driver.current().getClass());
    }

    /** Job A11: the settings show the server's profile; an edited name is saved and shown. */
    @Test
    public void profileIsShownAndEditedFromTheSettings() throws Exception {
        AppDriver driver = new AppDriver(System.out);
        driver.signIn("kabir@example.com", "kabir123");
        openSettingsFromDrawer(driver);
        assertEquals("Kabir Das", text(driver, "#general_name"));
        assertEquals("9000000023", text(driver, "#general_mobile_no"));
        driver.tap("#update_profile");
        assertEquals(UpdateProfileActivity.class, driver.current().getClass());
        driver.type("#general_name", "Kabir Singh");
        driver.tap("#submit");
        driver.waitFor(2500);
        assertEquals("Kabir Singh", user("23").get("name").getAsString());
        assertEquals("Kabir Singh", text(driver, "#general_name"));
    }

    /** Job A11: a disabled account is signed out and can no longer sign in, by password or by OTP. */
    @Test
    public void disabledAccountIsSignedOutAndRefusedAtSignIn() throws Exception {
        AppDriver driver = new AppDriver(System.out);
        driver.signIn("zoya@example.com", "zoya123");
        openSettingsFromDrawer(driver);
        driver.tap("#disable_profile");
        assertEquals(DisableAccountActivity.class, driver.current().getClass());
        driver.tap("#disable_button");
        driver.tap("OK");
        driver.waitFor(2500);
        assertEquals(OpeningActivity.class, driver.current().getClass());
        driver.tap("Sign In");
        driver.tap("#password_button");
        driver.type("#email_input", "zoya@example.com");
        driver.type("#password_input", "zoya123");
        driver.tap("#sign_in_button");
        driver.waitFor(1500);
        assertEquals("This account is disabled", ShadowToast.getTextOfLatestToast());

        AppDriver otp = requestOtp("9000000024");
        otp.type("#otp_view", lastOtp("9000000024"));
        otp.tap("#verify_button");
        otp.waitFor(1500);
        assertEquals("This account is disabled", ShadowToast.getTextOfLatestToast());
        assertEquals(OTPAuthenticationActivity.class, otp.current().getClass());
    }

    /**
     * Jobs A8, A11, A10: a number signed up by OTP with no password sees its profile in the settings, with no password
     * to change; the menu's settings set a first one, with no current one asked, and it signs in.
     */
    @Test
    public void otpUserWithNoPasswordSeesTheProfileAndSetsAFirstPassword() {
        AppDriver driver = requestOtp("9000000042");
        driver.type("#otp_view", lastOtp("9000000042"));
        driver.tap("#verify_button");
        driver.waitFor(2000);
        driver.type("#name", "Dev Anand");
        ((Spinner) driver.find("#state_spinner")).setSelection(1);
        driver.tap("#submit_button");
        driver.waitFor(2500);
        openSettingsFromDrawer(driver);
        assertEquals("Dev Anand", text(driver, "#general_name"));
        assertEquals("9000000042", text(driver, "#general_mobile_no"));
        assertFalse(driver.shows("#update_password"));
        driver.back();
        openFromMenu(driver, "#menu_settings");
        assertFalse(driver.shows("#security_current_password"));
        driver.type("#security_new_password", "devpass1");
        driver.type("#security_confirm_password", "devpass1");
        driver.tap("#security_change_btn");
        driver.waitFor(1500);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        driver.back();
        openDrawer(driver);
        driver.tap("Logout");
        driver.tap("OK");
        driver.waitFor(1500);
        assertEquals(MainActivity.class, new AppDriver(System.out).signIn("9000000042", "devpass1").getClass());
    }

    /** Job A13: Logout from the drawer clears the session and leads back to the opening screen. */
    @Test
    public void logoutFromTheDrawerLeadsBackToTheOpeningScreen() {
        AppDriver driver = new AppDriver(System.out);
        driver.signIn("omar@example.com", "omar123");
        openDrawer(driver);
        driver.tap("Logout");
        driver.tap("OK");
        driver.waitFor(1500);
        assertEquals(OpeningActivity.class, driver.current().getClass());
        assertTrue(app.examo.util.UserSession.getInstance().isNewUser());
    }

    /** Job A13: a token the server no longer knows (401) signs the user out. */
    @Test
    public void expiredSessionSignsOut() {
        AppDriver driver = new AppDriver(System.out);
        driver.signIn("omar@example.com", "omar123");
        app.examo.util.UserSession.getInstance().preferences.edit().putString("token", "expired").commit();
        openSettingsFromDrawer(driver);
        driver.waitFor(1500);
        assertEquals(OpeningActivity.class, driver.current().getClass());
        assertEquals("Session timed out. Please log in again.", ShadowToast.getTextOfLatestToast());
    }

    /** Job A14: the exam categories followed are chosen from the main menu's preferences and kept by the server. */
    @Test
    public void examCategoriesAreChosenFromTheMenu() throws Exception {
        AppDriver driver = new AppDriver(System.out);
        driver.signIn("leela@example.com", "leela123");
        openFromMenu(driver, "#menu_preferences");
        assertEquals(PreferenceCategoryActivity.class, driver.current().getClass());
        driver.tap("#save_button");
        assertEquals("Select at least one category", ShadowToast.getTextOfLatestToast());
        ListView categories = driver.current().findViewById(R.id.category_list);
        assertEquals("Banking", ((TextView) categories.getChildAt(1)).getText().toString());
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        driver.tap("#save_button");
        driver.waitFor(1500);
        assertEquals("Preferences saved", ShadowToast.getTextOfLatestToast());
        assertEquals("2", user("26").get("app_category").getAsString());
        openFromMenu(driver, "#menu_preferences");
        assertTrue(((ListView) driver.current().findViewById(R.id.category_list)).isItemChecked(1));
    }

    /** Job A15: seven taps on the version ask for the developer PIN (remote config); the right PIN unlocks screenshots for the time the remote config gives, and the app restarts. */
    @Test
    public void developerPinUnlocksScreenshotsForAWhile() {
        AppDriver driver = new AppDriver(System.out);
        driver.signIn("omar@example.com", "omar123");
        assertFalse(screenshotsUnlocked(driver));
        assertTrue(isSecure(driver.current()));
        unlockScreenshots(driver, "1111");
        assertEquals("Invalid pin", ShadowToast.getTextOfLatestToast());
        driver.type("#developer_pin", "4821");
        driver.tap("#submit");
        assertEquals("Enabled Screenshot for Next 120s. Restarting the app", ShadowToast.getTextOfLatestToast());
        driver.waitFor(3000);
        assertEquals(MainActivity.class, driver.current().getClass());
        assertTrue(screenshotsUnlocked(driver));
        assertFalse(isSecure(driver.current()));
        openSettingsFromDrawer(driver);
        driver.tap("#developer_access");
        assertEquals(DeveloperActivity.class, driver.current().getClass());
        driver.back();
        driver.back();
        driver.back(); // the restart left no screen of before it: Back from the home leaves the app
        assertNull(driver.current());
    }

    /** Job A4: the OTP is sent again by text and by a call; the code of the call signs in. */
    @Test
    public void otpIsResentByTextAndByCall() {
        AppDriver driver = requestOtp("9000000023");
        driver.tap("#resend_button");
        driver.waitFor(1500);
        assertTrue(AppDriver.serverLog().contains("POST /post/resend_otp_with_call -> 200"));
        driver.tap("#call_button");
        driver.waitFor(1500);
        Matcher call = Pattern.compile("\\[call\\] to 9000000023: your OTP is (\\d{4})").matcher(AppDriver.serverLog());
        assertTrue(call.find());
        driver.type("#otp_view", call.group(1));
        driver.tap("#verify_button");
        driver.waitFor(2500);
        assertEquals(MainActivity.class, driver.current().getClass());
    }

    /** Job A7: with OTP sign-up off, the opening screen's Sign Up is the password form; a taken number is refused. */
    @Test
    public void passwordSignUpFormSignsANewUserUp() throws Exception {
        JsonObject authentication = AppDriver.server().data().getAsJsonObject("configuration").getAsJsonObject("authentication");
        authentication.addProperty("OTP_SIGNUP", "0");
        try {
            AppDriver driver = new AppDriver(System.out);
            driver.launch();
            driver.waitFor(3000);
            driver.tap("Sign Up");
            assertEquals(SignUpActivity.class, driver.current().getClass());
            driver.type("#name_field", "Tara Bose");
            driver.type("#username_field", "tara");
            driver.type("#email_field", "tara@example.com");
            driver.type("#phone_field", "9000000025");
            driver.type("#password_field", "tara123");
            ((Spinner) driver.find("#state_spinner")).setSelection(2);
            driver.tap("#terms_check_box");
            driver.tap("#sign_up_button");
            driver.waitFor(600); // the snackbar shows for 1.5 s
            assertTrue(driver.find("This e-mail or phone is already registered").isShown());
            driver.type("#phone_field", "9000000031");
            driver.tap("#sign_up_button");
            driver.waitFor(2500);
            assertEquals(MainActivity.class, driver.current().getClass());
            assertTrue(AppDriver.server().data().get("users").toString().contains("\"email\":\"tara@example.com\",\"phone\":\"9000000031\""));
        } finally {
            authentication.addProperty("OTP_SIGNUP", "1");
        }
    }

    /** Job A4's error path: a wrong code is refused with the server's message and the OTP screen stays. */
    @Test
    public void wrongOtpIsRefused() {
        AppDriver driver = requestOtp("9000000022");
        String otp = lastOtp("9000000022");
        driver.type("#otp_view", String.format("%04d", (Integer.parseInt(otp) + 1) % 10000));
        driver.tap("#verify_button");
        driver.waitFor(1500);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertEquals(OTPAuthenticationActivity.class, driver.current().getClass());
    }

    /** Job A6: the Google sign-in stand-in signs nobody in; the sign-in screen says so and stays. */
    @Test
    public void googleSignInThatFailsIsReported() {
        AppDriver driver = new AppDriver(System.out);
        driver.launch();
        driver.waitFor(3000);
        driver.tap("Sign In");
        driver.tap("#password_button");
        driver.tap("#google_button");
        driver.waitFor(1500);
        // The sign-in screen ran and finished signing nobody in: its caller gets the cancelled result.
        Activity signIn = driver.current();
        assertEquals(SignInActivity.class, signIn.getClass());
        ShadowActivity.IntentForResult asked = shadowOf(signIn).getNextStartedActivityForResult();
        shadowOf(signIn).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        driver.waitFor(500);
        assertEquals("Sign-in failed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(SignInActivity.class, driver.current().getClass());
    }

    /** Job A12: with Aadhaar on, the settings offer its set-up; a picked, cropped card photo is uploaded and awaits the check. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded as on a device
    public void aadhaarPhotoIsPickedCroppedAndUploaded() throws Exception {
        JsonObject course = AppDriver.server().data().getAsJsonObject("configuration").getAsJsonObject("course");
        course.addProperty("ENABLE_AADHAR", "1");
        try {
            AppDriver driver = new AppDriver(System.out);
            driver.signIn("arjun@example.com", "arjun123");
            openSettingsFromDrawer(driver);
            driver.tap("#setup_aadhar");
            Activity aadhar = driver.current();
            assertEquals(AadharActivity.class, aadhar.getClass());
            driver.tap("#pick_from_gallery");
            driver.answerPermission(false);
            assertEquals("Need Storage Permission to upload images", ShadowToast.getTextOfLatestToast());
            driver.answerPermission(true); // the app asked again at once
            driver.tap("#pick_from_gallery");
            // The gallery (the host's) hands back a photo of the card; the cropper hands it on.
            File photo = new File(aadhar.getCacheDir(), "card.png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            driver.answerOutside(photo.getPath());
            driver.tap("#submit");
            driver.waitFor(2500);
            assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
            assertFalse(user("27").get("aadharImage").getAsString().isEmpty());
            driver.back();
            openSettingsFromDrawer(driver);
            assertEquals("Aadhaar Verification is in Progress", text(driver, "#status"));
        } finally {
            course.addProperty("ENABLE_AADHAR", "0");
        }
    }

    /** The developer unlock from the settings: seven taps on the version and the PIN (the remote config's is 4821, for 120 s). */
    static void unlockScreenshots(AppDriver driver, String pin) {
        System.setProperty(FirebaseRemoteConfig.PROPERTY_PREFIX + "screenshot_enable_code", "4821");
        System.setProperty(FirebaseRemoteConfig.PROPERTY_PREFIX + "timer", "120");
        openSettingsFromDrawer(driver);
        for (int tap = 0; tap < 7; tap++) {
            driver.tap("#app_version");
        }
        driver.type("#developer_pin", pin);
        driver.tap("#submit");
        driver.waitFor(3000);
    }

    /** Whether the screen's window is kept out of screenshots and recordings. */
    static boolean isSecure(Activity screen) {
        return (screen.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    /** The unlock the players' capture guards read (with it, they play in a window without FLAG_SECURE). */
    private static boolean screenshotsUnlocked(AppDriver driver) {
        return util.AppUtils.getAppPreferences(driver.current()).getBoolean("ACTIVATE_SCREENSHOT", false);
    }

    /** From the launcher to the OTP screen of the number. */
    private static AppDriver requestOtp(String phone) {
        AppDriver driver = new AppDriver(System.out);
        driver.launch();
        driver.waitFor(3000);
        driver.tap("Sign In");
        driver.type("#phone_input", phone);
        driver.tap("#get_otp_button");
        driver.waitFor(1500);
        return driver;
    }

    private static String lastOtp(String to) {
        Matcher m = Pattern.compile("to " + Pattern.quote(to) + ": your OTP is (\\d{4})").matcher(AppDriver.serverLog());
        String otp = null;
        while (m.find()) otp = m.group(1);
        return otp;
    }

    private static JsonObject user(String id) throws Exception {
        for (JsonElement e : AppDriver.server().data().getAsJsonArray("users")) {
            if (id.equals(e.getAsJsonObject().get("userid").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no user " + id);
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** The user's swipe that opens the drawer (its slide animation is not drawn here). */
    static void openDrawer(AppDriver driver) {
        driver.waitFor(400); // the drawer that the last tap closed has slid shut
        ((DrawerLayout) driver.current().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        RecyclerView rows = driver.current().findViewById(R.id.nav_drawer_list);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        driver.waitFor(300);
    }

    static void openFromMenu(AppDriver driver, String item) {
        driver.tap("#nav_menu");
        driver.tap(item);
        driver.waitFor(1500);
    }

    static void openSettingsFromDrawer(AppDriver driver) {
        openDrawer(driver);
        driver.tap("Settings");
        driver.waitFor(1500);
    }
}
