/*
 * Builds a home screen fragment that inflates one layout holding an image or card slider, a tile
 * grid, featured courses, recent videos, testimonials and social links, then fills each section as
 * data arrives. onCreateView must run first, because it sets binding, which every other method
 * reads; onViewCreated then creates the fragment-scoped view models, sends data requests with this
 * fragment as the listener, and builds a grid of five tiles. Tile taps come back through
 * onGridItemClicked, which maps a tile id to an activity launch. Course taps store the chosen
 * course in folderCourseViewModel before starting the next screen. findChildView caches view
 * lookups in viewCache, which onDestroyView empties.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.HomeStoreActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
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
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.examo.android.R;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import app.adapter.CardSliderAdapter;
import app.adapter.CourseAdapter;
import app.adapter.CourseListAdapter;
import app.adapter.GridAdapter;
import app.adapter.LiveRecordAdapter;
import app.adapter.SliderAdapter;
import app.adapter.SocialLinksAdapter;
import app.adapter.TestimonialAdapter2;
import app.binding.SliderLayoutBinding;
import app.binding.SocialsBinding;
import app.config.AppConfig;
import app.callback.CounsellingListener;
import app.callbacks.DiscountSelectionListener;
import app.listener.FeedListener;
import app.callback.FolderCourseListener;
import app.listener.HlsCallback;
import app.callbacks.HomeDataListener;
import app.callback.PaymentResultListener;
import app.listener.PlayerCallback;
import app.listener.RecentClassesListener;
import app.listener.ScreenshotListener;
import app.callback.TestimonialsListener;
import app.listener.VideoRecordListener;
import app.layout.CardSliderLayoutBinding;
import util.AppUtils;
import app.examo.util.DateFormatter;
import app.examo.util.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as the listener for many adapters and view models at once, so each callback below is
 * reached from outside code that was handed this instance, mostly in onViewCreated. Several
 * callbacks have empty bodies and simply accept the event.
 */
