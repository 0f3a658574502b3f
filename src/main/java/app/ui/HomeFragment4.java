/*
 * Builds the home screen: onCreateView greets the user from the session, builds a tile catalog,
 * trims a copy of it to five tiles shown in a two-column grid, saves that copy as JSON in
 * preferences and asks the dashboard view model for slider data. Each tile carries an integer type
 * that onGridItemClicked maps to an activity launch, sometimes adding intent extras or first
 * writing a course filter to preferences. loadSliders picks either the card slider or the
 * auto-cycling image slider from AppConfig and binds the view model's slider list to it. The
 * context set in onAttach and the views found in onCreateView are read by the later callbacks.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CardSliderAdapter;
import app.adapter.GridAdapter;
import app.adapter.SliderAdapter;
import app.examo.util.DateFormatter;
import util.AppUtils;
import app.examo.util.GridSpacingDecoration;
import app.examo.util.UserSession;
import app.listeners.CouponApplyClickListener2;
import app.config.AppConfig;
import app.callbacks.CategoryListener;
import app.callbacks.CourseListener2;
import app.listener.FeedListener;
import app.callbacks.HomeDataListener;

import com.examo.android.R;
import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.SpecialClassActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.VideoDoubtActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.YoutubeApiResponseItem;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/**
 * Acts as the listener for home data, course, category and feed callbacks and as the grid
 * adapter's click listener; several of those callbacks have empty bodies.
 */
public class HomeFragment4 extends CheckoutFragment2 implements HomeDataListener, CourseListener2, CategoryListener, FeedListener, GridAdapter.GridItemListener {
    public FrameLayout featuredVideoContainer;
    public TextView usernameText;
    /**
     * Full catalog built in onCreateView and used only as the source that displayedTiles is copied
     * from; some titles repeat with different types, e.g. "Paid Courses" with type 1 and with type
     * 16.
     */
    public ArrayList<GridModel> allTiles;
    /**
     * Tiles actually bound to the grid and saved under HOME_TILES; after onCreateView it holds
     * exactly five entries.
     */
    public ArrayList<GridModel> displayedTiles;
    public RecyclerView recyclerView;
    public UserSession session;
    public Resources resources;
    public SliderView sliderView;
    public CardSliderViewPager cardSlider;

    public CourseViewModel courseViewModel;
    /**
     * Shared between onCreateView, which requests the slider data, and loadSliders, which reads
     * the list this view model holds.
     */
    public DashboardViewModel dashboardViewModel;
    public SettingViewModel settingViewModel;
    /**
     * App preferences obtained from AppUtils in onCreate; distinct from the preferences field that
     * onResume and the folder-course cases use but that this class does not declare.
     */
    public SharedPreferences prefs;
    public RelativeLayout languageHolder;
    /**
     * Slider list last read in loadSliders; when it is null, no adapter is set on either slider.
     */
    public List<SliderModel> sliderData;
    /**
     * Reference to this fragment, passed to fetchSliderData as its listener.
     */
    public HomeFragment4 self;
    /**
     * YouTube API entries restored in onViewCreated; it starts as an empty list in onCreate and is
     * replaced by an empty list when nothing is stored, so it is not null after onViewCreated.
     */
    public List<YoutubeApiResponseItem> apiKeys;
    public View rootView;
    /**
     * Host context captured in onAttach and set to null in onDetach; onCreateView derives
     * resources and the session from it, so that method must run while the fragment is attached.
     */
    public Context context;
    /**
     * Wrapper around the card slider; loadSliders toggles this wrapper's visibility rather than
     * the visibility of the slider itself.
     */
    public View cardSliderLayout;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored so that onCreateView and onFeedListLoaded can use this field instead of calling
        // getContext().
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here because onViewCreated reads YOUTUBE_API_LIST and onCreateView writes
        // HOME_TILES through this field, and both run after onCreate.
        prefs = AppUtils.getAppPreferences(requireActivity());
        apiKeys = new ArrayList<>();
            self = this;

