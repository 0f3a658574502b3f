/*
 * Hosts the signed-in user's main screen and the course purchase flow that starts from it. A user
 * the session marks as new is sent away before any view is built. Otherwise onCreate binds the
 * toolbar, drawer, bottom bar and menu sheet, and shows the home. showHome empties the back stack
 * and picks the home from TILES_CONFIG, openFragment stacks screens over it, and a back-stack
 * listener brings back the bottom bar and drawer once the stack is empty. purchaseCourse saves the
 * chosen plan and then picks one path: the upsell sheet, a study-material choice, the book order,
 * or the payment sheet directly. startPayment builds a new payment sheet, records the item and
 * points the alias fields at it. Many fields alias one object (view models, session, preferences,
 * payment sheet and binding) so the listener classes find them by their own names; onCreate and
 * startPayment set these aliases, so they must run before any listener reads them.
 */
package com.tornevo.core.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.NavDrawerModel;
import com.tornevo.core.model.NavDrawerType;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import java.util.List;
import java.util.Map;

import app.adapter.CoursePricingAdapter;
import app.adapter.NavDrawerAdapter;
import app.adapter.UpSellAdapter;
import app.binding.CourseUpsellDialogBinding;
import app.binding.PaymentsDialogBinding;
import app.callbacks.FolderCourseErrorListener;
import app.config.AppConfig;
import app.examo.util.UserSession;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.ActionHost;
import app.listeners.BaseActivity;
import app.listeners.ClickDispatcher4;
import app.listeners.DrawerToggleCompat;
import app.listeners.InstallStateListener;
import app.listeners.MainActivityClickListener;
import app.listeners.MainActivityClickListener2;
import app.listeners.MainActivityDiscountClickListener;
import app.listeners.PaymentActionClickListener;
import app.listeners.RandomNotificationRunnable;
import app.listeners.SwitchClickListener;
import app.ui.BookOrderDetailFragment;
import app.ui.CourseDetailFragment3;
import app.ui.CourseFragment2;
import app.ui.HomeFragment2;
import app.ui.HomeFragment4;
import app.ui.StudyPassFragment;
import app.ui.ZoneFragment;
import app.ui.NotificationFragment;
import app.util.CourseUtils;
import billing.BillingFlow;
import timber.log.Timber;
import util.AppUtils;

/**
 * The home screen of a signed-in user. R.id.content shows the home (the tile home when the stored
 * tile configuration is active, else HomeFragment4) and the screens opened over it (courses, my
 * courses, course detail, notifications, web pages); the drawer lists the app's sections and the
 * bottom bar switches between home, courses, my courses and the menu. Courses are bought here
 * through the pricing plans, the add-on choices and the payment sheet (gateway order, coupons,
 * Play billing).
 */