public final class HomeFragment3 extends CheckoutFragment2
        implements HomeDataListener, TestimonialsListener, FolderCourseListener, FeedListener,
                   CourseListAdapter.CourseActionListener, CourseAdapter.CourseClickListener, CounsellingListener,
                   DiscountSelectionListener, PaymentResultListener, RecentClassesListener,
                   LiveRecordAdapter.RecordSelectionListener, VideoRecordListener, GridAdapter.GridItemListener,
                   ScreenshotListener {
    
    public static final int DEFAULT_VALUE = 0;
    
    /**
     * Set only in onCreateView, once every required child view has been found. Every method that
     * reads it assumes the view has been created and not yet destroyed.
     */
    public SliderLayoutBinding binding;
    /**
     * The tiles actually shown in the grid: a copy of totalTiles with a few positions overwritten,
     * then cut down to five entries.
     */
    public ArrayList<GridModel> items;
    /**
     * The full tile catalog built in onViewCreated. Each entry's last constructor argument is the
     * id that onGridItemClicked switches on.
     */
    public ArrayList<GridModel> totalTiles;
    /**
     * Holds the list last read from dashboardViewModel in setupSlider, so both slider adapters are
     * built from the same data.
     */
    public List<? extends SliderModel> sliderList;
    public FolderCourseViewModel folderCourseViewModel;
    public RecordedViewModel recordedViewModel;
    /**
     * Used only when AppConfig.isNewCourseUi() is false; newUICourseAdapter is the other choice.
     * showCourses must pick the same branch that onViewCreated used to create one of them.
     */
    public CourseAdapter courseAdapter;
    public CourseListAdapter newUICourseAdapter;
    /**
     * Created again on every showRecentVideos call that has data; it stays null while the list is
     * empty.
     */
    public LiveRecordAdapter recentVideosAdapter;
    public VideoRecordViewModel videoRecordViewModel;
    /**
     * Set from requireActivity() at the start of onViewCreated. Adapters, toasts and course
     * navigation read it, so it is null before that point.
     */
    public FragmentActivity activity;
    /**
     * Maps a view id, autoboxed to Integer, to the View found for it. Only findChildView fills it,
     * and onDestroyView clears it.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    
    @Override
    public final void setupSlider() {
        List<SliderModel> sliderData = dashboardViewModel.getSliderData();
        sliderList = sliderData;
        SliderView sliderView = (SliderView) binding.imageView;
        boolean cardSliderEnabled = AppConfig.isCardSliderEnabled();
        // 8 is View.GONE and 0 is View.VISIBLE. The image slider is hidden when the card slider is
        // enabled, and the card slider's root is hidden otherwise, so the two never show together.
        int gone = 8;
        sliderView.setVisibility(cardSliderEnabled ? 8 : 0);
        ((CardSliderLayoutBinding) binding.captionView).getRoot().setVisibility(AppConfig.isCardSliderEnabled() ? 0 : gone);
        // The flag is read again here, not cached, so the branch depends on the flag keeping the
        // same value as in the two visibility calls above.
        if (AppConfig.isCardSliderEnabled()) {
            CardSliderAdapter cardSliderAdapter = new CardSliderAdapter(sliderList);
            ((CardSliderViewPager) ((CardSliderLayoutBinding) binding.captionView).cardSlider).setAdapter(cardSliderAdapter);
        } else {
            // The plain image slider is passed activity, so this must run after onViewCreated has
            // set that field.
            SliderAdapter sliderAdapter = new SliderAdapter(activity, (List) sliderList, false);
            ((SliderView) binding.imageView).setSliderAdapter(sliderAdapter);
            ((SliderView) binding.imageView).setIndicatorAnimation(IndicatorAnimationType.WORM);
            ((SliderView) binding.imageView).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            ((SliderView) binding.imageView).setAutoCycleDirection(2);
            ((SliderView) binding.imageView).setIndicatorSelectedColor(-1);
            ((SliderView) binding.imageView).setIndicatorUnselectedColor(-7829368);
            ((SliderView) binding.imageView).setScrollTimeInSec(10);
            ((SliderView) binding.imageView).startAutoCycle();
        }
    }
    
    @Override
    public final void showCourses(List<? extends CourseModel> courseList) {
        if (!AppUtils.isEmptyList(courseList)) {
            binding.footerLayout.setVisibility(0);
            if (AppConfig.isNewCourseUi()) {
                CourseListAdapter courseListAdapter = newUICourseAdapter;
                // The new-style adapter's list is replaced as a whole, and notifyDataSetChanged
                // redraws every row. Re-sending the same list therefore just redraws it.
                courseListAdapter.courses = kotlin.jvm.internal.TypeIntrinsics.asMutableList(courseList);
                courseListAdapter.notifyDataSetChanged();
            } else {
                // The older adapter takes the list through its own addCourses call instead of a
                // field assignment.
                courseAdapter.addCourses(courseList);
            }
        } else {
            binding.footerLayout.setVisibility(8);
        }
    }
    
    @Override
    public final void onGridItemClicked(int i) {
        Intent intent;
        Intent intent2;
        Intent intent3;
        Intent intent4;
        Intent intent5;
        Intent intent6;
        switch (i) {
            case 1:
                // Id 1 opens one of two course screens, chosen by
                // AppConfig.isAlternateCourseStyle() at the moment of the tap.
                if (AppConfig.isAlternateCourseStyle()) {
                    intent = new Intent(getContext(), ExampurStyleCourseActivity.class);
                } else {
                    intent = new Intent(getContext(), CourseActivity.class);
                }
                startActivity(intent);
                return;
            case 2:
                startActivity(new Intent(getContext(), FreeClassActivity.class));
                return;
            case 3:
                startActivity(new Intent(getContext(), NavigationLiveClassActivity.class));
                return;
            case 4:
                startActivity(new Intent(getContext(), TestSeriesActivity.class));
                return;
            // Ids 5 and 12 share one launch, so the "Study Material" and "Books" tiles open the
            // same screen with no extras.
            case 5:
            case 12:
                startActivity(new Intent(getContext(), StudyMaterialActivity.class));
                return;
            case 6:
                startActivity(new Intent(getContext(), CurrentAffairsActivity.class));
                return;
            case 7:
                startActivity(new Intent(getContext(), DailyQuizActivity.class));
                return;
            case 8:
                startActivity(new Intent(getContext(), QuizTestSeriesActivity.class));
                return;
            // Ids 9 and 31 both open the timetable video screen; the tile list built here only
            // uses 9.
            case 9:
            case 31:
                startActivity(new Intent(getContext(), TimeTableVideoActivity.class));
                return;
            case 10:
                startActivity(new Intent(getContext(), BlogActivity.class));
                return;
            case 11:
                startActivity(new Intent(getContext(), PreviousYearsPaperActivity.class));
                return;
            case 13:
                startActivity(new Intent(getContext(), JobAlertActivity.class));
                return;
            case 14:
                // The discussion screen gets isMyDoubt set to false, which separates this entry
                // from any other route into the same activity.
                intent2 = new Intent(getContext(), DoubtActivity.class);
                intent2.putExtra("isMyDoubt", false);
                startActivity(intent2);
                return;
            case 15:
                startActivity(new Intent(getContext(), NoteActivity.class));
                return;
            case 16:
                startActivity(new Intent(getContext(), CategorizedCourseActivity.class));
                return;
            case 17:
                // The same study material activity serves ids 5, 12, 17, 19 and 37. Only the
                // boolean extras tell them apart; here isEBook is true.
                intent3 = new Intent(getContext(), StudyMaterialActivity.class);
                intent3.putExtra("isEBook", true);
                startActivity(intent3);
                return;
            case 18:
                startActivity(new Intent(getContext(), QRScannerActivity.class));
                return;
            case 19:
                // Id 19 asks for books only, without categories: isBook true, categorizedBook
                // false, onlyBook true. Id 37 below flips the last two flags.
                intent4 = new Intent(getContext(), StudyMaterialActivity.class);
                intent4.putExtra("isBook", true);
                intent4.putExtra("categorizedBook", false);
                intent4.putExtra("onlyBook", true);
                startActivity(intent4);
                return;
            case 20:
                startActivity(new Intent(getContext(), YoutubeClassActivity2.class));
                return;
            case 21:
                startActivity(new Intent(getContext(), SyllabusActivity.class));
                return;
            case 22:
                startActivity(new Intent(getContext(), MockTestPDFActivity.class));
                return;
            case 23:
                AppUtils.openTelegram("", context);
                return;
            case 24:
                startActivity(new Intent(getContext(), HomeStoreActivity.class));
                return;
            case 25:
                startActivity(new Intent(getContext(), GoogleDriveCourseActivity.class));
                return;
            case 26:
                startActivity(new Intent(getContext(), TeachersActivity.class));
                return;
            case 27:
                // Id 27 reuses the test series screen with the CTET extra set to true, while id 4
                // opens it with no extras.
                intent5 = new Intent(getContext(), TestSeriesActivity.class);
                intent5.putExtra("CTET", true);
                startActivity(intent5);
                return;
            case 28:
                startActivity(new Intent(getContext(), TableActivity.class));
                return;
            case 30:
                startActivity(new Intent(getContext(), ZoomRecordActivity.class));
                return;
            case 32:
                // Id 32 opens the course list with is_paid_free_course set to true, while id 1
                // starts it with no extras.
                intent6 = new Intent(getContext(), CourseActivity.class);
                intent6.putExtra("is_paid_free_course", true);
                startActivity(intent6);
                return;
            case 33:
                startActivity(new Intent(getContext(), AudioActivity.class));
                return;
            case 34:
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
                return;
            case 35:
                startActivity(new Intent(getContext(), PDFNotesDynamicActivity.class));
                return;
            case 36:
                // Ids 36, 41, 49 and 50 all open the course list with a filter extra. The value
                // comes from a different AppConfig getter for each id, read when the tile is
                // tapped.
                intent6 = new Intent(getContext(), CourseActivity.class);
                intent6.putExtra("filter", AppConfig.getFilterOne());
                startActivity(intent6);
                return;
            case 37:
                intent3 = new Intent(getContext(), StudyMaterialActivity.class);
                intent3.putExtra("isBook", true);
                intent3.putExtra("categorizedBook", true);
                intent3.putExtra("onlyBook", false);
                startActivity(intent3);
                return;
            case 39:
                startActivity(new Intent(getContext(), ExternalBookActivity.class));
                return;
            case 40:
                startActivity(new Intent(getContext(), QuickLinksActivity.class));
                return;
            case 41:
                intent6 = new Intent(getContext(), CourseActivity.class);
                intent6.putExtra("filter", AppConfig.getFilterTwo());
                startActivity(intent6);
                return;
            case 42:
                startActivity(new Intent(getContext(), CurrentAffairsByteActivity.class));
                return;
            case 43:
                startActivity(new Intent(getContext(), FeedActivity.class));
                return;
            case 44:
                startActivity(new Intent(getContext(), OfflineCenterActivity.class));
                return;
            case 45:
                startActivity(new Intent(getContext(), CounsellingActivity.class));
                return;
            case 46:
                intent6 = new Intent("android.intent.action.VIEW", Uri.parse(""));
                intent6.putExtra("url", "");
                startActivity(intent6);
                return;
            case 47:
                startActivity(new Intent(getContext(), UploadImageActivity.class));
                return;
            case 48:
                startActivity(new Intent(getContext(), SpecialClassActivity.class));
                return;
            case 49:
                intent6 = new Intent(getContext(), CourseActivity.class);
                intent6.putExtra("filter", AppConfig.getFilterThree());
                startActivity(intent6);
                return;
            case 50:
                intent6 = new Intent(getContext(), CourseActivity.class);
                intent6.putExtra("filter", AppConfig.getFilterFour());
                startActivity(intent6);
                return;
            case 51:
                startActivity(new Intent(getContext(), VideoDoubtActivity.class));
                return;
            case 52:
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                return;
            case 53:
                // Ids 53, 54, 56, 57 and 59 store a filter under NEW_COURSE_FILTER before opening
                // the folder course list. apply() updates the in-memory preferences at once and
                // writes to disk later. Id 52 opens the same screen without touching the key, so
                // any value stored by an earlier tap stays in place.
                preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFilterFive()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                return;
            case 54:
                preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFilterSix()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                return;
            case 56:
                preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFilterSeven()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                return;
            case 57:
                preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFilterEight()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                return;
            case 58:
                // Id 58 opens the folder-level course screen and, unlike its neighbours, writes no
                // filter.
                startActivity(new Intent(getContext(), FolderLevelCoursesActivity.class));
                return;
            case 59:
                preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFilterNine()).apply();
                startActivity(new Intent(getContext(), FolderCoursesActivity.class));
                return;
            case 60:
                startActivity(new Intent(getContext(), ShortsActivity.class));
                return;
            default:
                return;
        }
    }
    
    @Override
    public final void onDiscountSelected(DiscountModel discountModel) {
        dismissLoader();
        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
        throw null;
    }
    
    /**
     * The list name is lowercased with the default locale, so "Feed" shows "No feed".
     */
    public final void showEmptyMessage(String listType) {
        // Uses the activity field as the toast context, so this must only run after onViewCreated
        // has set it.
        Toast.makeText(activity,
            "No " + listType.toLowerCase(Locale.getDefault()), Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public final void showTestimonials(List<TestimonialsDataModel> testimonialsList) {
        if (!AppUtils.isEmptyList(testimonialsList)) {
            ((RelativeLayout) ((androidx.navigation.i_2) binding.usernameText).x).setVisibility(0);
            // A fresh adapter is built every time, so testimonials from an earlier call are not
            // kept alongside the new ones.
            TestimonialAdapter2 testimonialAdapter = new TestimonialAdapter2();
            ((CardSliderViewPager) ((androidx.navigation.i_2) binding.usernameText).z).setAdapter(testimonialAdapter);
            testimonialAdapter.setItems(testimonialsList);
        } else {
            ((RelativeLayout) ((androidx.navigation.i_2) binding.usernameText).x).setVisibility(8);
        }
    }
    
    @Override
    public final void onFeedLoaded(List<FeedDataModel> feedList) {
        if(AppUtils.isEmptyList(feedList))
            showEmptyMessage("Feed");
        else
            startActivity(new Intent(context, FeedActivity.class));
    }
    
    @Override
    public final void onCourseSelected(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        if(AppConfig.isNewCourseUi())
            startActivity(new Intent(activity, FolderCourseExploreActivity.class));
        else {
            startActivity(new Intent(activity, FolderCourseDetailActivity.class));
        }
    }
    
    @Override
    public final boolean canTakeScreenshot() {
        int flags = requireActivity().getWindow().getAttributes().flags;
        // 0x2000 is WindowManager.LayoutParams.FLAG_SECURE
        return !preferences.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & 0x2000) == 0;
    }
    
    @Override
    public final void openCourseContents(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }
    
    @Override
    public final void onCounsellingLoaded(List<CounsellingDataModel> list) {
        if(AppUtils.isEmptyList(list))
            showEmptyMessage("Counselling");
        else
            startActivity(new Intent(getContext(), CounsellingActivity.class));
    }
    
    @Override
    public final void onCourseClicked(CourseModel courseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel);
        startActivity(new Intent(activity, FolderCourseTabContentsActivity.class));
    }
    
    @Override
    public final void showRecentVideos(List<? extends AllRecordModel> list) {
        if (!AppUtils.isEmptyList(list)) {
            binding.recentVideosLayout.setVisibility(0);
            Dialog dialog = new Dialog(context);
            recentVideosAdapter = new LiveRecordAdapter(this, dialog, context, this, requireActivity());
            RecyclerView recentVideosRecycler = (RecyclerView) binding.recentVideosReycler;
            // A horizontal GridLayoutManager with span count 3 stacks items into three rows and
            // scrolls sideways. Seven records, for example, fill columns of 3, 3 and 1, top to
            // bottom.
            recentVideosRecycler.setLayoutManager(new GridLayoutManager(context, 3, 0, false));
            ((RecyclerView) binding.recentVideosReycler).setAdapter(recentVideosAdapter);
            LiveRecordAdapter addedAdpter = recentVideosAdapter;
            // The records are turned into a mutable list and assigned straight to the adapter's
            // field; notifyDataSetChanged then redraws every cell.
            addedAdpter.recordList = (ArrayList) kotlin.collections.CollectionsKt.toMutableList(list);
            addedAdpter.notifyDataSetChanged();
        } else {
            binding.recentVideosLayout.setVisibility(8);
        }
    }
    
    @Override
    public final void onOrderPlaced(CustomOrderModel customOrderModel) {
        ((MainActivity) activity).startPurchase(requireActivity(), customOrderModel.getItemId(),
                customOrderModel.getItemType(), customOrderModel.getItemName(),
                Double.parseDouble(customOrderModel.getPrice()),
                Integer.parseInt(customOrderModel.isStudyMaterialSelected()),
                Integer.parseInt(customOrderModel.isBookSelected()));
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing null as the parent means the root's layout parameters are not resolved against a
        // container here; the fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_third_home_layout, null, false);
        int resId = R.id.card_slider_layout;
        // The card slider area is wrapped in its own sub-binding as soon as it is found, because
        // the outer binding holds that object, not the raw view.
        View slider_layout = ViewBindings.findChildViewById(rootView, resId);
        if (slider_layout != null) {
            CardSliderLayoutBinding slider_layout_binding = CardSliderLayoutBinding.bind(slider_layout);
            resId = R.id.course_layout;
            LinearLayout course_layout = (LinearLayout) ViewBindings.findChildViewById(rootView, resId);
            if (course_layout != null) {
                resId = R.id.course_recycler;
                RecyclerView course_recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, resId);
                if (course_recycler != null) {
                    resId = R.id.get_help;
                    Button get_help = (Button) ViewBindings.findChildViewById(rootView, resId);
                    if (get_help != null) {
                        resId = R.id.language_holder;
                        RelativeLayout language_holder = (RelativeLayout) ViewBindings.findChildViewById(rootView, resId);
                        if (language_holder != null) {
                            resId = R.id.recent_videos_layout;
                            LinearLayout recent_videos_layout = (LinearLayout) ViewBindings.findChildViewById(rootView, resId);
                            if (recent_videos_layout != null) {
                                resId = R.id.recent_videos_reycler;
                                RecyclerView recent_videos_reycler = (RecyclerView) ViewBindings.findChildViewById(rootView, resId);
                                if (recent_videos_reycler != null) {
                                    resId = R.id.slider;
                                    SliderView imageView = (SliderView) ViewBindings.findChildViewById(rootView, resId);
                                    if (imageView != null) {
                                        resId = R.id.socials;
                                        View socials = ViewBindings.findChildViewById(rootView, resId);
                                        if (socials != null) {
                                            // the socials layout is bound inline; its missing views are reported against it
                                            int socialResId = R.id.facebook;
                                            // The social icons are only checked for presence here.
                                            // The binding below keeps just the root, the icon row
                                            // and the recycler, and onViewCreated later looks up
                                            // the icons by id through findChildView.
                                            if ((ImageView) ViewBindings.findChildViewById(socials, socialResId) != null) {
                                                socialResId = R.id.follow_us_text;
                                                if ((TextView) ViewBindings.findChildViewById(socials, socialResId) != null) {
                                                    socialResId = R.id.instagram;
                                                    if ((ImageView) ViewBindings.findChildViewById(socials, socialResId) != null) {
                                                        socialResId = R.id.linkedin;
                                                        if ((ImageView) ViewBindings.findChildViewById(socials, socialResId) != null) {
                                                            socialResId = R.id.socialEmail;
                                                            if ((ImageView) ViewBindings.findChildViewById(socials, socialResId) != null) {
                                                                socialResId = R.id.social_layout;
                                                                LinearLayout social_layout = (LinearLayout) ViewBindings.findChildViewById(socials, socialResId);
                                                                if (social_layout != null) {
                                                                    // Casting the socials view to LinearLayout assumes
                                                                    // that is the root type of that included layout; any
                                                                    // other type throws ClassCastException.
                                                                    LinearLayout socialsRoot = (LinearLayout) socials;
                                                                    socialResId = R.id.socials_recycler;
                                                                    RecyclerView socials_recycler = (RecyclerView) ViewBindings.findChildViewById(socials, socialResId);
                                                                    if (socials_recycler != null) {
                                                                        socialResId = R.id.telegram;
                                                                        if ((ImageView) ViewBindings.findChildViewById(socials, socialResId) != null) {
                                                                            socialResId = R.id.telephone;
                                                                            if ((ImageView) ViewBindings.findChildViewById(socials, socialResId) != null) {
                                                                                socialResId = R.id.twitter;
                                                                                if ((ImageView) ViewBindings.findChildViewById(socials, socialResId) != null) {
                                                                                    socialResId = R.id.web;
                                                                                    if ((ImageView) ViewBindings.findChildViewById(socials, socialResId) != null) {
                                                                                        socialResId = R.id.whatsapp;
                                                                                        if ((ImageView) ViewBindings.findChildViewById(socials, socialResId) != null) {
                                                                                            socialResId = R.id.youtube;
                                                                                            if ((ImageView) ViewBindings.findChildViewById(socials, socialResId) != null) {
                                                                                                // Built only after all twelve checks inside the
                                                                                                // socials layout succeed, so a socials section with
                                                                                                // any icon missing never gets this far.
                                                                                                SocialsBinding socialsBinding = new SocialsBinding(socialsRoot, social_layout, socials_recycler);
                                                                                                resId = R.id.testimonials_layout;
                                                                                                View testimonials_layout = ViewBindings.findChildViewById(rootView, resId);
                                                                                                if (testimonials_layout != null) {
                                                                                                    androidx.navigation.i_2 testimonials_layout_binding = androidx.navigation.i_2.a(testimonials_layout);
                                                                                                    resId = R.id.tiles_recycler;
                                                                                                    RecyclerView tiles_recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, resId);
                                                                                                    if (tiles_recycler != null) {
                                                                                                        resId = R.id.usernamemain;
                                                                                                        TextView usernamemain = (TextView) ViewBindings.findChildViewById(rootView, resId);
                                                                                                        if (usernamemain != null) {
                                                                                                            resId = R.id.watermark_layout;
                                                                                                            LinearLayout watermark_layout = (LinearLayout) ViewBindings.findChildViewById(rootView, resId);
                                                                                                            if (watermark_layout != null) {
                                                                                                                // The inflated root must be a LinearLayout, because
                                                                                                                // both the binding and the return value use that
                                                                                                                // type.
                                                                                                                LinearLayout sliderLayoutRoot = (LinearLayout) rootView;
                                                                                                                // Reached only when every required view was found,
                                                                                                                // so binding is never left half-built. It is the
                                                                                                                // only place binding is assigned.
                                                                                                                binding = new SliderLayoutBinding(sliderLayoutRoot, slider_layout_binding, course_layout, course_recycler, get_help, language_holder, recent_videos_layout, recent_videos_reycler, imageView, socialsBinding, testimonials_layout_binding, tiles_recycler, usernamemain, watermark_layout);
                                                                                                                return sliderLayoutRoot;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                                // Reached when the testimonials layout, tiles
                                                                                                // recycler, username text or watermark layout is
                                                                                                // missing. resId names the first one that failed,
                                                                                                // e.g. R.id.tiles_recycler when that recycler is
                                                                                                // absent.
                                                                                                String missingName = rootView.getResources().getResourceName(resId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(missingName));
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when any view inside the socials layout is
                                            // missing. socialResId holds the failing id, and the
                                            // name is looked up through the socials view's
                                            // resources.
                                            String socialName = socials.getResources().getResourceName(socialResId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(socialName));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Catches every top-level view checked before the socials section. For example, if
        // recent_videos_reycler is missing, resId still holds that id here and the message names
        // it.
        String strName = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(strName));
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        android.support.v4.media.c_2.k(preferences, "SELECTED_STUDYPASS");
        // A blank stored name shows the plain greeting resource. Otherwise the "%s %s!" pattern
        // joins the hello_ string and the title-cased name with a space and adds "!"; inputs "A"
        // and "B" would give "A B!".
        if(AppUtils.isBlank(sessionManager.getName()))
            binding.nameText.setText(getResources().getString(R.string.hello_blank));
        else {
            // Arrays.copyOf with length 2 yields the same two values as a new Object array, which
            // String.format takes as its varargs.
            String format = String.format("%s %s!", Arrays.copyOf(new Object[]{getResources().getString(R.string.hello_), AppUtils.toTitleCase(sessionManager.getName())}, 2));
            binding.nameText.setText(format);
        }
    }
    
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Set first, because the course adapter, the slider adapter and the toasts all read
        // activity later in this method or in callbacks.
        activity = requireActivity();
        // Each ViewModelProvider(this) scopes its view model to this fragment, so the selected
        // course and record live as long as this fragment does, not the activity.
        SettingViewModel settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        CounsellingViewModel counsellingViewModel = new ViewModelProvider(this).get(CounsellingViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        FeedViewModel feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        // A non-empty list from the dashboard shows the recycler and hides the fixed row of icons.
        // Otherwise the recycler and the whole socials root are hidden, and each fixed icon is
        // also hidden and given a click listener.
        if (!AppUtils.isEmptyList(dashboardViewModel.getSocialLinks())) {
            ((SocialsBinding) binding.socialsBinding).socialLayout.setVisibility(8);
            ((SocialsBinding) binding.socialsBinding).socialsRecycler.setVisibility(0);
            ((SocialsBinding) binding.socialsBinding).root.setVisibility(0);
            SocialLinksAdapter socialLinksAdapterAdded = new SocialLinksAdapter(false);
            androidx.appcompat.widget.a_2.r(0, false, ((SocialsBinding) binding.socialsBinding).socialsRecycler);
            ((SocialsBinding) binding.socialsBinding).socialsRecycler.setAdapter(socialLinksAdapterAdded);
            // The social links are handed to the adapter's differ, which works out the changes
            // against its current list instead of replacing the list outright.
            socialLinksAdapterAdded.differ.submitList(dashboardViewModel.getSocialLinks());
        } else {
            ((SocialsBinding) binding.socialsBinding).socialsRecycler.setVisibility(8);
            ((SocialsBinding) binding.socialsBinding).root.setVisibility(8);
            ((ImageView) findChildView(R.id.facebook)).setVisibility(8);
            ((ImageView) findChildView(R.id.instagram)).setVisibility(8);
            ((ImageView) findChildView(R.id.telegram)).setVisibility(8);
            ((ImageView) findChildView(R.id.youtube)).setVisibility(8);
            ((ImageView) findChildView(R.id.twitter)).setVisibility(8);
            ((ImageView) findChildView(R.id.socialEmail)).setVisibility(8);
            ((ImageView) findChildView(R.id.telephone)).setVisibility(8);
            ((ImageView) findChildView(R.id.whatsapp)).setVisibility(8);
            ((ImageView) findChildView(R.id.web)).setVisibility(8);
            ((ImageView) findChildView(R.id.linkedin)).setVisibility(8);
            ((ImageView) findChildView(R.id.facebook)).setOnClickListener(new OwnerClickListener(this, 0));
            ((ImageView) findChildView(R.id.instagram)).setOnClickListener(new ContactClickListener(this, 0));
            ((ImageView) findChildView(R.id.youtube)).setOnClickListener(new CourseClickListener(this, 0));
            ((ImageView) findChildView(R.id.telegram)).setOnClickListener(new FragmentClickListener(this, 1));
            ((ImageView) findChildView(R.id.twitter)).setOnClickListener(new OwnerClickListener(this, 1));
            ((ImageView) findChildView(R.id.socialEmail)).setOnClickListener(new ContactClickListener(this, 1));
            ((ImageView) findChildView(R.id.whatsapp)).setOnClickListener(new CourseClickListener(this, 1));
            ((ImageView) findChildView(R.id.web)).setOnClickListener(new FragmentClickListener(this, 2));
            ((ImageView) findChildView(R.id.linkedin)).setOnClickListener(new OwnerClickListener(this, 2));
            ((ImageView) findChildView(R.id.telephone)).setOnClickListener(new ContactClickListener(this, 2));
        }
        // The three requests pass this fragment as the listener, so their results arrive later
        // through the callbacks above, not as return values.
        dashboardViewModel.fetchSliderData(this, false);
        folderCourseViewModel.getFeaturedFolderCourses(this);
        recordedViewModel.getRecentClasses(this, -1);
        ((RelativeLayout) binding.insertLayout).setVisibility(8);
        // The adapter type must follow the same AppConfig.isNewCourseUi() flag that showCourses
        // checks. Otherwise showCourses would write into an adapter field that was never set.
        if (AppConfig.isNewCourseUi()) {
            newUICourseAdapter = new CourseListAdapter(activity, this, true, this);
            ((RecyclerView) binding.priceText).setLayoutManager(new LinearLayoutManager(requireContext()));
            RecyclerView recyclerView = (RecyclerView) binding.priceText;
            recyclerView.setAdapter(newUICourseAdapter);
        } else {
            courseAdapter = new CourseAdapter(this, true);
            ((RecyclerView) binding.priceText).setLayoutManager(new LinearLayoutManager(requireContext()));
            RecyclerView recyclerView2 = (RecyclerView) binding.priceText;
            recyclerView2.setAdapter(courseAdapter);
        }
        // Courses already cached in the view model are shown straight away. When the cache is
        // empty, the fetch is sent and showCourses runs once results arrive.
        if (!AppUtils.isEmptyList(folderCourseViewModel.getFeaturedFolderCourses()))
            showCourses(folderCourseViewModel.getFeaturedFolderCourses());
        else
            folderCourseViewModel.getFeaturedFolderCourses(this);
        totalTiles = new ArrayList<GridModel>();
        items = new ArrayList<GridModel>();
        // Each GridModel takes a title, an icon, a background, a 0, and the tile id that
        // onGridItemClicked switches on. Some ids appear more than once; 16, for example, is used
        // by both a "Paid Courses" tile and a "Books" tile.
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        totalTiles.add(new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 16));
        totalTiles.add(new GridModel("Featured Classes", R.drawable.ic_featured_classes, R.drawable.youtube_class, 0, 3));
        totalTiles.add(new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, 0, 2));
        totalTiles.add(new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        totalTiles.add(new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
        totalTiles.add(new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
        totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs, R.drawable.current_affair, 0, 6));
        totalTiles.add(new GridModel("Job Alerts", R.drawable.ic_job_alerts, R.drawable.job_alert, 0, 13));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 11));
        totalTiles.add(new GridModel("Notes", R.drawable.ic_notes, R.drawable.notes_gradient, 0, 15));
        totalTiles.add(new GridModel("Books", R.drawable.ic_books, R.drawable.test_series, 0, 12));
        totalTiles.add(new GridModel("Discussion", R.drawable.ic_discussion, R.drawable.youtube_class, 0, 14));
        totalTiles.add(new GridModel("Blog", R.drawable.ic_blog, R.drawable.current_affair, 0, 10));
        totalTiles.add(new GridModel("E-Books", R.drawable.ic_e_books, R.drawable.ebooks_bg, 0, 17));
        totalTiles.add(new GridModel("QR Code", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 18));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 19));
        totalTiles.add(new GridModel("Previous Year", R.drawable.ic_previous_year, R.drawable.previous_year, 0, 20));
        totalTiles.add(new GridModel("My TimeTable", R.drawable.ic_timetable, R.drawable.timetable, 0, 9));
        totalTiles.add(new GridModel("Mock Test PDF", R.drawable.ic_mock_test_pdf, R.drawable.previous_year, 0, 22));
        totalTiles.add(new GridModel("Syllabus", R.drawable.ic_syllabus, R.drawable.syllabus_bg, 0, 21));
        totalTiles.add(new GridModel("Telegram Group", R.drawable.ic_telegram_group, R.drawable.previous_year, 0, 23));
        totalTiles.add(new GridModel("Pen Drive Courses", R.drawable.ic_pen_drive_courses, R.drawable.pen_drive, 0, 24));
        totalTiles.add(new GridModel("Google Drive Courses", R.drawable.ic_google_drive_courses, R.drawable.google_drive, 0, 25));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 26));
        totalTiles.add(new GridModel("Teachers", R.drawable.ic_teachers, R.drawable.teachers, 0, 27));
        totalTiles.add(new GridModel("Timetable", R.drawable.ic_pdf_timetable, R.drawable.pdf_timetable_bg, 0, 28));
        totalTiles.add(new GridModel("Zoom Classes", R.drawable.ic_zoom_classes, R.drawable.ic_zoom_classes, 0, 30));
        totalTiles.add(new GridModel("Free Weekly Tests", R.drawable.ic_quiz_series, R.drawable.daily_quiz, 0, 8));
        totalTiles.add(new GridModel("Audio", R.drawable.ic_audio_home, R.drawable.audio_bg, 0, 33));
        totalTiles.add(new GridModel("Telegram", R.drawable.ic_previous_year, R.drawable.ic_previous_year, 0, 34));
        totalTiles.add(new GridModel("PDF Notes", R.drawable.ic_pdf_dynamic, R.drawable.pdf_notes_dynamic_gradient, 0, 35));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 36));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 41));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 49));
        totalTiles.add(new GridModel("", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 50));
        totalTiles.add(new GridModel("Books", R.drawable.ic_qr_code, R.drawable.current_affair, 0, 16));
        totalTiles.add(new GridModel("External Books", R.drawable.ic_e_books, R.drawable.study_material, 0, 39));
        totalTiles.add(new GridModel("Quick Links", R.drawable.ic_quick_links, R.drawable.quick_links_bg, 0, 40));
        totalTiles.add(new GridModel("Bytes", R.drawable.ic_current_affairs, R.drawable.bytes_bg, 0, 42));
        totalTiles.add(new GridModel("Feed", R.drawable.ic_feed, R.drawable.previous_year, 0, 43));
        totalTiles.add(new GridModel("Offline Centres", R.drawable.ic_offline_center, R.drawable.zoom_classes, 0, 44));
        totalTiles.add(new GridModel("Counselling", R.drawable.ic_counselling, R.drawable.counselling_bg, 0, 45));
        totalTiles.add(new GridModel("REDIRECT", R.drawable.ic_redirect, R.drawable.redirect_bg, 0, 46));
        totalTiles.add(new GridModel("Instant Doubts", R.drawable.ic_instant_doubts, R.drawable.instant_doubts_bg, 0, 47));
        totalTiles.add(new GridModel("Special Class", R.drawable.ic_special_classes, R.drawable.special_classes_bg, 0, 48));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_folder_courses, R.drawable.folder_courses_bg, 0, 52));
        totalTiles.add(new GridModel("Video Doubts", R.drawable.ic_video_doubts, R.drawable.video_doubts_bg, 0, 51));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch, R.drawable.live_batch, 0, 53));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_2, R.drawable.live_batch_2, 0, 54));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_3, R.drawable.live_batch_3, 0, 56));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_4, R.drawable.live_batch_4, 0, 57));
        totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_5, R.drawable.live_batch_5, 0, 59));
        totalTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, 0, 58));
        totalTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, 0, 60));
        // Copies all 55 catalog entries into items, so the overwrites below change only the shown
        // list, not totalTiles.
        items.addAll(totalTiles);
        // After these sets, positions 0 to 4 hold ids 1, 2, 7, 5 and 4 (Paid Courses, Free
        // Classes, Daily Quiz, Study Material, and Test Series left over from catalog index 4).
        // The Test Series put at position 5 is removed by the trim below.
        items.set(0, new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
        items.set(1, new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, 0, 2));
        items.set(5, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
        items.set(2, new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
        items.set(3, new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));
        // only the first five tiles are shown on this home screen
        while (items.size() > 5) {
            // Removing at index 5 moves the later entries down one place each time, so the loop
            // runs 50 times on 55 entries and leaves exactly positions 0 to 4.
            items.remove(5);
        }
        ((RecyclerView) binding.moreButton).setLayoutManager(new GridLayoutManager(getContext(), 2));
        RecyclerView recyclerView3 = (RecyclerView) binding.moreButton;
        int spacing = DateFormatter.toPx(context, 0);
        recyclerView3.addItemDecoration(new GridSpacingDecoration(2, spacing));
        ((RecyclerView) binding.moreButton).setHasFixedSize(true);
        SharedPreferences.Editor preferencesSped = preferences.edit();
        Gson jsonParser = new Gson();
        // The five shown tiles are saved as JSON under HOME_TILES before the adapter is attached.
        // apply() writes to disk in the background, while the in-memory value updates at once.
        preferencesSped.putString("HOME_TILES", jsonParser.toJson(items)).apply();
        // The adapter gets this fragment as its listener, so tile taps come back through
        // onGridItemClicked.
        GridAdapter gridAdapter = new GridAdapter(getContext(), items, this);
        ((RecyclerView) binding.moreButton).setAdapter(gridAdapter);
        // Called here directly, so the slider shows whatever data dashboardViewModel holds at this
        // moment.
        setupSlider();
        // Testimonials are requested only when the feature is enabled. Otherwise their container
        // is hidden at once, since showTestimonials would never run to decide.
        if (AppConfig.isTestimonialsEnabled()) {
            dashboardViewModel.getTestimonials(this);
        } else {
            ((RelativeLayout) ((androidx.navigation.i_2) binding.usernameText).x).setVisibility(8);
        }
        ((Button) binding.getHelpButton).setOnClickListener(new FragmentClickListener(this, 0));
    }
    
    public HomeFragment3() {
        // Fragments need a public no-argument constructor, because the framework uses it to
        // recreate the fragment after a configuration change or process restart.
        super();
    }
    
    @Override
    public final void onRetry() {
        dismissLoader();
    }
    
    @Override
    public final void updateVideoViews(String str, int i) {
        videoRecordViewModel.updateVideoViews(this, str, i);
    }
    
    @Override
    public final void showCourseCategories(List<? extends CourseCategoryItem> list) {
    }
    
    @Override
    public final void onFeedDataLoaded(FeedDataModel feedDataModel) {
    }
    
    @Override
    public final void openVideoDetails(PlayerCallback playerCallback, String str, String str2, String str3) {
        videoRecordViewModel.getVideoDetailsById(playerCallback, str, str2, str3, AppUtils.getHasFolderCourseTile(userPreferences));
    }
    
    @Override
    public final void onBannerEmpty() {
    }
    
    public final View findChildView(int i) {
        // Looks in the cache first. On a miss, it searches the current view and stores the result
        // only when a view was found. A missing view, or a call made before the view exists,
        // returns null and caches nothing, so a later call tries again.
        LinkedHashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(i);
        if (view == null) {
            View viewObj = getView();
            view = viewObj != null ? viewObj.findViewById(i) : null;
            if (view != null)
                viewCache.put(i, view);
        }
        return view;
    }
    
    @Override
    public final void onRecordSelected(AllRecordModel allRecordModel) {
        videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
    }
    
    @Override
    public final void onSocialsEmpty() {
    }
    
    @Override
    public final void onTestimonialsEmpty() {
    }
    
    @Override
    public final void onPrimaryAction() {
        onSectionOpened();
    }
    
    @Override
    public final void onLinkOpened(String str) {
    }
    
    @Override
    public final void loadHlsLinks(String str, HlsCallback hlsCallback) {
        videoRecordViewModel.getHlsLinks(str, hlsCallback, this);
    }
    
    @Override
    public final void onNavigateRequested() {
        ((MainActivity) activity).navigateFromHome();
    }
    
    @Override
    public final void onFeedEmpty() {
    }
    
    @Override
    public final void onCourseEmpty() {
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }
    
    @Override
    public final void onCourseMoved(CourseModel courseModel) {
    }

    // A bought course opens its contents, as openCourseContents does.
    @Override
    public final void onCourseBought(CourseModel courseModel) {
        openCourseContents(courseModel);
    }
}
