/*
 * Runs one small step on a target object, chosen by the integer id fixed at construction:
 * re-invoking a held listener, showing a dialog, closing a screen, raising the soft keyboard,
 * re-enabling a list row's action view, swapping in a fragment or refreshing featured course
 * lists. Case 15 holds most of the logic. It applies the screenshot setting, then sends an
 * existing user to the main screen or to the screen a launching notification names. A new user
 * goes to a sign-in or opening screen instead. Either way it records a session start time and
 * finishes the splash screen.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listeners.CheckoutActivity;
import app.listeners.FetchFailureHandler;
import app.listeners.ScreenshotConfigListener;
import app.adapter.BlogAdapter;
import app.adapter.MaterialListFragment;
import app.adapter.StudyAdapter;
import app.ui.HomeFragment2;

import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.OpeningActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.TileType;
import com.tornevo.core.utils.PaymentHelper;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.examo.android.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.config.AppConfig;

import models.NotificationData;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.dispatch.t_2;
import app.dispatch.v_2;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import util.AppUtils;

/** Posted action; the id given at construction selects what runs on the target object. */
public final class c_2 implements Runnable {
    /**
     * Selects the case in run(). Ids without a case (the library's own runnables, dropped) do
     * nothing.
     */
    public final int w;
    /**
     * Object the selected case acts on. Each case casts it to its own expected type, so a target
     * that does not match its id throws ClassCastException when run() reaches that case.
     */
    public final Object x;

