/*
 * Robolectric tests that drive the app from first launch to the signed-in home, against a stub
 * server reached through AppDriver. Each test builds its own driver, launches the app, waits out
 * the splash, then taps and types by visible text or by "#id" and checks which activity is
 * current. The OTP tests do not know the code in advance: they read it from the SMS line the
 * server writes to its log, then type it back.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;
import app.run.AppDriver;
import com.examo.android.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewOTPSignUpActivity;
import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SplashActivity;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs A1, A3, A4, B1: the launcher fetches the configuration, routes a new user past the onboarding pages (Skip) to the opening screen; OTP sign-in by SMS code leads home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * AppDriver.server() is called only for its effect before each test; its result is not kept,
     * and each test makes its own driver.
     */
    @Before
    public void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void newUserIsRoutedToOpeningThenSignsInWithAnSmsCodeToHome() {
        AppDriver driver = new AppDriver(System.out);
        // The first launched activity is the splash; the 3 s wait lets it move on to the
        // onboarding pages.
        assertEquals(SplashActivity.class, driver.launch(true).getClass());
        driver.waitFor(3000);
        driver.tap("#skip_button"); // the first launch's onboarding pages
        // Checked after Skip, so the configuration request was made during the splash and
        // onboarding.
        assertTrue(AppDriver.serverLog().contains("GET /get/configuration -> 200"));
        assertEquals(OpeningActivity.class, driver.current().getClass());

        driver.tap("Sign In");
        assertEquals(OTPSignInActivity.class, driver.current().getClass());
        driver.type("#phone_input", "9876543210");
        driver.tap("#get_otp_button");
        driver.waitFor(1500);
        assertEquals(OTPAuthenticationActivity.class, driver.current().getClass());
        // The code is the four digits after "your OTP is" in the log line for this number; find()
        // takes the first such line.
        Matcher sms = Pattern.compile("\\[sms\\] to 9876543210: your OTP is (\\d{4})").matcher(AppDriver.serverLog());
        assertTrue("an OTP was sent by SMS", sms.find());

        // The code read from the log is typed back, so a wrong code would leave the test on the
        // OTP screen.
        driver.type("#otp_view", sms.group(1));
        driver.tap("#verify_button");
        driver.waitFor(3000);
        assertEquals(MainActivity.class, driver.current().getClass());
        // The greeting shows that the number 9876543210 signs in as the stub server's user Asha.
        assertEquals("Hello Asha!", ((TextView) driver.find("#usernamemain")).getText().toString());
    }

    /** Job A5: password sign-in refuses a wrong password (the server's message is shown) and signs in with the right one. */
    @Test
    public void passwordSignInRefusesAWrongPasswordThenGoesHome() {
        AppDriver driver = new AppDriver(System.out);
        driver.launch();
        driver.waitFor(3000);
        driver.tap("Sign In");
        // The opening's Sign In leads to OTP sign-in; the password button switches to the e-mail
        // and password form.
        driver.tap("#password_button");
        assertEquals(SignInActivity.class, driver.current().getClass());
        driver.type("#email_input", "asha@example.com");
        driver.type("#password_input", "wrong");
        driver.tap("#sign_in_button");
        driver.waitFor(1500);
        assertEquals(SignInActivity.class, driver.current().getClass());
        // The refusal keeps the sign-in screen and shows the server's message as a toast.
        assertEquals("Wrong e-mail/phone or password", ShadowToast.getTextOfLatestToast());

        driver.type("#password_input", "asha123");
        driver.tap("#sign_in_button");
        driver.waitFor(2500);
        assertEquals(MainActivity.class, driver.current().getClass());
    }

    /** Jobs A7, A8: a new number signs up by OTP, completes its profile, and the server keeps the profile. */
    @Test
    public void newNumberSignsUpByOtpAndCompletesItsProfile() throws Exception {
        AppDriver driver = new AppDriver(System.out);
        driver.launch();
        driver.waitFor(3000);
        driver.tap("Sign Up");
        driver.type("#phone_input", "9000000001");
        driver.tap("#get_otp_button");
        driver.waitFor(1500);
        // This number is not yet a user, so verifying its code leads to the sign-up profile
        // screen.
        Matcher sms = Pattern.compile("to 9000000001: your OTP is (\\d{4})").matcher(AppDriver.serverLog());
        assertTrue(sms.find());
        driver.type("#otp_view", sms.group(1));
        driver.tap("#verify_button");
        driver.waitFor(2000);
        assertEquals(NewOTPSignUpActivity.class, driver.current().getClass());
        driver.type("#name", "Ravi Kumar");
        driver.type("#email", "ravi@example.com");
        driver.type("#password", "ravi123");
        Spinner states = driver.current().findViewById(R.id.state_spinner);
        // Picks the fourth state, or the last one when there are fewer; for example, with 2 states
        // the index is min(3, 1) = 1.
        states.setSelection(Math.min(3, states.getCount() - 1));
        driver.tap("#submit_button");
        driver.waitFor(2500);
        assertEquals(MainActivity.class, driver.current().getClass());
        // The server's users data now holds the submitted name.
        assertTrue(AppDriver.server().data().get("users").toString().contains("\"name\":\"Ravi Kumar\""));
    }
}