            // Initialize ViewModels
            courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
            // ViewModelProvider(this) scopes each view model to this fragment, so the same
            // instances are returned across configuration changes while the fragment lives.
            dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
            settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
            CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
            FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);

            // Fetch initial data
            courseViewModel.fetchCategories();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // context is non-null here because onAttach runs before onCreateView.
        resources = context.getResources();
        session = new UserSession(context);
        usernameText = rootView.findViewById(R.id.usernamemain);
        sliderView = rootView.findViewById(R.id.slider);
        // The card slider is looked up inside its wrapper layout, so card_slider must be a child
        // of card_slider_layout in fragment_home.
        cardSliderLayout = rootView.findViewById(R.id.card_slider_layout);
        cardSlider = cardSliderLayout.findViewById(R.id.card_slider);
        featuredVideoContainer = rootView.findViewById(R.id.featured_video_container);
        languageHolder = rootView.findViewById(R.id.language_holder);

            // Set username
            if (session.getUsername() != null && !session.getUsername().isEmpty() && session.getUsername().length() > 0) {
                String firstName = session.getUsername();
                // Upper-cases the first letter and lower-cases the rest, so "eXAMPLE" becomes
                // "Example"; substring(0, 1) cannot fail because the enclosing check rejects null
                // and empty names.
                String formattedName = firstName.substring(0, 1).toUpperCase() + firstName.substring(1).toLowerCase();
                String greeting = resources.getString(R.string.hello_);
                // The name passes through Html.fromHtml, so any markup in it is interpreted; the
                // result reads "greeting, Name!".
                usernameText.setText(String.format("%s, %s!", greeting, Html.fromHtml(formattedName)));
            } else {
                usernameText.setText(resources.getString(R.string.hello_blank));
            }


        // The language holder is hidden at once, although a click listener is still attached to it
        // further down.
        languageHolder.setVisibility(View.GONE);

            // Set up RecyclerViews
            displayedTiles = new ArrayList<>();
            allTiles = new ArrayList<>();

            // The last argument of each entry matches a case in onGridItemClicked; for example, 4
            // (Test Series) launches TestSeriesActivity.
            allTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
            // Type 16 opens CategorizedCourseActivity, whereas type 1 in the entry above opens one
            // of the two plain course screens.
            allTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 16));
            allTiles.add(new GridModel("Featured Classes", R.drawable.ic_featured_classes, R.drawable.youtube_class, 0, 3));
            allTiles.add(new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, 0, 2));
            allTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
            allTiles.add(new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
            allTiles.add(new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
            allTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, 6));
            allTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13));
            allTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 11));
            allTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15));
            allTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12));
            allTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.youtube_class, 0, 14));
            allTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, 10));
            allTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, 17));
            allTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 18));
            allTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 19));
            allTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 20));
            allTiles.add(new GridModel("My TimeTable", R.drawable.ic_timetable, R.drawable.timetable, 0, 9));
            allTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, 0, 22));
            allTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0, 21));
            allTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, 0, 23));
            allTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, 0, 24));
            allTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, 0, 25));
            allTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 26));
            allTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 27));
            allTiles.add(new GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, 0, 28));
            allTiles.add(new GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30));
            allTiles.add(new GridModel("Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz, 0, 8));
            allTiles.add(new GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, 33));
            allTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34));
            allTiles.add(new GridModel("PDF Notes", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35));
            // Four live-batch tiles have empty titles; types 36, 41, 49 and 50 each open
            // CourseActivity with a different filter taken from AppConfig.
            allTiles.add(new GridModel("", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 36));
            allTiles.add(new GridModel("", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 41));
            allTiles.add(new GridModel("", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 49));
            allTiles.add(new GridModel("", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 50));
            allTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 16));
            allTiles.add(new GridModel("External Books", R.drawable.ic_e_books, R.drawable.study_material, 0, 39));
            allTiles.add(new GridModel("Quick Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40));
            allTiles.add(new GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, 42));
            allTiles.add(new GridModel("Feed", R.drawable.ic_feed, R.drawable.previous_year, 0, 43));
            allTiles.add(new GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, 0, 44));
            allTiles.add(new GridModel("Counselling", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));
            allTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, 0, 46));
            allTiles.add(new GridModel("Instant Doubts", R.drawable.ic_instant_doubts, R.drawable.instant_doubts_bg, 0, 47));
            allTiles.add(new GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, 0, 48));
            // Type 52 opens FolderCoursesActivity without writing a filter, while types 53, 54,
            // 56, 57 and 59 below first store NEW_COURSE_FILTER.
            allTiles.add(new GridModel("Courses", R.drawable.ic_folder_courses, R.drawable.folder_courses_bg, 0, 52));
            allTiles.add(new GridModel("Courses", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 53));
            allTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 54));
            allTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 56));
            allTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 57));
            allTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_5, R.drawable.live_batch_5, 0, 59));
            allTiles.add(new GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.video_doubts_bg, 0, 51));
            allTiles.add(new GridModel("Blogs", R.drawable.ic_new_blog, R.drawable.new_blog_bg, 0, 55));
            allTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, 0, 58));
            allTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, 0, 60));
            // displayedTiles starts as a full copy of the catalog, so the set calls below can
            // address indexes up to 5 before the list is truncated.
            displayedTiles.addAll(allTiles);



            // The featured video container is only ever set to GONE in this class.
            featuredVideoContainer.setVisibility(View.GONE);

        // Home grid keeps only the first five tiles
        displayedTiles.set(0,new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        displayedTiles.set(1,new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, 0, 2));
        displayedTiles.set(5,new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        displayedTiles.set(2,new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
        displayedTiles.set(3,new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));

        // After the set calls and this truncation the grid holds, in order, type 1 Paid Courses, 2
        // Free Classes, 7 Daily Quiz, 5 Study Material and 4 Test Series, the last one left over
        // from catalog index 4; entries from index 5 onward are removed one at a time until the
        // size is 5.
        while (displayedTiles.size() > 5) {
            displayedTiles.remove(5);
        }
        recyclerView = rootView.findViewById(R.id.recyclegrid);
        // Two columns, matching the span count of 2 given to GridSpacingDecoration on the next
        // line; both values must change together.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, DateFormatter.getDimensionPixels(this.context, 0)));
        recyclerView.setHasFixedSize(true);
        String s = new Gson().toJson(displayedTiles);
        // Stores the five shown tiles as JSON under HOME_TILES each time the view is created,
        // overwriting the previous value; apply() updates memory at once and writes to disk in the
        // background.
        this.prefs.edit().putString("HOME_TILES", s).apply();
            // Passing this fragment as GridItemListener routes tile taps back to
            // onGridItemClicked.
            GridAdapter adapter = new GridAdapter(getContext(), displayedTiles, this);
            recyclerView.setAdapter(adapter);
            RecyclerView featuredVideoRecycler = rootView.findViewById(R.id.featuredvideorecyle);

            // Fetch data
            dashboardViewModel.fetchSliderData(self,false);

            // Set click listeners
        languageHolder.setOnClickListener(new CouponApplyClickListener2(this, 22));


        return rootView;
    }

    @Override
    public void onDetach() {
        // Drops the host reference so that the fragment does not keep it after detaching.
        context = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        preferences.getString("SELECTED_STUDYPASS", "");

            // Runs on every resume and overwrites the greeting from onCreateView with the
            // title-cased form "greeting Name!"; this relies on session, resources and
            // usernameText having been set in onCreateView.
            if (session.getUsername() != null && !session.getUsername().isEmpty() && session.getUsername().length() > 0) {
                usernameText.setText(String.format("%s %s!", resources.getString(R.string.hello_), AppUtils.toTitleCase(session.getUsername())));
            } else {
                usernameText.setText(resources.getString(R.string.hello_blank));
            }

    }

    @Override
    public void onGridItemClicked(int type) {
        // A type with no case here, such as 29, does nothing.
        switch (type) {
            case 1:
                //paid courses
                if (AppConfig.useAlternateCourseLayout()) {
                    startActivity(new Intent(getContext(), ExampurStyleCourseActivity.class));
                } else {
                    startActivity(new Intent(getContext(), CourseActivity.class));
                }
                break;
            case 3:
                // featured class
                Intent intent2 = new Intent(getContext(), NavigationLiveClassActivity.class);
                startActivity(intent2);
                break;
            case 4:
                //test series
                startActivity(new Intent(getContext(), TestSeriesActivity.class));
                break;
            case 7:
                //  Daily Quiz
                startActivity(new Intent(getContext(), DailyQuizActivity.class));
                break;

            case 5:
            // Types 5 and 12 both open the plain study material screen with no extras.
            case 12:
                // study material
                startActivity(new Intent(getContext(), StudyMaterialActivity.class));
                break;
            case 6:
                // current affairs
                startActivity(new Intent(getContext(), CurrentAffairsActivity.class));
                break;
            case 9:
            case 31:
                // timetable
                startActivity(new Intent(getContext(), TimeTableVideoActivity.class));
                break;
            case 8:
                startActivity(new Intent(getContext(), QuizTestSeriesActivity.class));
                break;
            case 2:
                startActivity(new Intent(getContext(), FreeClassActivity.class));
                break;
            case 10:
                startActivity(new Intent(getContext(), BlogActivity.class));
                break;
            case 11:
                startActivity(new Intent(getContext(), PreviousYearsPaperActivity.class));
                break;
            case 13:
                startActivity(new Intent(getContext(), JobAlertActivity.class));
                break;
            case 14:
                Intent intent3 = new Intent(getContext(), DoubtActivity.class);
                intent3.putExtra("isMyDoubt", false);
                startActivity(intent3);
                break;
            case 15:
                startActivity(new Intent(getContext(), NoteActivity.class));
                break;
            case 16:
                startActivity(new Intent(getContext(), CategorizedCourseActivity.class));
                break;
            case 17:
                Intent intent4 = new Intent(getContext(), StudyMaterialActivity.class);
                intent4.putExtra("isEBook", true);
                startActivity(intent4);
                break;
            case 18:
                startActivity(new Intent(getContext(), QRScannerActivity.class));
                break;
            case 19:
                // Opens the same activity as type 5 and differs only in the three book flags; type
                // 37 sets categorizedBook to true and onlyBook to false instead.
                Intent intent5 = new Intent(getContext(), StudyMaterialActivity.class);
                intent5.putExtra("isBook", true);
                intent5.putExtra("categorizedBook", false);
                intent5.putExtra("onlyBook", true);
                startActivity(intent5);
                break;
            case 20:
                startActivity(new Intent(getContext(), YoutubeClassActivity2.class));
                break;
            case 22:
                startActivity(new Intent(getContext(), MockTestPDFActivity.class));
                break;
            case 21:
                startActivity(new Intent(getContext(), SyllabusActivity.class));
                break;
            case 23:
                AppUtils.openTelegram("",context);
                break;
            case 24:
                startActivity(new Intent(getContext(), HomeStoreActivity.class));
                break;
            case 25:
                startActivity(new Intent(getContext(), GoogleDriveCourseActivity.class));
                break;
            case 26:
                startActivity(new Intent(getContext(), TeachersActivity.class));
                break;
            case 27:
                Intent intent6 = new Intent(getContext(), TestSeriesActivity.class);
                intent6.putExtra("CTET", true);
                startActivity(intent6);
                break;
            case 28:
                startActivity(new Intent(getContext(), TableActivity.class));
                break;
            case 30:
                Intent intent = new Intent(getContext(), com.tornevo.core.activity.ZoomRecordActivity.class);
                startActivity(intent);
                break;
            case 32:
                Intent intent8 = new Intent(getContext(), CourseActivity.class);
                intent8.putExtra("is_paid_free_course", true);
                startActivity(intent8);
                break;
            case 33:
                startActivity(new Intent(getContext(), AudioActivity.class));
                break;
            case 34:
                // Link tiles go through openLink rather than calling startActivity directly.
                Intent telegramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                openLink(telegramIntent);
                break;
            case 35:
                startActivity(new Intent(getContext(), PDFNotesDynamicActivity.class));
                break;
            case 36:
                Intent intent9 = new Intent(getContext(), CourseActivity.class);
                // Types 36, 41, 49 and 50 all reuse CourseActivity and differ only in the filter
                // extra taken from AppConfig.
                intent9.putExtra("filter", AppConfig.getLiveBatchFilter());
                startActivity(intent9);
                break;
            case 37:
                Intent intent10 = new Intent(getContext(), StudyMaterialActivity.class);
                intent10.putExtra("isBook", true);
                intent10.putExtra("categorizedBook", true);
                intent10.putExtra("onlyBook", false);
                startActivity(intent10);
                break;
            case 39:
                Intent intent11 = new Intent(getContext(), ExternalBookActivity.class);
                startActivity(intent11);
                break;
            case 40:
                startActivity(new Intent(getContext(), QuickLinksActivity.class));
                break;
            case 41:
                Intent intent12 = new Intent(getContext(), CourseActivity.class);
                intent12.putExtra("filter", AppConfig.getLiveBatch2Filter());
                startActivity(intent12);
                break;
            case 42:
                Intent intent13 = new Intent(getContext(), CurrentAffairsByteActivity.class);
                startActivity(intent13);
                break;
            case 43:
                startActivity(new Intent(getContext(), FeedActivity.class));
                break;
            case 44:
                Intent intent14 = new Intent(getContext(), OfflineCenterActivity.class);
                startActivity(intent14);
                break;
            case 45:
                startActivity(new Intent(getContext(), CounsellingActivity.class));
                break;
            case 46:
                final Intent intent15 = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                intent15.putExtra("url", "");
                openLink(intent15);
                break;
            case 47:
                Intent intent16 = new Intent(getContext(), UploadImageActivity.class);
                startActivity(intent16);
                break;
            case 48:
                Intent intent17 = new Intent(getContext(), SpecialClassActivity.class);
                startActivity(intent17);
                break;
            case 49:
                Intent intent18 = new Intent(getContext(), CourseActivity.class);
                intent18.putExtra("filter", AppConfig.getLiveBatch3Filter());
                startActivity(intent18);
                break;
            case 50:
                Intent intent19 = new Intent(getContext(), CourseActivity.class);
                intent19.putExtra("filter", AppConfig.getLiveBatch4Filter());
                startActivity(intent19);
                break;
            case 51:
                Intent intent20 = new Intent(getContext(), VideoDoubtActivity.class);
                startActivity(intent20);
                break;
            case 52:
                Intent intent21 = new Intent(getContext(), FolderCoursesActivity.class);
                startActivity(intent21);
                break;
            case 53:
                // Written before startActivity, and apply() updates the in-memory preferences
                // immediately, so any read of NEW_COURSE_FILTER in the same process after this
                // line sees the new value. Type 52 writes nothing, so a filter stored by an
                // earlier tap stays in place.
                preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderLiveBatchFilter()).apply();
                Intent intent22 = new Intent(getContext(), FolderCoursesActivity.class);
                startActivity(intent22);
                break;
            case 54:
                // Same sequence as type 53, storing the second folder live-batch filter.
                preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderLiveBatch2Filter()).apply();
                Intent intent23 = new Intent(getContext(), FolderCoursesActivity.class);
                startActivity(intent23);
                break;
            case 55:
                Intent intent24 = new Intent(getContext(), NewBlogActivity.class);
                startActivity(intent24);
                break;
            case 56:
                // Same sequence as type 53, storing the third folder live-batch filter.
                preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderLiveBatch3Filter()).apply();
                Intent intent25 = new Intent(getContext(), FolderCoursesActivity.class);
                startActivity(intent25);
                break;
            case 57:
                // Same sequence as type 53, storing the fourth folder live-batch filter.
                preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderLiveBatch4Filter()).apply();
                Intent intent26 = new Intent(getContext(), FolderCoursesActivity.class);
                startActivity(intent26);
                break;
            case 58:
                Intent intent27 = new Intent(getContext(), FolderLevelCoursesActivity.class);
                startActivity(intent27);
                break;
            case 59:
                // Same sequence as type 53, storing the fifth folder live-batch filter.
                preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderLiveBatch5Filter()).apply();
                Intent intent28 = new Intent(getContext(), FolderCoursesActivity.class);
                startActivity(intent28);
                break;
            case 60:
                Intent intent29 = new Intent(getContext(), ShortsActivity.class);
                startActivity(intent29);
                break;
        }
    }

    /** A link tile whose link is missing, or that no app opens, tells so instead of crashing. */
    private void openLink(Intent intent) {
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDataRefreshed() {
    }

    @Override
    public void loadSliders() {
        sliderData = dashboardViewModel.getSliderData();
        // Visibility is switched before the null check, so when there is no data the chosen
        // container is still shown, but without an adapter.
        if (AppConfig.useCardSlider()) {
            sliderView.setVisibility(View.GONE);
            cardSliderLayout.setVisibility(View.VISIBLE);
        } else {
            sliderView.setVisibility(View.VISIBLE);
            cardSliderLayout.setVisibility(View.GONE);
        }
        if (sliderData != null) {
            // AppConfig.useCardSlider() is read again here; the branch chosen must agree with the
            // visibility set above for the bound slider to be the one on screen.
            if (AppConfig.useCardSlider()) {
                CardSliderAdapter cardAdapter = new CardSliderAdapter(sliderData);
                cardSlider.setAdapter(cardAdapter);
            } else {
                SliderAdapter adapter = new SliderAdapter(getActivity(), sliderData, false);
                sliderView.setSliderAdapter(adapter);
                sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
                sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                sliderView.setAutoCycleDirection(2);
                sliderView.setIndicatorSelectedColor(Color.WHITE);
                sliderView.setIndicatorUnselectedColor(Color.GRAY);
                // Scroll interval in seconds comes from AppConfig; startAutoCycle is called last,
                // after the adapter and all settings are in place.
                sliderView.setScrollTimeInSec(AppConfig.getSliderScrollTimeSec());
                sliderView.startAutoCycle();
            }
        }
    }

    public void showEmptyToast(String type) {
        // For example, "Feed" becomes "No feed"; a null type would throw on toLowerCase.
        Toast.makeText(getActivity(), "No " + type.toLowerCase(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCategoriesLoaded(List<CourseCategoryItem> categories) {

    }

    @Override
    public void onFeedItemLoaded(FeedDataModel feedItem) {

    }

    @Override
    public void onFeedListLoaded(List<FeedDataModel> feedList) {
        // The toast text is "No feed"; otherwise the loaded list is not passed on, and
        // FeedActivity is simply started.
        if (AppUtils.isEmptyList(feedList)) {
            showEmptyToast("Feed");
        } else {
            Intent intent = new Intent(context, FeedActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCounsellingListLoaded(List<CounsellingDataModel> counsellingList) {
        // The toast text is "No counselling"; otherwise CounsellingActivity is started without the
        // loaded list.
        if (AppUtils.isEmptyList(counsellingList)) {
            showEmptyToast("Counselling");
        } else {
            Intent intent = new Intent(getContext(), CounsellingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Casts the host activity to MainActivity, so this fragment must be hosted by it; any other
     * host throws ClassCastException, and a detached fragment makes getActivity() return null.
     */
    @Override
    public void openMainDrawer() {
        ((MainActivity) getActivity()).openDrawer();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The TypeToken subclass keeps the generic element type at runtime, so Gson builds
        // YoutubeApiResponseItem objects rather than maps.
        Type type = new ApiKeyListType().getType();
        this.apiKeys = new ArrayList();
        // Gson returns null when the stored string is null, which happens when the key is absent,
        // so the check below turns a missing YOUTUBE_API_LIST into an empty list.
        List fromJson = (List) new Gson().fromJson(this.prefs.getString("YOUTUBE_API_LIST", null), type);
        this.apiKeys = fromJson;
        if (fromJson == null) {
            this.apiKeys = new ArrayList();
        }
        Timber.d("API List");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSearchTextChanged(String text) {

    }

    @Override
    public void onCourseDataLoaded() {

    }
}