    @Override
    public final void run() {
        // Declared before the switch and used only by case 21. It stays false when no config is
        // loaded, so featured normal courses are then neither shown nor requested.
        boolean normalCoursesEnabled = false;
        switch (this.w) {
            // invalidateOptionsMenu makes the activity rebuild its options menu the next time it
            // is needed.
            case 0:
                ((ComponentActivity) this.x).invalidateOptionsMenu();
                return;
            case 3:
                // Cases 3 and 4 each call a() with no arguments on the w field of their target.
                t_2 listenerHolder = (t_2) this.x;
                Collections.emptyList();
                listenerHolder.w.a();
                return;
            case 4:
                ((v_2) this.x).w.a();
                return;
            case 6:
                // Only closes the screen; no result is set before finish().
                BharatXWebViewActivity bharatXWebViewActivity = (BharatXWebViewActivity) this.x;
                bharatXWebViewActivity.finish();
                return;
            case 7:
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.x;
                Intent intent;
                // Picks the login entry screen from the app config. Direct login with OTP opens
                // the OTP screen and passes "SignInActivity" in its "activity" extra. Direct login
                // without OTP opens the password sign-in screen. Otherwise the opening screen is
                // used. Case 15 makes the same choice for new users.
                if (AppConfig.isDirectLogin()) {
                    if (AppConfig.isOtpLogin()) {
                        intent = new Intent(checkoutActivity.getApplicationContext(), OTPSignInActivity.class);
                        intent.putExtra("activity", "SignInActivity");
                    } else {
                        intent = new Intent(checkoutActivity.getApplicationContext(), SignInActivity.class);
                    }
                } else {
                    intent = new Intent(checkoutActivity.getApplicationContext(), OpeningActivity.class);
                }
                intent.setFlags(268468224);
                checkoutActivity.startActivity(intent);
                // finish() after startActivity closes the checkout screen so it is not left behind
                // the new one.
                checkoutActivity.finish();
                return;
            case 8:
                ((ExampurStyleCourseActivity) this.x).dialog.show();
                return;
            case 9:
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.x;
                EditText editText = (EditText) exoLiveActivity.inputBinding.inputField;
                // Raises the soft keyboard for the input field in three steps: toggling it for the
                // field's window, requesting it for the field itself, then focusing the field so
                // keystrokes go there.
                InputMethodManager inputMethodManager = (InputMethodManager) exoLiveActivity.getSystemService("input_method");
                inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), 2, 0);
                inputMethodManager.showSoftInput(editText, 1);
                editText.requestFocus();
                return;
            // Same three keyboard steps as case 9, on this screen's input field.
            case 10:
                LivePlayer1Activity livePlayer1Activity = (LivePlayer1Activity) this.x;
                EditText editText2 = (EditText) livePlayer1Activity.inputBinding.inputField;
                InputMethodManager inputMethodManager2 = (InputMethodManager) livePlayer1Activity.getSystemService("input_method");
                inputMethodManager2.toggleSoftInputFromWindow(editText2.getApplicationWindowToken(), 2, 0);
                inputMethodManager2.showSoftInput(editText2, 1);
                editText2.requestFocus();
                return;
            case 11:
                ((MyPurchaseActivity) this.x).dialog.show();
                return;
            case 12:
                NewTestTitleActivity newTestTitleActivity = (NewTestTitleActivity) this.x;
                Dialog dialog = newTestTitleActivity.failedDialog;
                dialog.show();
                return;
            case 13:
                ((PDFDynamicCategoryActivity) this.x).dialog.show();
                return;
            case 14:
                ((QuizTestSeriesActivity) this.x).dialog.show();
                return;
            case 15:
                SplashActivity splashActivity = (SplashActivity) this.x;
                // When the stored ACTIVATE_SCREENSHOT flag is true, the screenshot setting comes
                // from Firebase Remote Config. The minimum fetch interval of 3600 seconds lets
                // values fetched within the last hour be reused. The success and failure listeners
                // run later, after this method has already gone on to navigate and finish the
                // splash screen. When the flag is false or absent, configureScreenshots() applies
                // the setting at once.
                if (splashActivity.sharedPreferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
                    FirebaseRemoteConfig configClient = FirebaseRemoteConfig.getInstance();
                    FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                    settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
                    FirebaseRemoteConfigSettings settings = settingsBuilder.build();
                    configClient.setConfigSettingsAsync(settings);
                    configClient.fetchAndActivate().addOnSuccessListener(new ScreenshotConfigListener(splashActivity, configClient)).addOnFailureListener(new FetchFailureHandler(splashActivity, 0));
                } else {
                    splashActivity.configureScreenshots();
                }
                // Existing users go to the main screen unless the launching intent carries an
                // "itemid" extra, in which case the notification's own target may be opened
                // instead.
                if (!splashActivity.loginManager.isNewUser()) {
                    Intent intent2 = new Intent(splashActivity, MainActivity.class);
                    // intent2 stays the main-screen fallback; intent3 is what actually starts,
                    // replaced only when the item type matches a case.
                    Intent intent3 = intent2;
                    // Launched from a notification: open the screen it points to.
                    if (splashActivity.getIntent() != null && splashActivity.getIntent().hasExtra("itemid")) {
                        NotificationData notificationData = new NotificationData();
                        if (splashActivity.getIntent().hasExtra("notification_id")) {
                            // The -1 is only a default here, since hasExtra has already confirmed
                            // the key.
                            notificationData.id = splashActivity.getIntent().getIntExtra("notification_id", -1);
                        }
                        if (splashActivity.getIntent().hasExtra("title")) {
                            // Title, body and notification_title pass through decodeText; the
                            // other extras are stored as given.
                            notificationData.title = splashActivity.decodeText(splashActivity.getIntent().getStringExtra("title"));
                        }
                        if (splashActivity.getIntent().hasExtra("body")) {
                            notificationData.textMsg = splashActivity.decodeText(splashActivity.getIntent().getStringExtra("body"));
                        }
                        // Read after "body", so when both extras are present the raw textmsg
                        // replaces the decoded body.
                        if (splashActivity.getIntent().hasExtra("textmsg")) {
                            notificationData.textMsg = splashActivity.getIntent().getStringExtra("textmsg");
                        }
                        if (splashActivity.getIntent().hasExtra("itemtype")) {
                            notificationData.itemType = splashActivity.getIntent().getStringExtra("itemtype");
                        }
                        if (splashActivity.getIntent().hasExtra("itemid")) {
                            notificationData.itemId = splashActivity.getIntent().getStringExtra("itemid");
                        }
                        if (splashActivity.getIntent().hasExtra("url")) {
                            notificationData.url = splashActivity.getIntent().getStringExtra("url");
                        }
                        if (splashActivity.getIntent().hasExtra("image")) {
                            notificationData.image = splashActivity.getIntent().getStringExtra("image");
                        }
                        if (splashActivity.getIntent().hasExtra("tile_type")) {
                            notificationData.tileType = splashActivity.getIntent().getStringExtra("tile_type");
                        }
                        if (splashActivity.getIntent().hasExtra("notification_title")) {
                            // An empty notification_title falls back by item type. Type "0" reuses
                            // the decoded title, so title "Hi" gives notificationTitle "Hi". Any
                            // other type gets a fixed default string. Without the extra at all,
                            // notificationTitle is left unset.
                            if (AppUtils.isEmptyText(splashActivity.getIntent().getStringExtra("notification_title"))) {
                                notificationData.notificationTitle = "0".equals(notificationData.itemType) ? notificationData.title : "Studypoint";
                            } else {
                                notificationData.notificationTitle = splashActivity.decodeText(splashActivity.getIntent().getStringExtra("notification_title"));
                            }
                        }
                        if (splashActivity.getIntent().hasExtra("ongoing")) {
                            // Both ongoing and show_buy become true only for exactly "1"; values
                            // such as "true" or "01" give false.
                            notificationData.ongoing = Objects.equals(splashActivity.getIntent().getStringExtra("ongoing"), "1");
                        }
                        if (splashActivity.getIntent().hasExtra("show_buy")) {
                            notificationData.showBuy = Objects.equals(splashActivity.getIntent().getStringExtra("show_buy"), "1");
                        }
                        if (splashActivity.getIntent().hasExtra("phone_number")) {
                            notificationData.phoneNumber = splashActivity.getIntent().getStringExtra("phone_number");
                        }
                        if (splashActivity.getIntent().hasExtra("dismiss_after")) {
                            // dismiss_after arrives in seconds and is stored in milliseconds, so
                            // "30" becomes 30000.
                            notificationData.dismissAfter = Long.parseLong(splashActivity.getIntent().getStringExtra("dismiss_after")) * 1000;
                        }
                        // The notification is stored before routing, so it is kept even when
                        // routing falls back to the main screen.
                        splashActivity.notificationStore.addNotifications(notificationData);
                        // A missing or non-numeric itemtype, like types without a case, opens MainActivity.
                        switch (parseItemType(notificationData.itemType)) {
                            // Item types map to screens as follows: 1 is the course slider with
                            // type, id and url; 2 is the test series slider with type and id; 3 is
                            // the video player with title and url; 4 is the web view with url; 7
                            // is the folder course detail with type and id; 10 is the timetable
                            // videos screen. Each of these sets is_notification to true.
                            case 1:
                                intent3 = new Intent(splashActivity, SliderCourseActivity.class);
                                intent3.putExtra("type", notificationData.itemType);
                                intent3.putExtra("id", notificationData.itemId);
                                intent3.putExtra("url", notificationData.url);
                                intent3.putExtra("is_notification", true);
                                break;
                            case 2:
                                intent3 = new Intent(splashActivity, SliderTestSeriesActivity.class);
                                intent3.putExtra("type", notificationData.itemType);
                                intent3.putExtra("id", notificationData.itemId);
                                intent3.putExtra("is_notification", true);
                                break;
                            case 3:
                                intent3 = new Intent(splashActivity, YoutubePlayerActivity.class);
                                intent3.putExtra("title", notificationData.title);
                                intent3.putExtra("url", notificationData.url);
                                intent3.putExtra("is_notification", true);
                                break;
                            case 4:
                                intent3 = new Intent(splashActivity, WebViewActivity.class);
                                intent3.putExtra("url", notificationData.url);
                                intent3.putExtra("is_notification", true);
                                break;
                            case 7:
                                intent3 = new Intent(splashActivity, FolderNewCourseDetailActivity.class);
                                intent3.putExtra("type", notificationData.itemType);
                                intent3.putExtra("id", notificationData.itemId);
                                intent3.putExtra("is_notification", true);
                                break;
                            case 8:
                                // For type 8, getTileActivity builds the intent from tile_type.
                                // Unlike the other cases, no is_notification extra is added here.
                                intent3 = TileType.INSTANCE.getTileActivity(splashActivity, notificationData.tileType);
                                break;
                            case 10:
                                intent3 = new Intent(splashActivity, TimeTableVideoActivity.class);
                                intent3.putExtra("is_notification", true);
                                break;
                            default:
                                intent3 = intent2;
                                break;
                        }
                    }
                    // One startActivity serves every existing-user route, whether it leads to the
                    // main screen or a notification target.
                    splashActivity.startActivity(intent3);
                    // Whether a session timestamp is missing or both are present,
                    // USER_START_SESSION is overwritten with the current epoch milliseconds. The
                    // two branches differ only in their log message.
                    if (splashActivity.sharedPreferences.getString("USER_END_SESSION", null) == null || splashActivity.sharedPreferences.getString("USER_START_SESSION", null) == null) {
                        splashActivity.editor.putString("USER_START_SESSION", String.valueOf(System.currentTimeMillis()));
                        Timber.d("run: No End Session. Starting new session at %s", System.currentTimeMillis());
                    } else {
                        String.valueOf(TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(splashActivity.sharedPreferences.getString("USER_END_SESSION", "0")) - Long.parseLong(splashActivity.sharedPreferences.getString("USER_START_SESSION", "0"))));
                        splashActivity.editor.putString("USER_START_SESSION", String.valueOf(System.currentTimeMillis()));
                        Timber.d("run: Starting new session for existing user at %s", System.currentTimeMillis());
                    }
                    // One commit covers whichever branch ran, and it happens before finish()
                    // below.
                    splashActivity.editor.commit();
                } else {
                    // A new user has a session start time saved and committed before any
                    // navigation.
                    splashActivity.editor.putString("USER_START_SESSION", String.valueOf(System.currentTimeMillis()));
                    Timber.d("run: New User Session Starting at %s", System.currentTimeMillis());
                    splashActivity.editor.commit();
                    Intent intent4;
                    // Same login-screen choice as case 7, built from the splash screen's context
                    // and without the intent flags set there.
                    if (AppConfig.isDirectLogin()) {
                        if (AppConfig.isOtpLogin()) {
                            intent4 = new Intent(splashActivity, OTPSignInActivity.class);
                            intent4.putExtra("activity", "SignInActivity");
                        } else {
                            intent4 = new Intent(splashActivity, SignInActivity.class);
                        }
                    } else {
                        intent4 = new Intent(splashActivity, OpeningActivity.class);
                    }
                    splashActivity.startActivity(intent4);
                }
                // Every path through this case finishes the splash screen after starting the next
                // one.
                splashActivity.finish();
                return;
            case 16:
                ((StreamingActivity) this.x).canComment = true;
                return;
            case 17:
                // Replaces whatever fragment sits in R.id.layout with the activity's test series
                // fragment, tagged "TEST_SERIES" so it can be found by tag later. The transaction
                // is also kept in the activity's field. commit() schedules the change, and throws
                // IllegalStateException if the activity state has already been saved.
                TestSeriesActivity testSeriesActivity = (TestSeriesActivity) this.x;
                FragmentManager supportFragmentManager = testSeriesActivity.getSupportFragmentManager();
                testSeriesActivity.fragmentTransaction = supportFragmentManager.beginTransaction();
                FragmentTransaction transaction = testSeriesActivity.fragmentTransaction;
                int containerId = R.id.layout;
                transaction.replace(containerId, testSeriesActivity.testSeriesFragment, "TEST_SERIES");
                testSeriesActivity.fragmentTransaction.commit();
                return;
            // Cases 18 to 20 turn a list row's action view back on, each reaching it through its
            // own view holder.
            case 18:
                ((BlogAdapter.CourseViewHolder) this.x).actionView.setEnabled(true);
                return;
            case 19:
                ((MaterialListFragment.MaterialViewHolder) this.x).actionView.setEnabled(true);
                return;
            case 20:
                ((StudyAdapter.StudyRowViewHolder) this.x).binding.actionView.setEnabled(true);
                return;
            case 21:
                HomeFragment2 homeFragment2 = (HomeFragment2) this.x;
                // Featured folder courses load only when a config exists and its flag equals "1".
                // Any other value, including null, leaves them off.
                boolean folderCoursesEnabled = AppConfig.hasConfig() ? Intrinsics.areEqual("1", AppConfig.getConfig().getBasic().getFEATURED_FOLDER_COURSES_IN_HOME()) : false;
                if (folderCoursesEnabled) {
                    FolderCourseViewModel folderCourseViewModel = homeFragment2.folderCourseViewModel;
                    // The cached list is shown first when it is non-empty. The one-argument
                    // request then follows every time the flag is on, even when the cache was
                    // already shown.
                    if (!AppUtils.isEmptyList(folderCourseViewModel.getFeaturedFolderCourses())) {
                        FolderCourseViewModel folderCourseViewModel2 = homeFragment2.folderCourseViewModel;
                        homeFragment2.showFolderCourses(folderCourseViewModel2.getFeaturedFolderCourses());
                    }
                    FolderCourseViewModel folderCourseViewModel3 = homeFragment2.folderCourseViewModel;
                    folderCourseViewModel3.getFeaturedFolderCourses(homeFragment2);
                }
                if (AppConfig.hasConfig()) {
                    normalCoursesEnabled = Intrinsics.areEqual("1", AppConfig.getConfig().getBasic().getFEATURED_NORMAL_COURSES_IN_HOME());
                }
                // Returning here skips only the normal-course part; the folder-course step above
                // has already run.
                if (!normalCoursesEnabled) {
                    return;
                }
                // Same cached-then-request order as the folder courses, applied to featured normal
                // courses.
                if (!AppUtils.isEmptyList(homeFragment2.courseViewModel.getFeaturedNormalCourses())) {
                    CourseViewModel courseViewModel = homeFragment2.courseViewModel;
                    List<CourseModel> featuredNormalCourses = courseViewModel.getFeaturedNormalCourses();
                    homeFragment2.showFeaturedCourses(featuredNormalCourses);
                }
                homeFragment2.courseViewModel.getFeaturedNormalCourses(homeFragment2);
                return;
            case 22:
                ((PaymentHelper) this.x).dialog.show();
                return;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for text such as "abc" or
     * " 3", so all of these map to -1, which matches no case. Input "7" gives 7.
     */
    private static int parseItemType(String itemType) {
        try {
            return Integer.parseInt(itemType);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Takes the target first and the id second, the reverse of the field order.
     */
    public c_2(Object target, int id) {
        this.w = id;
        this.x = target;
    }
}