public class MainActivity extends BaseActivity implements ActionHost, NavDrawerAdapter.NavDrawerListener,
        CoursePricingAdapter.PricingPlanListener, UpSellAdapter.CourseSelectionListener, FolderCourseErrorListener {
    public static final int DEFAULT_INDEX = 0;
    // Request code of the in-app update flow.
    public static final int REQUEST_CODE = 1110;

    // The view models and the session under the names the home's listeners use for them.
    public PaymentViewModel discountViewModel;
    public CourseViewModel paymentApiViewModel;
    public BharatXViewModel paymentManager;
    public UserSession appSession;
    public SharedPreferences preferences;
    /**
     * The same store as userPrefs; showHome reads TILES_CONFIG from it.
     */
    public SharedPreferences tiles;

    /**
     * The last transaction built by openFragment or showCourseDetail; it is committed at once and
     * only kept as a field.
     */
    public FragmentTransaction fragmentTransaction;
    /**
     * Wraps the drawer layout found in onCreate; onBackPressed and every drawer row read it.
     */
    public Drawer drawer;
    public View bottomNavigation;
    /**
     * Built once by buildMainMenu; openMainMenu shows it only when it is not already showing.
     */
    public Dialog menuDialog;
    public AlertDialog alertDialog;
    public Dialog popupDialog;
    /**
     * A new sheet for each showPricingPlans call; onPlanSelected and onDestroy dismiss it.
     */
    public BottomSheetDialog pricingDialog;

    // The payment sheet; the sheet and its binding are read under several names.
    public BottomSheetDialog paymentsDialog;
    public BottomSheetDialog paymentDialog;
    public PaymentsDialogBinding paymentsDialogBinding;
    public PaymentsDialogBinding paymentBinding;
    public PaymentsDialogBinding paymentsBinding;
    /**
     * Rebuilt around the coupon layout of each new payment sheet.
     */
    public NavHolder navHolder;
    /**
     * Made on the first payment sheet that offers Play billing, then reused for later sheets.
     */
    public BillingFlow playBillingHelper;
    // The item on the payment sheet, whose coupon is checked against it.
    public int itemId;
    /**
     * startPayment sets itemType and purchaseItemType to the same value.
     */
    public int itemType;
    public int purchaseItemType;
    // An action waiting for the user's confirmation; MainActivityDiscountClickListener kinds above 2 run it.
    public PendingAction pendingAction;

    // The add-on choices of the course being bought.
    public int isBookSelected;
    /**
     * Set to 1 for a compulsory book before openBookOrder passes it on as isBookSelected.
     */
    public int bookSelected;
    public int selectedIndex;
    public BottomSheetDialog upsellDialog;
    public CourseUpsellDialogBinding upsellBinding;
    /**
     * Upsell id mapped to its discount price for each checked upsell; showUpsells replaces it with
     * an empty map, so choices never carry over between courses.
     */
    public Map<String, String> upsellItems = new ArrayMap<>();

    /**
     * Made by checkForUpdate; onDestroy unregisters the listener only when both of these exist.
     */
    public AppUpdateManager appUpdateManager;
    public InstallStateListener installStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a new user never builds this screen's views.
        if (userSession.isNewUser()) {
            // Restarted by a sign-out: the signed-out user is routed to sign-in again.
            new androidx.activity.c_2(this, 7).run();
            // Returning here leaves every view and field below unset.
            return;
        }
        setContentView(R.layout.activity_main);
        // Aliases of the base class's view models, session and preferences, set before any
        // listener class below is made.
        discountViewModel = paymentViewModel;
        paymentApiViewModel = courseViewModel;
        paymentManager = bharatXViewModel;
        appSession = userSession;
        preferences = sharedPreferences;
        tiles = userPrefs;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        }
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Registered as a drawer listener and synced so the toolbar icon matches the drawer's
        // current state.
        DrawerToggleCompat toggle = new DrawerToggleCompat(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        drawer = new Drawer(drawerLayout);

        ((TextView) findViewById(R.id.nav_user_name)).setText(userSession.getName());
        RecyclerView navList = findViewById(R.id.nav_drawer_list);
        navList.setLayoutManager(new LinearLayoutManager(this));
        NavDrawerAdapter navAdapter = new NavDrawerAdapter(this);
        navList.setAdapter(navAdapter);
        // submitList hands the rows to the adapter's differ, which shows them.
        navAdapter.differ.submitList(navDrawerItems());

        findViewById(R.id.search_button).setOnClickListener(new MainActivityClickListener(this, 0));
        // Notifications open over the home with a back-stack entry, so Back returns to the home.
        findViewById(R.id.notification_button).setOnClickListener(v -> openFragment(new NotificationFragment(), "NotificationFragment"));
        bottomNavigation = findViewById(R.id.bottom_navigation);
        findViewById(R.id.nav_home).setOnClickListener(v -> showHome());
        findViewById(R.id.nav_courses).setOnClickListener(new MainActivityClickListener(this, 2));
        findViewById(R.id.nav_my_courses).setOnClickListener(v -> openFragment(new ZoneFragment(), "ZoneFragment"));
        findViewById(R.id.nav_menu).setOnClickListener(v -> openMainMenu());
        // The menu sheet is built once here; later taps only show it.
        buildMainMenu();

        // Back at the home the bottom bar and the drawer come back.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Runs after every back-stack change, and restores the bar and drawer only when the
            // stack reaches zero.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                bottomNavigation.setVisibility(View.VISIBLE);
                drawer.setDrawerEnabled(true);
            }
        });
        // Only a fresh start shows the home; after recreation the fragment manager restores the
        // content on its own.
        if (savedInstanceState == null) {
            showHome();
        }
        if (AppConfig.isInAppUpdate()) {
            checkForUpdate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new handler on each resume; the runnable runs on the main thread after onResume
        // returns.
        new Handler(Looper.getMainLooper()).post(new RandomNotificationRunnable(this, 0));
    }

    @Override
    public void onDestroy() {
        // The update listener is unregistered and each open sheet is dismissed before
        // super.onDestroy, so no dialog outlives the window.
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        dismissDialog(paymentsDialog);
        dismissDialog(pricingDialog);
        dismissDialog(upsellDialog);
        dismissDialog(menuDialog);
        super.onDestroy();
    }

    /**
     * Accepts null; a dialog that is not showing is left alone.
     */
    private static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = drawer.layout;
        // Back first closes the drawer, then pops one screen opened over the home, and only at the
        // home finishes the activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    // ---- home, drawer and menu ----

    /** The home for the stored tile configuration, with whatever was opened over it removed. */
    public void showHome() {
        FragmentManager manager = getSupportFragmentManager();
        // Pops every back-stack entry, so screens opened over the home go before the home is
        // replaced.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // TILES_CONFIG holds a TilesModel as JSON; a missing value makes Gson return null, which
        // picks HomeFragment4.
        TilesModel tilesModel = new Gson().fromJson(tiles.getString("TILES_CONFIG", null), TilesModel.class);
        Fragment home;
        String tag;
        // isActive must be exactly 1; any other value, or no stored configuration, falls back to
        // HomeFragment4.
        if (tilesModel != null && tilesModel.isActive() == 1) {
            home = new HomeFragment2();
            tag = HomeFragment2.class.getSimpleName();
        } else {
            home = new HomeFragment4();
            tag = "HomeFragment4";
        }
        // Replaced without addToBackStack, so the home itself is never a back-stack entry.
        manager.beginTransaction().replace(R.id.content, home, tag).commit();
    }

    /** Opens a screen over the home; Back returns to it. */
    public void openFragment(Fragment fragment, String tag) {
        // replace removes the current content fragment, and addToBackStack under the tag lets Back
        // restore it.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    public void openFragment(BookOrderDetailFragment fragment) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // add keeps the screen below in place, unlike openFragment(Fragment, String), which
        // replaces it.
        fragmentTransaction.add(R.id.content, fragment, "BOOK_ORDER_DETAIL");
        fragmentTransaction.addToBackStack("BOOK_ORDER_DETAIL");
        fragmentTransaction.commit();
    }

    /**
     * The courses of an exam category; a blank one lists them all. On the alternate course style
     * they open in its own screen, as the home's Paid Courses does.
     */
    public void openCourses(String category) {
        // The alternate style opens a fixed screen, and category is not passed to it.
        if (AppConfig.isAltStylePaidCourse()) {
            startActivity(new Intent(this, ExampurStyleCourseActivity.class));
        } else {
            openFragment(new CourseFragment2(category), "CourseFragment2");
        }
    }

    public void reloadHome() {
        showHome();
    }

    public void refreshData() {
        reloadHome();
    }

    public void hideProgressDialog() {
        dismissProgress();
    }

    public void openDrawer() {
        drawer.layout.openDrawer(GravityCompat.START);
    }

    /** The course screens' navigation button. */
    public void M4() {
        openDrawer();
    }

    /** The home's navigation button. */
    public void navigateFromHome() {
        openDrawer();
    }

    public void openMainMenu() {
        // Built in onCreate, so this is set once onCreate has passed the new-user check.
        if (!menuDialog.isShowing()) {
            menuDialog.show();
        }
    }

    /**
     * Search, courses and preferences close the sheet before their listener runs; settings gets
     * its listener directly and does not close the sheet here.
     */
    private void buildMainMenu() {
        menuDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        View menu = getLayoutInflater().inflate(R.layout.main_menu_dialog, null, false);
        menuDialog.setContentView(menu);
        MainActivityClickListener search = new MainActivityClickListener(this, 0);
        MainActivityClickListener courses = new MainActivityClickListener(this, 1);
        MainActivityClickListener2 preferences = new MainActivityClickListener2(this, 0);
        menu.findViewById(R.id.menu_search).setOnClickListener(v -> {
            menuDialog.dismiss();
            search.onClick(v);
        });
        menu.findViewById(R.id.menu_courses).setOnClickListener(v -> {
            menuDialog.dismiss();
            courses.onClick(v);
        });
        menu.findViewById(R.id.menu_preferences).setOnClickListener(v -> {
            menuDialog.dismiss();
            preferences.onClick(v);
        });
        menu.findViewById(R.id.menu_settings).setOnClickListener(new MainActivityClickListener(this, 3));
    }

    /** The drawer rows; refer-and-earn only when the configuration has it on. */
    public List<NavDrawerModel> navDrawerItems() {
        // Rows are built as JSON objects of title and type and read back by Gson, so the keys must
        // match NavDrawerModel's fields.
        JsonArray items = new JsonArray();
        addNavItem(items, "Home", NavDrawerType.HOME);
        addNavItem(items, "Downloads", NavDrawerType.DOWNLOADS);
        addNavItem(items, "My Purchases", NavDrawerType.MY_PURCHASES);
        addNavItem(items, "Study Pass", NavDrawerType.STUDY_PASS);
        addNavItem(items, "My Doubts", NavDrawerType.MY_DOUBTS);
        addNavItem(items, "Help Chat", NavDrawerType.HELP_CHAT);
        addNavItem(items, "Timetable", NavDrawerType.TIMETABLE);
        addNavItem(items, "Feed", NavDrawerType.FEED);
        addNavItem(items, "Syllabus", NavDrawerType.SYLLABUS);
        addNavItem(items, "Testimonials", NavDrawerType.TESTIMONIAL);
        addNavItem(items, "Eligibility Calculator", NavDrawerType.ELIGIBILITY_CALCULATOR);
        addNavItem(items, "Preferences", NavDrawerType.APP_CATEGORY);
        // CONFIGURATION_MODEL is read on each call; only the exact string "1" adds the row, and a
        // missing configuration leaves it out.
        ConfigurationModel configuration = new Gson().fromJson(prefs.getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
        if (configuration != null && "1".equals(configuration.getEnableReferEarn())) {
            addNavItem(items, "Refer and Earn", NavDrawerType.REFER_AND_EARN);
        }
        addNavItem(items, "App Tutorial", NavDrawerType.APP_TUTORIAL);
        addNavItem(items, "Help", NavDrawerType.HELP);
        addNavItem(items, "Settings", NavDrawerType.SETTINGS);
        addNavItem(items, "Rate Us", NavDrawerType.RATE);
        addNavItem(items, "Share App", NavDrawerType.SHARE);
        addNavItem(items, "Logout", NavDrawerType.LOGOUT);
        // The TypeToken carries the generic list type, so Gson builds NavDrawerModel items rather
        // than maps.
        return new Gson().fromJson(items, new TypeToken<List<NavDrawerModel>>() {
        }.getType());
    }

    private static void addNavItem(JsonArray items, String title, NavDrawerType type) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        // The type is stored as type.getType(), the value NavDrawerModel is read from.
        item.addProperty("type", type.getType());
        items.add(item);
    }

    private void openFromDrawer(Class<? extends Activity> screen) {
        // The drawer is closed before the screen starts, so it is shut when the user comes back.
        drawer.layout.closeDrawer(GravityCompat.START);
        startActivity(new Intent(this, screen));
    }

    public void openHome(LinearLayout row) {
        drawer.layout.closeDrawer(GravityCompat.START);
        showHome();
    }

    public void openAppTutorial(LinearLayout row) {
        openFromDrawer(AppTutorialActivity.class);
    }

    public void openPreference(LinearLayout row) {
        openFromDrawer(PreferenceCategoryActivity.class);
    }

    public void openDownloads(LinearLayout row) {
        openFromDrawer(DownloadsActivity.class);
    }

    public void openMyPurchase(LinearLayout row) {
        openFromDrawer(MyPurchaseActivity.class);
    }

    /** The study passes, over the home. */
    public void openStudyPass(LinearLayout row) {
        drawer.layout.closeDrawer(GravityCompat.START);
        openFragment(new StudyPassFragment(), "StudyPassFragment");
    }

    /** The books bought are among the purchases. */
    public void openMyBooks(LinearLayout row) {
        openFromDrawer(MyPurchaseActivity.class);
    }

    public void openMyDoubts(LinearLayout row) {
        openFromDrawer(VideoDoubtsUserActivity.class);
    }

    public void openMytimetable(LinearLayout row) {
        openFromDrawer(TimeTableVideoActivity.class);
    }

    public void openTestimonials(LinearLayout row) {
        openFromDrawer(ApprovedTestimonialsActivity.class);
    }

    public void openEligibilityCalculator(LinearLayout row) {
        openFromDrawer(EligibilityCalculatorActivity.class);
    }

    public void openHelp(LinearLayout row) {
        openFromDrawer(MyHelpActivity.class);
    }

    public void openHelpChat(LinearLayout row) {
        openFromDrawer(AdminUserChatActivity.class);
    }

    public void openSettings(LinearLayout row) {
        openFromDrawer(SettingActivity.class);
    }

    public void openReferAndEarn(LinearLayout row) {
        openFromDrawer(ReferralActivity.class);
    }

    public void openFeed(LinearLayout row) {
        openFromDrawer(FeedActivity.class);
    }

    public void openSyllabus(LinearLayout row) {
        openFromDrawer(SyllabusActivity.class);
    }

    /** The app's page in the store; the web store when no store app handles it. */
    public void rateApp(LinearLayout row) {
        drawer.layout.closeDrawer(GravityCompat.START);
        try {
            // The package name fills the id, so both the store app and the web page open this
            // app's own listing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void shareApp(LinearLayout row) {
        drawer.layout.closeDrawer(GravityCompat.START);
        AppUtils.shareText(this, "https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    public void LogOut(LinearLayout row) {
        drawer.layout.closeDrawer(GravityCompat.START);
        // Sign-out runs only on OK; Cancel leaves the user signed in.
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("Logout")
                .setMessage("Are you sure you want to logout?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> signOut())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void openSocialLink(String link) {
        try {
            // A link that no app can open shows a toast instead of throwing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getResources().getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show();
        }
    }

    // ---- in-app update ----

    /** A flexible update is offered when the store has one; it downloads while the app runs. */
    public void checkForUpdate() {
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this);
            installStateListener = new InstallStateListener(this);
            // The install-state listener is registered before the info request, so a download the
            // flow starts is reported to it.
            appUpdateManager.registerListener(installStateListener);
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
                // Starts only when an update is available and the store allows the FLEXIBLE type
                // for it.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, REQUEST_CODE);
                    } catch (Exception e) {
                        Timber.d("Update flow not started: %s", e.getMessage());
                    }
                }
            });
        } catch (RuntimeException e) {
            Timber.d("Update check not possible: %s", e.getMessage());
        }
    }

    /** The update is downloaded: it installs when the user restarts the app. */
    public void onUpdateDownloaded() {
        // LENGTH_INDEFINITE keeps the bar up until RESTART is tapped, and completeUpdate then
        // installs the downloaded update.
        Snackbar.make(findViewById(R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", v -> appUpdateManager.completeUpdate())
                .show();
    }

    // ---- opening courses ----

    /** A course the user owns opens in MyCourseActivity. */
    public void openPaidCourse(String courseId, String testSeriesId, String isPaid) {
        // MyCourseActivity reads the extras courseid, testid and isPurchased.
        Intent intent = new Intent(this, MyCourseActivity.class);
        intent.putExtra("courseid", courseId);
        intent.putExtra("testid", testSeriesId);
        intent.putExtra("isPurchased", isPaid);
        startActivity(intent);
    }

    public void openPurchasedCourse(String courseId, String testSeriesId, String isPaid) {
        openPaidCourse(courseId, testSeriesId, isPaid);
    }

    /** An owned course opens, any other its detail screen. */
    public void openCourse(String courseId, String testSeriesId, String isPaid) {
        // Only the exact string "1" counts as owned; null or "0" opens SliderCourseActivity with
        // the id.
        if ("1".equals(isPaid)) {
            openPaidCourse(courseId, testSeriesId, isPaid);
        } else {
            Intent intent = new Intent(this, SliderCourseActivity.class);
            intent.putExtra("id", courseId);
            startActivity(intent);
        }
    }

    public void openSelectedCourse(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        // The course is stored in the view model first, since the detail screens read it from
        // there.
        courseViewModel.setSelectedCourse(course);
        if ("1".equals(isPaid)) {
            openPaidCourse(courseId, testSeriesId, isPaid);
        } else {
            showCourseDetail();
        }
    }

    /** The course held by the course view model, in the detail screen over the home. */
    public void showCourseDetail() {
        if (AppConfig.isCourseExploreEnabled()) {
            startActivity(new Intent(this, CourseExploreActivity.class));
        } else {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Added over the content, not replaced, so the screen below keeps its state.
            fragmentTransaction.add(R.id.content, new CourseDetailFragment3(), "COURSE_DETAIL");
            fragmentTransaction.addToBackStack("COURSE_DETAIL");
            fragmentTransaction.commit();
        }
    }

    /** The purchase button of a course the user already owns opens it. */
    public void showPurchaseDialog(CourseModel course, String courseId, String testSeriesId, String isPaid) {
        // Opens the course without checking isPaid.
        courseViewModel.setSelectedCourse(course);
        openPaidCourse(courseId, testSeriesId, isPaid);
    }

    // ---- buying a course ----

    /** The plans of a course to choose from; the chosen plan goes on to the purchase. */
    public void showPricingPlans(CourseModel course) {
        androidx.navigation.i_2 plans = androidx.navigation.i_2.e(getLayoutInflater());
        ((RecyclerView) plans.z).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) plans.z).setAdapter(new CoursePricingAdapter(course, this));
        // A new sheet on each call, kept so onPlanSelected can dismiss it.
        pricingDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        pricingDialog.setContentView(plans.c());
        pricingDialog.show();
    }

    @Override
    public void onPlanSelected(CourseModel course, CoursePricingPlansModel plan) {
        dismissDialog(pricingDialog);
        // The whole plan is saved as JSON before purchaseCourse saves its id separately.
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", new Gson().toJson(plan)).apply();
        purchaseCourse(course, plan.getId());
    }

    public void showPaymentDialog(CourseModel course, String pricePlanId) {
        purchaseCourse(course, pricePlanId);
    }

    public void buyCourse(CourseModel course, String pricePlanId) {
        purchaseCourse(course, pricePlanId);
    }

    /** An unowned course opened from the course cards goes on to its purchase. */
    public void openCourseWithPlan(CourseModel course, String pricePlanId) {
        purchaseCourse(course, pricePlanId);
    }

    /**
     * Buys the course with the chosen plan ("-1" for none). Add-ons offered with it are asked about
     * first: the upsell courses, else the study material (its price is added), else the book (the
     * book order screen opens). Compulsory study material or books are taken without asking.
     */
    public void purchaseCourse(CourseModel course, String pricePlanId) {
        // Saves the plan id and clears any stored installment model, so an earlier purchase's
        // installment does not carry over.
        prefs.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricePlanId).apply();
        prefs.edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
        AppUtils.savePurchaseNotification(this, new PurchaseNotificationModel(course.getCourseName(), course.getId(),
                course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course));
        // One set of payment details is used by whichever payment sheet this purchase reaches.
        PaymentDetailsModel details = new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail());
        // Upsells are checked before study material, and study material before the book, so a
        // course with all three shows only the upsell sheet here.
        if (!AppUtils.isEmptyList(course.getUpSellModelList())) {
            showUpsells(course);
        } else if (AppUtils.hasStudyMaterial(course)) {
            if ("1".equals(course.getStudyMaterialCompulsory())) {
                // Compulsory study material goes straight to payment at getFullPrice(course, 1,
                // 0), with isStudyMaterialSelected set to 1.
                startPayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                        courseViewModel.getFullPrice(course, 1, 0), this, 1, 0, details);
            } else {
                BottomSheetDialog choice = new BottomSheetDialog(this, R.style.SheetDialog);
                // Optional material is offered on a new sheet; its two buttons go to
                // ActionClickListener kind 6 and ActionClickListener3 kind 7.
                CoursePurchaseSheets.offerUpSell(this, choice, course.getStudyMaterial(),
                        new ActionClickListener(this, choice, course, 6), new ActionClickListener3(choice, this, course, 7));
            }
        } else if (AppUtils.hasBook(course)) {
            if ("1".equals(course.getBookCompulsory())) {
                bookSelected = 1;
                openBookOrder(course);
            } else {
                BottomSheetDialog choice = new BottomSheetDialog(this, R.style.SheetDialog);
                CoursePurchaseSheets.offerUpSell(this, choice, course.getBookModel(),
                        new ClickDispatcher4(choice, this, course, 7), new ActionClickListener4(choice, this, course, 10));
            }
        } else {
            // No add-on: the plain course price with both selection flags 0. The course id must be
            // a decimal integer, or parseInt throws NumberFormatException.
            startPayment(Integer.parseInt(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                    course.getPrice(), this, 0, 0, details);
        }
    }

    /** The book of the course is ordered with it: its delivery details come first. */
    public void openBookOrder(CourseModel course) {
        Bundle bundle = new Bundle();
        // The id is parsed in the same way as in purchaseCourse, so a non-numeric id throws here
        // too.
        bundle.putInt("id", Integer.parseInt(course.getId()));
        bundle.putInt("itemType", 1);
        bundle.putInt("isBookSelected", bookSelected);
        bundle.putString("courseName", course.getCourseName());
        bundle.putString("amount", AppUtils.getTotalPrice(course));
        // The "activity" argument names this screen as the caller.
        bundle.putString("activity", "MainActivity");
        BookOrderDetailFragment fragment = new BookOrderDetailFragment();
        fragment.setArguments(bundle);
        openFragment(fragment);
    }

    /** The upsell courses to add; Proceed (SwitchClickListener kind 1) pays for the course with them. */
    public void showUpsells(CourseModel course) {
        // A fresh map for each sheet; onCourseChecked fills it while the sheet is open.
        upsellItems = new ArrayMap<>();
        upsellBinding = CourseUpsellDialogBinding.inflate(getLayoutInflater());
        upsellDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        CoursePurchaseSheets.upSellList(this, upsellDialog, upsellBinding, course, upsellItems);
        ((Button) upsellBinding.actionView).setOnClickListener(new SwitchClickListener(this, course, 1));
        upsellDialog.show();
    }

    @Override
    public void onCourseChecked(CourseUpSellModel upsell, boolean isChecked, CourseModel course) {
        if (isChecked) {
            // Checking stores the upsell's discount price under its id and unchecking removes it,
            // so checking again never counts it twice.
            upsellItems.put(upsell.getId(), upsell.getDiscountPrice());
        } else {
            upsellItems.remove(upsell.getId());
        }
        ((TextView) upsellBinding.labelView).setText("Total Price : ₹ " + CourseUtils.computeTotalWithAddons(course, upsellItems));
    }

    // ---- the payment sheet ----

    /**
     * The payment sheet of an item: its picture and price, the coupon box, the gateway option (which
     * creates the order and opens the gateway) and, where enabled, Play billing.
     */
    public void startPayment(int itemId, int itemType, String title, String price, MainActivity activity,
                             int isStudyMaterialSelected, int isBookSelected, PaymentDetailsModel details) {
        // The item is kept for the coupon check; this must run before the coupon listeners read
        // it.
        this.itemId = itemId;
        this.itemType = itemType;
        purchaseItemType = itemType;
        // Any coupon from an earlier sheet is reset before the new sheet is built.
        discountViewModel.resetDiscountModel();
        // A new binding and sheet on each call; every alias field is pointed at them so the
        // listener classes and showCouponResult reach the current sheet.
        paymentsDialogBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentBinding = paymentsDialogBinding;
        paymentsBinding = paymentsDialogBinding;
        navHolder = new NavHolder(paymentsDialogBinding.couponLayout);
        paymentsDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        paymentDialog = paymentsDialog;
        paymentsDialog.setContentView(paymentsDialogBinding.root);
        paymentsDialog.setCanceledOnTouchOutside(true);
        // The price string is shown as a number through amount, so an unparsable price shows as 0.
        AppUtils.setPaymentDetails(paymentsDialogBinding, details, title, amount(price));
        paymentsDialogBinding.bharatxLayout.setVisibility(View.GONE);
        paymentsDialogBinding.razorpayLayout.setVisibility(View.VISIBLE);
        // The gateway row gets every purchase argument; PaymentActionClickListener kind 1 acts on
        // them when tapped.
        paymentsDialogBinding.razorpayLayout.setOnClickListener(new PaymentActionClickListener(this, itemId, itemType, title,
                price, activity, isStudyMaterialSelected, isBookSelected, 1));
        if (AppUtils.isPlayBillingEnabled(userSession)) {
            // Created once and reused for later sheets.
            if (playBillingHelper == null) {
                playBillingHelper = new BillingFlow(this, this);
            }
            paymentsDialogBinding.playBilling.setVisibility(View.VISIBLE);
            paymentsDialogBinding.playBilling.setOnClickListener(new MainActivityClickListener2(this, 4));
        } else {
            paymentsDialogBinding.playBilling.setVisibility(View.GONE);
        }
        // The coupon button shows only when the payment view model has discounts enabled.
        paymentsDialogBinding.applyCoupon.setVisibility(discountViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentsDialogBinding.applyCoupon.setOnClickListener(new MainActivityClickListener(this, 5));
        paymentsDialogBinding.submitCoupon.setOnClickListener(new MainActivityDiscountClickListener(this, 2));
        paymentsDialog.show();
    }

    public void showPaymentDialog(int itemId, int itemType, String title, String price, MainActivity activity,
                                  int isStudyMaterialSelected, int isBookSelected, PaymentDetailsModel details) {
        startPayment(itemId, itemType, title, price, activity, isStudyMaterialSelected, isBookSelected, details);
    }

    public void initiatePurchase(int itemId, int itemType, String title, String price, MainActivity activity,
                                 int isStudyMaterialSelected, int isBookSelected, PaymentDetailsModel details) {
        startPayment(itemId, itemType, title, price, activity, isStudyMaterialSelected, isBookSelected, details);
    }

    /** Creates the gateway order at the given price and opens the gateway. */
    public void initiatePayment(int itemId, int itemType, String title, String price, int isStudyMaterialSelected, int isBookSelected) {
        // The price string goes to callPaymentApi unchanged, with both selection flags.
        courseViewModel.callPaymentApi(this, itemId, itemType, title, price, this, 0, isStudyMaterialSelected, isBookSelected);
    }

    /** The order of a home offer is already created (CustomPaymentViewModel): the gateway opens. */
    public void initiatePayment(FragmentActivity activity, int itemId, int itemType, String title, double amount,
                                int isStudyMaterialSelected, int isBookSelected) {
        startCoursePayment(activity, itemId, itemType, title, amount, isStudyMaterialSelected, isBookSelected);
    }

    public void startPurchase(FragmentActivity activity, int itemId, int itemType, String title, double amount,
                              int isStudyMaterialSelected, int isBookSelected) {
        startCoursePayment(activity, itemId, itemType, title, amount, isStudyMaterialSelected, isBookSelected);
    }

    @Override
    public void showCouponResult(DiscountModel discountModel) {
        // A result that arrives before any payment sheet exists is dropped.
        if (paymentsDialogBinding != null) {
            showCouponResult(paymentsDialogBinding, discountModel);
        }
    }

    @Override
    public void onCouponError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** A price shown as "EMI - 499", "₹ 499" or "499" as a number; anything else counts as 0. */
    private static double amount(String price) {
        try {
            // "EMI - 499" becomes "499" and parses to 499.0; "EMI - 1,499" keeps its comma and
            // fails, so it gives 0. A null price also gives 0, because its NullPointerException is
            // caught.
            return Double.parseDouble(price.replace("EMI - ", "").replace("₹", "").trim());
        } catch (RuntimeException e) {
            return 0d;
        }
    }

    /** The drawer of the home; the policy pages lock it closed while they are shown. */
    public static final class Drawer {
        public final DrawerLayout layout;

        public Drawer(DrawerLayout layout) {
            this.layout = layout;
        }

        public void setDrawerEnabled(boolean enabled) {
            // Locked closed, user gestures cannot open the drawer, but openDrawer still can.
            layout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /** The coupon row of the payment sheet, which its "apply coupon" button shows. */
    public static final class NavHolder {
        public final View navLayout;

        public NavHolder(View navLayout) {
            this.navLayout = navLayout;
        }
    }

    public interface PendingAction {
        void execute();
    }
}
