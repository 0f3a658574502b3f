/*
 * Builds and drives a home screen. onCreateView inflates the layout and binds its required views
 * into binding. onViewCreated then stores the host activity, gets view models scoped to this
 * fragment, requests slider data and course categories, and attaches a folder-course adapter. It
 * also lays out the shortcut tiles and loads or hides testimonials. Tiles come from a server
 * configuration stored under TILES_CONFIG when it is active, and otherwise from the built-in set
 * in setupTiles; the tile callbacks onGridItemClicked and onSectionSelected both end in
 * openSection, which maps a type string or a section code to an activity. Callbacks arriving
 * through the implemented listener interfaces fill or hide the slider, featured, folder-course and
 * testimonial sections, and a static holder names the fragment whose view was created last.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.i_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CardSliderAdapter;
import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter3;
import app.adapter.CourseListAdapter;
import app.adapter.GridAdapter;
import app.adapter.HomeThemeAdapter;
import app.adapter.SliderAdapter;
import app.adapter.TestimonialAdapter2;
import app.binding.SliderLayoutBinding;
import app.callbacks.CategorizedCourseListener;
import app.callback.CounsellingListener;
import app.callbacks.CourseListener2;
import app.callbacks.DiscountSelectionListener;
import app.listener.FeedListener;
import app.callback.FolderCourseListener;
import app.callbacks.HomeDataListener;
import app.callback.PaymentResultListener;
import app.callback.SliderDataListener;
import app.callback.TestimonialsListener;
import app.collections.ListCopier;
import app.config.AppConfig;
import app.layout.CardSliderLayoutBinding;
import app.listeners.CouponApplyClickListener2;
import util.AppUtils;
import app.examo.util.DateFormatter;
import app.examo.util.GridSpacingDecoration;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.CurrentAffairsQuizActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseExploreActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderFreeCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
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
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.TilesModel;
import com.tornevo.core.viewmodel.CounsellingViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import com.tornevo.core.viewmodel.SettingViewModel;
import com.examo.android.R;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;

/**
 * This fragment is the listener for every interface it implements, so calls made on those
 * listeners with this as the target all land in the methods below. Methods with empty bodies
 * deliberately ignore their event.
 */
public final class HomeFragment2 extends CheckoutFragment2
        implements HomeDataListener, CourseListener2, CourseListAdapter.CourseActionListener, CourseAdapter.CourseActionListener, CounsellingListener, DiscountSelectionListener, PaymentResultListener,
        SliderDataListener, FeedListener, HomeThemeAdapter.CategoryClickListener, GridAdapter.GridItemListener, FolderCourseListener, CategorizedCourseListener, TestimonialsListener {

	/**
	 * Set at the end of onViewCreated and cleared in onDestroyView only while it still wraps this
	 * instance. It therefore names the fragment whose view was created last, or is null once that
	 * view has been destroyed.
	 */
	public static HomeHolder holder;
	public static final HomeFragment2.Companion Companion = new Companion();
	/**
	 * Assigned in onCreateView. Every reader re-checks it and throws an uninitialized-property
	 * exception while it is null, so any method that touches views must run after onCreateView.
	 */
	public SliderLayoutBinding binding;

	/**
	 * The tiles shown when no active server tile configuration exists: the first five entries
	 * built in setupTiles. The same list is saved as JSON under HOME_TILES.
	 */
	public ArrayList<GridModel> tileItems;

	/**
	 * The full built-in tile catalogue that setupTiles copies from before it trims the shown list
	 * to five.
	 */
	public ArrayList<GridModel> totalTiles;

	/**
	 * Receives the course chosen in the folder-course callbacks, always before the matching
	 * activity is started.
	 */
	public FolderCourseViewModel folderCourseViewModel;

	public SettingViewModel settingViewModel;

	/**
	 * Receives the course picked in onCourseSelected and is asked for categories in onViewCreated.
	 * Its uninitialized-property message uses the name courseViewModel.
	 */
	public CourseViewModel courseViewModel8;

	/**
	 * The host activity, captured in onViewCreated. It serves as the context for adapters, toasts
	 * and intents, and is cast to MainActivity for the progress dialog and for payments.
	 */
	public FragmentActivity activity;

	/**
	 * Only one of this adapter and folderNewCourseAdapter is attached to listRecycler, chosen by
	 * AppConfig.isNewFolderCourses. showFolderCourses fills the adapter that the same flag
	 * selects.
	 */
	public CourseAdapter folderCourseAdapter;

	/**
	 * Replaced with a new instance on each non-empty showFeaturedCourses call.
	 */
	public CourseAdapter3 courseAdapter;

	/**
	 * Used instead of folderCourseAdapter when AppConfig.isNewFolderCourses is true.
	 */
	public CourseListAdapter folderNewCourseAdapter;

	@Override
	public final void onError() {
	}

	@Override
	public final void setupSlider() {
		// Reads the slider list currently held by homeRepository. An empty result leaves both
		// slider widgets without an adapter.
		List<SliderModel> sliderData = homeRepository.getSliderData();
		SliderLayoutBinding binding = this.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Visibility is set before the empty check. So even with no slides, the plain slider and
        // the card-slider title view are shown or hidden according to
        // AppConfig.isCardSliderEnabled.
        binding.sliderView.setVisibility(AppConfig.isCardSliderEnabled() ? View.GONE : View.VISIBLE);
        binding = this.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.titleView.getRoot().setVisibility(AppConfig.isCardSliderEnabled() ? View.VISIBLE : View.GONE);
		// Returns with no adapter set when AppUtils.isEmptyList reports the list empty.
		if (AppUtils.isEmptyList(sliderData)) return ;
		else {
			// With the card slider enabled, the slides go to the card pager inside titleView.
			// Otherwise the auto-scrolling SliderView below is configured and started.
			if (AppConfig.isCardSliderEnabled()) {
				List<SliderModel> sliderList = sliderData;
				Intrinsics.checkNotNullExpressionValue(sliderList, "sliderList");
				
				CardSliderAdapter adapter = new CardSliderAdapter(sliderList);
				
				binding = this.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding.titleView.cardSlider.setAdapter(adapter);
			} else {
               FragmentActivity host = this.activity;
               if (host == null) Intrinsics.throwUninitializedPropertyAccessException("activity");
               // SliderAdapter takes the host activity, so onViewCreated must already have set
               // activity or this line throws.
               SliderAdapter sliderAdapter = new SliderAdapter(host, sliderData, false);
                binding = this.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding.sliderView.setSliderAdapter(sliderAdapter);
                binding = this.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Sets the indicator animation, page transition and indicator colors (white for
                // selected, gray for unselected), then the scroll interval from
                // AppConfig.getScrollTimeInSec, and only then starts automatic cycling.
                binding.sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
                binding = this.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                binding = this.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding.sliderView.setAutoCycleDirection(2);
                binding = this.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding.sliderView.setIndicatorSelectedColor(Color.WHITE);
                binding = this.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding.sliderView.setIndicatorUnselectedColor(Color.GRAY);
                binding = this.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding.sliderView.setScrollTimeInSec(AppConfig.getScrollTimeInSec());
                binding = this.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding.sliderView.startAutoCycle();
			}
			return;
		}
	}

	/**
	 * Needs activity set, otherwise it throws before any toast is made. The message is passed in
	 * capitalised by its callers, for example "Feed".
	 */
	public final void showNoDataToast(String message) {
        FragmentActivity host = this.activity;
        if (host == null) Intrinsics.throwUninitializedPropertyAccessException("activity");
        StringBuilder sb = android.support.v4.media.c_2.j("No ");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Lowercases with the device's default locale, so "Counselling" becomes "counselling"
        // before it is appended after the "No " prefix.
        String lower = message.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lower, "this as java.lang.String).toLowerCase(locale)");
        Toast.makeText(host, sb.append(lower).toString(), Toast.LENGTH_SHORT).show();
	}

	// The folder-course and the course-list callbacks both name this call (raw List covers both);
	// the course list's chain applies.
	@Override
	public void showCourses(List courses) {
		CategorizedCourseListener.super.showCourses(courses);
	}

	@Override
	public final void showFolderCourses(List<? extends CourseModel> courses) {
		// Handles a delivered folder-course list.
		SliderLayoutBinding binding;
		// A non-empty list shows the footer and replaces the chosen adapter's courses with
		// ListCopier.copy of the list. An empty list only hides the footer and leaves the
		// adapter's previous courses in place.
		if (!AppUtils.isEmptyList(courses)) {
			binding = this.binding;
			if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding.footerLayout.setVisibility(View.VISIBLE);
			// Uses the same flag as onViewCreated, so the adapter refreshed here is the one
			// attached to listRecycler.
			if (AppConfig.isNewFolderCourses()) {
                CourseListAdapter listAdapter = folderNewCourseAdapter;
                if (listAdapter == null) Intrinsics.throwUninitializedPropertyAccessException("folderNewCourseAdapter");
                Intrinsics.checkNotNull(courses);
                listAdapter.courses = ListCopier.copy(courses);
                // notifyDataSetChanged redraws every row because the whole list was replaced
                // rather than edited.
                listAdapter.notifyDataSetChanged();
			} else {
			    CourseAdapter adapter = folderCourseAdapter;
                if (adapter == null) Intrinsics.throwUninitializedPropertyAccessException("folderCourseAdapter");
                Intrinsics.checkNotNull(courses);
                adapter.courses = ListCopier.copy(courses);
                adapter.notifyDataSetChanged();
			}
		} else {
            binding = this.binding;
            if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding.footerLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public final void showFeaturedCourses(List<? extends CourseModel> featuredCourses) {
		// Throws at once if featuredCourses is null, before the attachment check.
		Intrinsics.checkNotNullParameter(featuredCourses, "featuredCourses");
		// isAdded guards requireActivity and requireContext below, which throw when the fragment
		// is not attached. A callback that arrives after detaching is dropped.
		if (isAdded()) {
			SliderLayoutBinding binding;
			// An empty list hides the whole featured section and leaves contentLayout untouched.
			if (AppUtils.isEmptyList(featuredCourses)) {
				binding = this.binding;
				if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
				binding.normalFeaturedLayout.setVisibility(View.GONE);
			} else {
                binding = this.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding.normalFeaturedLayout.setVisibility(View.VISIBLE);

                // A new adapter and a new layout manager are made on every call, replacing
                // whatever contentLayout showed before. This fragment is passed as both listener
                // arguments.
                courseAdapter = new CourseAdapter3(this.requireActivity(), this, (List) featuredCourses, this ,false);

                binding = this.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                ((RecyclerView) binding.contentLayout).setLayoutManager(new LinearLayoutManager(this.requireContext()));

                binding = this.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                RecyclerView recyclerView = (RecyclerView) binding.contentLayout;

                CourseAdapter3 adapter = courseAdapter;
                if (adapter == null) Intrinsics.throwUninitializedPropertyAccessException("courseAdapter");
                recyclerView.setAdapter(adapter);
			}
		}
	}

	@Override
	public final void onCategoriesLoaded(List<CourseCategoryItem> categories) {
	}

	@Override
	public final void onCoursesLoaded(List<CourseModel> courses) {

	}

	@Override
	public final void onHomeReturned() {
        // Hides the host's progress dialog. The cast requires the host to be MainActivity and
        // throws ClassCastException otherwise.
        FragmentActivity host = this.activity;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        MainActivity mainActivity = (MainActivity)host;
        mainActivity.hideProgressDialog();
	}

	/**
	 * Maps a section to an activity and starts it. Each branch matches either the type string or
	 * the numeric code, so callers pass one and leave the other unmatched. onGridItemClicked
	 * passes an empty type with a code; onSectionSelected passes a type with -1, which no branch
	 * tests. The branches are separate ifs, so if several matched, the last one's intent would be
	 * started. Exceptions from building the intent or starting it are logged with Timber and not
	 * rethrown.
	 */
	public final void openSection(String type, String title, int sectionCode) {
		try {
			// Starts as a bare Intent. A type and code matching no branch reach startActivity with
			// it unchanged, and any exception from that call is caught below.
			Intent intent = new Intent();
			// Example: an empty type with code 1 opens ExampurStyleCourseActivity when styled
			// courses are enabled, otherwise CourseActivity. Neither adds a title extra.
			if (Intrinsics.areEqual(type, "PAID_COURSES") || sectionCode == 1) {
				if (AppConfig.isStyledCourseEnabled())  {
					intent = new Intent(this.context, ExampurStyleCourseActivity.class);
				} else {
					intent = new Intent(this.context, CourseActivity.class);
				}
			}

			// Code 16 opens CategorizedCourseActivity. In totalTiles, two entries carry this code,
			// labelled Paid Courses and Books.
			if (Intrinsics.areEqual(type, "CATEGORIZED_COURSES") || sectionCode == 16) {
				intent = new Intent(this.context, CategorizedCourseActivity.class);
			}

			if (Intrinsics.areEqual(type, "FEATURED_CLASSES") || sectionCode == 3) {
				intent = new Intent(this.context, NavigationLiveClassActivity.class);
				// Most branches pass the title through AppUtils.collapseWhitespace and put it
				// under the "title" extra.
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "FREE_COURSES") || sectionCode == 2) {
				intent = new Intent(this.context, FreeClassActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "TEST_SERIES") || sectionCode == 4) {
				intent = new Intent(this.context, TestSeriesActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "DAILY_QUIZ") || sectionCode == 7) {
				intent = new Intent(this.context, DailyQuizActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			// StudyMaterialActivity serves five entries that differ only in extras. STUDY_MATERIAL
			// and BOOKS send just the title. E_BOOKS adds isEBook true. ONLY_BOOKS sets isBook and
			// onlyBook true and categorizedBook false. CATEGORIZED_BOOKS sets isBook and
			// categorizedBook true and onlyBook false.
			if (Intrinsics.areEqual(type, "STUDY_MATERIAL") || sectionCode == 5) {
				intent = new Intent(this.context, StudyMaterialActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "CURRENT_AFFAIRS") || sectionCode == 6) {
				intent = new Intent(this.context, CurrentAffairsActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "JOB_ALERTS") || sectionCode == 13) {
				intent = new Intent(this.context, JobAlertActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "PREVIOUS_YEAR") || sectionCode == 11) {
				intent = new Intent(this.context, PreviousYearsPaperActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "SHORTS") || sectionCode == 60) {
				intent = new Intent(this.context, ShortsActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "NOTES") || sectionCode == 15) {
				intent = new Intent(this.context, NoteActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "BOOKS") || sectionCode == 12) {
				intent = new Intent(this.context, StudyMaterialActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "DISCUSSION") || sectionCode == 14) {
				intent = new Intent(this.context, DoubtActivity.class);
				// Discussion opens DoubtActivity with isMyDoubt false and no title.
				intent.putExtra("isMyDoubt", false);
			}

			if (Intrinsics.areEqual(type, "BLOG") || sectionCode == 10) {
				intent = new Intent(this.context, BlogActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "E_BOOKS") || sectionCode == 17) {
				intent = new Intent(this.context, StudyMaterialActivity.class);
				intent.putExtra("isEBook", true);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "ZOOM_CLASSES") || sectionCode == 30) {
				intent = new Intent(this.context, ZoomRecordActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "ONLY_BOOKS") || sectionCode == 19) {
				intent = new Intent(this.context, StudyMaterialActivity.class);
				intent.putExtra("isBook", true);
				intent.putExtra("categorizedBook", false);
				intent.putExtra("onlyBook", true);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "PDF_TIMETABLE") || sectionCode == 28) {
				intent = new Intent(this.context, TableActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "SYLLABUS") || sectionCode == 21) {
				intent = new Intent(this.context, SyllabusActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "TEACHERS") || sectionCode == 26) {
				intent = new Intent(this.context, TeachersActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "TIMETABLE") || sectionCode == 31) {
				intent = new Intent(this.context, TimeTableVideoActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "AUDIO") || sectionCode == 33) {
				intent = new Intent(this.context, AudioActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "PDF_DYNAMIC") || sectionCode == 35) {
				intent = new Intent(this.context, PDFNotesDynamicActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "EXTERNAL_BOOK") || sectionCode == 39) {
				intent = new Intent(this.context, ExternalBookActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "QUICK_LINKS") || sectionCode == 40) {
				intent = new Intent(this.context, QuickLinksActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "CURRENT_AFFAIRS_BYTES") || sectionCode == 42) {
				intent = new Intent(this.context, CurrentAffairsByteActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "NEW_BLOG") || sectionCode == 55) {
				intent = new Intent(this.context, NewBlogActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "FOLDER_LEVEL_COURSES") || sectionCode == 58) {
				intent = new Intent(this.context, FolderLevelCoursesActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			// Feed, counselling, instant doubts, QR code and code 20 start their activities with
			// no extras at all.
			if (Intrinsics.areEqual(type, "FEED") || sectionCode == 43) {
				intent = new Intent(this.context, FeedActivity.class);
			}

			if (Intrinsics.areEqual(type, "COUNSELLING") || sectionCode == 45) {
				intent = new Intent(this.context, CounsellingActivity.class);
			}

			if (Intrinsics.areEqual(type, "FREE_PAID_COURSE") || sectionCode == 32) {
				intent = new Intent(this.context, CourseActivity.class);
				// Code 32 reuses CourseActivity, marked by the is_paid_free_course flag instead of
				// a title.
				intent.putExtra("is_paid_free_course", true);
			}

			if (Intrinsics.areEqual(type, "INSTANT_DOUBTS") || sectionCode == 47) {
				intent = new Intent(this.context, UploadImageActivity.class);
			}

			if (Intrinsics.areEqual(type, "QUIZ_SERIES") || sectionCode == 8) {
				intent = new Intent(this.context, QuizTestSeriesActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "QR_CODE") || sectionCode == 18) {
				intent = new Intent(this.context, QRScannerActivity.class);
			}

			if (Intrinsics.areEqual(type, "PREVIOUS_YEAR_WITH_EXAMS") || sectionCode == 20) {
				intent = new Intent(this.context, YoutubeClassActivity2.class);
			}

			if (Intrinsics.areEqual(type, "MOCK_TEST_PDF") || sectionCode == 22) {
				intent = new Intent(this.context, MockTestPDFActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "CATEGORIZED_BOOKS") || sectionCode == 37) {
				intent = new Intent(this.context, StudyMaterialActivity.class);
				intent.putExtra("isBook", true);
				intent.putExtra("categorizedBook", true);
				intent.putExtra("onlyBook", false);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "OFFLINE_CENTRES") || sectionCode == 44) {
				intent = new Intent(this.context, OfflineCenterActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			// Codes 36, 41, 49 and 50 all open CourseActivity. They differ only in the "filter"
			// extra, taken from AppConfig's filter one, two, three and four.
			if (Intrinsics.areEqual(type, "PAID_COURSES_FILTER_ONE") || sectionCode == 36) {
				intent = new Intent(this.context, CourseActivity.class);
				intent.putExtra("filter", AppConfig.getFilterOne());
			}

			if (Intrinsics.areEqual(type, "PAID_COURSES_FILTER_ONE") || sectionCode == 36) {
				intent = new Intent(this.context, CourseActivity.class);
				intent.putExtra("filter", AppConfig.getFilterOne());
			}

			if (Intrinsics.areEqual(type, "PAID_COURSES_FILTER_TWO") || sectionCode == 41) {
				intent = new Intent(this.context, CourseActivity.class);
				intent.putExtra("filter", AppConfig.getFilterTwo());
			}

			if (Intrinsics.areEqual(type, "PAID_COURSES_FILTER_THREE") || sectionCode == 49) {
				intent = new Intent(this.context, CourseActivity.class);
				intent.putExtra("filter", AppConfig.getFilterThree());
			}

			if (Intrinsics.areEqual(type, "PAID_COURSES_FILTER_FOUR") || sectionCode == 50) {
				intent = new Intent(this.context, CourseActivity.class);
				intent.putExtra("filter", AppConfig.getFilterFour());
			}

			if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_ONE") || sectionCode == 53) {
				// The folder-course filters do not travel as an extra. Each writes its AppConfig
				// folder filter under NEW_COURSE_FILTER and starts FolderCoursesActivity with a
				// plain intent. apply updates the in-memory preferences at once, so the value is
				// already there when the activity starts.
				preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderFilterOne()).apply();
				intent = new Intent(this.context, FolderCoursesActivity.class);
			}

			if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_TWO") || sectionCode == 54) {
				preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderFilterTwo()).apply();
				intent = new Intent(this.context, FolderCoursesActivity.class);
			}

			if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_THREE") || sectionCode == 56) {
				preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderFilterThree()).apply();
				intent = new Intent(this.context, FolderCoursesActivity.class);
			}

			if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_FOUR") || sectionCode == 57) {
				preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderFilterFour()).apply();
				intent = new Intent(this.context, FolderCoursesActivity.class);
			}

			if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_FIVE") || sectionCode == 59) {
				preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderFilterFive()).apply();
				intent = new Intent(this.context, FolderCoursesActivity.class);
			}

			if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_SIX") || sectionCode == 64) {
				preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderFilterSix()).apply();
				intent = new Intent(this.context, FolderCoursesActivity.class);
			}

			if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_SEVEN") || sectionCode == 65) {
				preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderFilterSeven()).apply();
				intent = new Intent(this.context, FolderCoursesActivity.class);
			}

			if (Intrinsics.areEqual(type, "FOLDER_COURSES_FILTER_EIGHT") || sectionCode == 66) {
				preferences.edit().putString("NEW_COURSE_FILTER", AppConfig.getFolderFilterEight()).apply();
				intent = new Intent(this.context, FolderCoursesActivity.class);
			}

			if (sectionCode == 52) {
				// Code 52 has no type name, so only a caller passing the code reaches it. It opens
				// FolderCoursesActivity without touching NEW_COURSE_FILTER.
				intent = new Intent(this.context, FolderCoursesActivity.class);
			}

			if (Intrinsics.areEqual(type, "CURRENT_AFFAIRS_QUIZ") || sectionCode == 61) {
				intent = new Intent(this.context, CurrentAffairsQuizActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "FOLDER_FREE_COURSE") || sectionCode == 62) {
				intent = new Intent(this.context, FolderFreeCourseActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}

			if (Intrinsics.areEqual(type, "LINKED_COURSES") || sectionCode == 63) {
				intent = new Intent(this.context, LinkedCourseActivity.class);
				intent.putExtra("title", AppUtils.collapseWhitespace(title));
			}
			// Runs once, after every branch has been checked, with whichever intent was assigned
			// last.
			context.startActivity(intent);
		} catch (Exception e) {
			Timber.e(e);
		}
	}

	/**
	 * Builds the built-in tile catalogue, keeps five tiles for the home grid, stores them under
	 * HOME_TILES and binds them to a two-column grid through GridAdapter. onViewCreated calls it
	 * whenever no active server tile configuration with tiles exists.
	 */
	public final void setupTiles() {
		// Both lists are rebuilt from scratch on each call, so a second call does not duplicate
		// tiles.
		totalTiles = new ArrayList<>();
		tileItems = new ArrayList<>();
		// Each GridModel takes a label, an icon, a background and two numbers. The last number is
		// the code that openSection tests, for example 4 for Test Series and 7 for Daily Quiz.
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
		totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_6, R.drawable.live_batch_6, 0, 64));
		totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_7, R.drawable.live_batch_7, 0, 65));
		totalTiles.add(new GridModel("Courses", R.drawable.ic_live_batch_8, R.drawable.live_batch_8, 0, 66));
		totalTiles.add(new GridModel("Folder Level Courses", R.drawable.ic_folder_level_courses, R.drawable.folder_level_courses_bg, 0, 58));
		totalTiles.add(new GridModel("Shorts", R.drawable.ic_shorts, R.drawable.shorts_bg, 0, 60));
		totalTiles.add(new GridModel("Current Affairs", R.drawable.ic_current_affairs_quiz, R.drawable.current_affairs_quiz_bg, 0, 61));
		totalTiles.add(new GridModel("Blogs", R.drawable.ic_new_blog, R.drawable.new_blog_bg, 0, 55));
		totalTiles.add(new GridModel("Folder Free Courses", R.drawable.ic_folder_free_course, R.drawable.folder_free_course_bg, 0, 62));
		totalTiles.add(new GridModel("Linked Courses", R.drawable.ic_linked_courses, R.drawable.linked_courses_bg, 0, 63));

		// tileItems starts as a full copy of the catalogue. Then indices 0, 1, 2 and 3 are
		// replaced, and index 5 is written as well.
		tileItems.addAll(totalTiles);
		tileItems.set(0, new GridModel("Paid Courses", R.drawable.ic_paid_courses, R.drawable.paid_courses, 0, 1));
		tileItems.set(1, new GridModel("Free Classes", R.drawable.ic_free_courses, R.drawable.youtube_class, 0, 2));
		tileItems.set(5, new GridModel("Test Series", R.drawable.ic_test_series, R.drawable.test_series, 0, 4));
		tileItems.set(2, new GridModel("Daily Quiz", R.drawable.ic_daily_quiz, R.drawable.daily_quiz, 0, 7));
		tileItems.set(3, new GridModel("Study Material", R.drawable.ic_study_material, R.drawable.study_material, 0, 5));

		// Only the first five tiles are shown by default
		while (tileItems.size() > 5) {
			// Repeatedly removing index 5 drops everything from the sixth tile on, including the
			// Test Series written at index 5. The grid ends with Paid Courses (1), Free Classes
			// (2), Daily Quiz (7), Study Material (5), and at index 4 the Test Series (4) taken
			// straight from totalTiles.
			tileItems.remove(5);
		}

		SliderLayoutBinding binding = this.binding;
		if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
		// Two columns; the spacing decoration below uses the same span count of 2.
		binding.moreButton.setLayoutManager(new GridLayoutManager(this.context, 2));
		binding = this.binding;
		if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
		int spacing = DateFormatter.toPixels(this.context, 0);
		binding.moreButton.addItemDecoration(new GridSpacingDecoration(2, spacing));
		binding = this.binding;
		if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
		binding.moreButton.setHasFixedSize(true);
		// The five shown tiles are stored as JSON under HOME_TILES. The server-configured path in
		// onViewCreated writes its full tile list under the same key.
		preferences.edit().putString("HOME_TILES", new Gson().toJson(tileItems)).apply();
		// This fragment is passed as the GridItemListener, so grid taps come back to
		// onGridItemClicked.
		GridAdapter gridAdapter = new GridAdapter(this.context, tileItems, this);
		binding = this.binding;
		if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
		binding.moreButton.setAdapter(gridAdapter);
	}

	@Override
	public final void onGridItemClicked(int data) {
        // A grid tap carries only a section code, so the type and title are empty. Branches that
        // add a title extra pass the empty title through collapseWhitespace.
        openSection("", "", data);
	}

	@Override
	public final void onMessage(String message) {
	}

	@Override
	public final void onSectionSelected(String type, String title) {
		// Both arguments must be non-null, or this throws before any navigation.
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(title, "title");
        // -1 matches no section code, so the type alone picks the destination. For example, type
        // "NOTES" with title "My Notes" opens NoteActivity with that title.
        openSection(type, title, -1);
	}

	@Override
	public final void onCourseSelected(CourseModel course) {
        // Only records the selection on the course view model; this method does not navigate.
        CourseViewModel courseModel = this.courseViewModel8;
        if (courseModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
        }
        courseModel.setSelectedCourse(course);
	}

	@Override
	public final void onPurchasedCoursesLoaded(List<CourseModel> courses) {
	}

	@Override
	public final void onCounsellingLoaded(List<CounsellingDataModel> list) {
		Intrinsics.checkNotNullParameter(list, "list");
		// An empty list sends "Counselling" to showNoDataToast. Otherwise CounsellingActivity
		// opens; the loaded list itself is not passed to it.
		if (AppUtils.isEmptyList(list))
			showNoDataToast("Counselling");
		else
            startActivity(new Intent(this.getContext(), CounsellingActivity.class));

	}

	@Override
	public final void onCourseTapped(CourseModel course) {
	}

	@Override
	public final void startOrderPayment(CustomOrderModel orderModel) {
        // Throws at once for a null order.
        Intrinsics.checkNotNullParameter(orderModel, "orderModel");

        // Forwards the order to the host MainActivity's initiatePayment. The price goes through
        // Double.parseDouble and the two selection flags through Integer.parseInt, so a price of
        // "499.5" becomes 499.5 and a flag of "1" becomes 1. A non-numeric or null value throws
        // before the payment starts.
        FragmentActivity host = this.activity;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        ((MainActivity) host).initiatePayment(requireActivity(), orderModel.getItemId(), orderModel.getItemType(),
                orderModel.getItemName(), Double.parseDouble(orderModel.getPrice()), Integer.parseInt(orderModel.isStudyMaterialSelected()),
                Integer.parseInt(orderModel.isBookSelected()));
	}

	@Override
	public final void onFeedLoaded(List<FeedDataModel> list) {
        // An empty or missing list sends "Feed" to showNoDataToast. Otherwise FeedActivity opens
        // without the loaded items.
        if (AppUtils.isEmptyList(list)) {
            showNoDataToast("Feed");
        } else {
            Intent feedIntent = new Intent(this.context, FeedActivity.class);
            startActivity(feedIntent);
        }
	}

	@Override
	public final void onCourseClicked(CourseModel course) {
        // Stores the course as the selection before starting a screen. With new folder courses
        // enabled it opens FolderCourseExploreActivity, otherwise FolderCourseDetailActivity.
        FolderCourseViewModel folderModel = this.folderCourseViewModel;
        if (folderModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
        }

        folderModel.setSelectedCourse(course);
        if (AppConfig.isNewFolderCourses()) {
            FragmentActivity host = this.activity;
            if (host == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
            }

            Intent exploreIntent = new Intent(host, FolderCourseExploreActivity.class);
            this.startActivity(exploreIntent);
        } else {
            FragmentActivity host = this.activity;
            if (host == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
            }

            Intent detailIntent = new Intent((Context)host, FolderCourseDetailActivity.class);
            this.startActivity(detailIntent);
        }
	}

	@Override
	public final void onCourseShared(CourseModel course) {
        // Stores the selection and opens FolderCourseTabContentsActivity, exactly as
        // onCourseBought does.
        FolderCourseViewModel folderModel = this.folderCourseViewModel;
        if (folderModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
        }

        folderModel.setSelectedCourse(course);
        FragmentActivity host = this.activity;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        Intent contentsIntent = new Intent((Context)host, FolderCourseTabContentsActivity.class);
        this.startActivity(contentsIntent);
	}

	@Override
	public final void onCourseBought(CourseModel course) {
        // Same steps as onCourseShared: the selection is set first, then
        // FolderCourseTabContentsActivity opens.
        FolderCourseViewModel folderModel = this.folderCourseViewModel;
        if (folderModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("folderCourseViewModel");
        }

        folderModel.setSelectedCourse(course);
        FragmentActivity host = this.activity;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        Intent contentsIntent = new Intent((Context)host, FolderCourseTabContentsActivity.class);
        this.startActivity(contentsIntent);
	}

	@Override
	public final void onFeedItemClicked(FeedDataModel feedItem) {
	}

	@Override
	public final void onDiscountApplied(DiscountModel model) {
        dismissProgress();
        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
	}

	@Override
	public final void onEmptyState() {
	}

	@Override
	public final void onFetchStarted() {
	}

	@Override
	public final void onLoadFailed() {
	}

	@Override
	public final void onNoInternet() {
	}

	@Override
	public final void onRetry() {
        dismissProgress();
	}

	@Override
	public final void onTimeout() {
        showProgress();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// viewCache is emptied together with the view.
		viewCache.clear();
		// Clears holder only while it still wraps this instance. Destroying an older fragment's
		// view therefore keeps the holder a newer fragment has already set.
		if (holder != null && holder.this$0 == this) {
			holder = null;
		}
	}


	public static final class Companion {
	}

    /**
     * Emptied in onDestroyView; nothing in this class adds to it.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

	@Override
	public final void showTestimonials(List<TestimonialsDataModel> testimonials) {
		SliderLayoutBinding binding;
		// A non-empty list shows the testimonials container and attaches a fresh
		// TestimonialAdapter2 to its card pager before handing it the items. An empty list hides
		// the container and attaches nothing.
		if (!AppUtils.isEmptyList(testimonials)) {
			binding = this.binding;
			if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
			((RelativeLayout) binding.testimonialsLayout.x).setVisibility(View.VISIBLE);
            TestimonialAdapter2 adapter = new TestimonialAdapter2();

            binding = this.binding;
            if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            ((CardSliderViewPager) binding.testimonialsLayout.z).setAdapter(adapter);
            Intrinsics.checkNotNull(testimonials);
            adapter.setItems(testimonials);
		} else {
            binding = this.binding;
            if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            ((RelativeLayout) binding.testimonialsLayout.x).setVisibility(View.GONE);
		}
	}

	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached, so the returned root is added to the
        // container by the fragment framework.
        View view = inflater.inflate(R.layout.fragment_main_home_layout, null, false);
        // id always holds the ID of the view being looked up. When a lookup returns null, the
        // exception below names exactly that view; for example, a missing slider leaves id at
        // R.id.slider.
        int id = R.id.card_slider_layout;
        View sliderBindingView = ViewBindings.findChildViewById(view, R.id.card_slider_layout);

        if (sliderBindingView != null) {
            // The card-slider sub-layout is wrapped in its own binding as soon as it is found.
            CardSliderLayoutBinding cardSlider = CardSliderLayoutBinding.bind(sliderBindingView);
            id = R.id.folder_featured_layout;
            LinearLayout folderFeaturedLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.folder_featured_layout);

            if (folderFeaturedLayout != null) {
                id = R.id.folder_featured_recycler;
                RecyclerView folderFeaturedRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.folder_featured_recycler);

                if (folderFeaturedRecycler != null) {
                    id = R.id.folder_featured_title;
                    TextView folderFeaturedTitle = (TextView) ViewBindings.findChildViewById(view, R.id.folder_featured_title);

                    if (folderFeaturedTitle != null) {
                        id = R.id.language_holder;
                        RelativeLayout languageHolder = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.language_holder);

                        if (languageHolder != null) {
                            id = R.id.normal_featured_layout;
                            LinearLayout normalFeaturedLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                    R.id.normal_featured_layout);

                            if (normalFeaturedLayout != null) {
                                id = R.id.normal_featured_recycler;
                                RecyclerView normalFeaturedRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.normal_featured_recycler);

                                if (normalFeaturedRecycler != null) {
                                    id = R.id.normal_featured_title;
                                    TextView normalFeaturedTitle = (TextView) ViewBindings.findChildViewById(view, R.id.normal_featured_title);

                                    if (normalFeaturedTitle != null) {
                                        id = R.id.slider;
                                        SliderView slider = (SliderView) ViewBindings.findChildViewById(view, R.id.slider);

                                        if (slider != null) {
                                            id = R.id.testimonials_layout;
                                            View testimonialsLayoutView = ViewBindings.findChildViewById(view, R.id.testimonials_layout);

                                            if (testimonialsLayoutView != null) {
                                                i_2 testimonialsBinding = i_2.a(testimonialsLayoutView);
                                                id = R.id.tiles_recycler;
                                                RecyclerView tilesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tiles_recycler);

                                                if (tilesRecycler != null) {
                                                	id = R.id.title;
                                                	TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);

                                                	if (title != null){
                                                        id = R.id.welcome_title;
                                                        TextView welcomeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.welcome_title);

                                                        if (welcomeTitle != null) {
                                                            // binding is assigned, and the root returned, only
                                                            // when all thirteen lookups succeed. The root is
                                                            // cast to LinearLayout, so the layout's top-level
                                                            // view must be one.
                                                            LinearLayout root = (LinearLayout) view;
                                                            binding = new SliderLayoutBinding(root, cardSlider, folderFeaturedLayout,
                                                                    folderFeaturedRecycler, folderFeaturedTitle, languageHolder, normalFeaturedLayout,
                                                                    normalFeaturedRecycler,normalFeaturedTitle, slider, testimonialsBinding, tilesRecycler, title, welcomeTitle);
                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                            return (View) root;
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
    	// Reached when any lookup fails. getResourceName turns the last id into its full resource
    	// name for the exception message.
    	String resourceNameString = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceNameString));
    }

    @Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity hostActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
        // activity must be set first, because the adapters, slider and intents set up below read
        // it.
        this.activity = hostActivity;

        // Each ViewModelProvider(this) scopes its model to this fragment. The counselling and feed
        // models are obtained here but kept only in locals.
        ViewModelProvider provider = new ViewModelProvider(this);
        Class modelClass = CounsellingViewModel.class;
        CounsellingViewModel counsellingViewModel = (CounsellingViewModel)provider.get(modelClass);
        provider = new ViewModelProvider(this);
        modelClass = FeedViewModel.class;
        FeedViewModel feedViewModel = (FeedViewModel)provider.get(modelClass);
        provider = new ViewModelProvider(this);
        modelClass = FolderCourseViewModel.class;
        this.folderCourseViewModel = (FolderCourseViewModel)provider.get(modelClass);
        provider = new ViewModelProvider(this);
        modelClass = CourseViewModel.class;
        this.courseViewModel8 = (CourseViewModel)provider.get(modelClass);
        provider = new ViewModelProvider(this);
        modelClass = SettingViewModel.class;
        this.settingViewModel = (SettingViewModel)provider.get(modelClass);

        // Passes this as the slider listener; categories are requested from the course view model
        // right after.
        homeRepository.fetchSliderData(this, false);

        CourseViewModel courseModel = this.courseViewModel8;
        if (courseModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
        }
        courseModel.fetchCategories();

        SliderLayoutBinding binding = this.binding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.topLayout.setVisibility(View.GONE);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.topLayout.setOnClickListener(new CouponApplyClickListener2(this, 24));
        FragmentActivity host = this.activity;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        // Both folder-course adapters are created whichever flag value is set, so
        // showFolderCourses never finds the one it picks still null.
        this.folderNewCourseAdapter = new CourseListAdapter((Context)host, this, true, this);
        this.folderCourseAdapter = new CourseAdapter(this, true);

        if (AppConfig.isNewFolderCourses()) {
            binding = this.binding;
            if (binding == null) {
            	Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            binding.listRecycler.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            RecyclerView folderRecycler = binding.listRecycler;
            CourseListAdapter listAdapter = this.folderNewCourseAdapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("folderNewCourseAdapter");
            }

            folderRecycler.setAdapter(listAdapter);

        } else {
        	binding = this.binding;
        	if (binding == null) {
        		Intrinsics.throwUninitializedPropertyAccessException("binding");
        	}

        	binding.listRecycler.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        	binding = this.binding;
        	if (binding == null) {
        		Intrinsics.throwUninitializedPropertyAccessException("binding");
        	}

        	RecyclerView folderRecycler = binding.listRecycler;
        	CourseAdapter adapter = this.folderCourseAdapter;
        	if (adapter == null) {
        		Intrinsics.throwUninitializedPropertyAccessException("folderCourseAdapter");
        	}

        	folderRecycler.setAdapter(adapter);
        }

        SharedPreferences tilesPreferences = this.tilesSharedPreferences;
        Intrinsics.checkNotNullExpressionValue(tilesPreferences, "tilesSharedPreferences");
        // getString returns null when TILES_CONFIG is absent, and Gson.fromJson returns null for a
        // null string; that case falls through to the default tiles below.
        TilesModel tilesConfig = new Gson().fromJson(tilesPreferences.getString("TILES_CONFIG", null), TilesModel.class);
        Unit result;

        if (tilesConfig != null) {
            // An inactive config (isActive other than 1) or one without tiles also falls back to
            // setupTiles.
            if (tilesConfig.isActive() != 1 || AppUtils.isEmptyList(tilesConfig.getTiles())) {
            	this.setupTiles();
            } else {
            	binding = this.binding;
            	if (binding == null) {
            		Intrinsics.throwUninitializedPropertyAccessException("binding");
            	}

            	RecyclerView tilesRecycler = binding.moreButton;
                // Tile span and theme are stored as strings. Integer.parseInt throws
                // NumberFormatException on a non-numeric value, aborting the rest of
                // onViewCreated. For example, a span of "3" gives a three-column grid with a
                // three-column spacing decoration.
                int spanCount = Integer.parseInt(tilesConfig.getTileSpan());
                tilesRecycler.setLayoutManager(new GridLayoutManager(this.context, spanCount));
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                tilesRecycler = binding.moreButton;
                spanCount = Integer.parseInt(tilesConfig.getTileSpan());
                int spacing = DateFormatter.toPixels(this.context, 0);
                tilesRecycler.addItemDecoration(new GridSpacingDecoration(spanCount, spacing));
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                binding.moreButton.setHasFixedSize(true);
                // HOME_TILES stores the full server tile list. The adapter receives only what
                // AppUtils.filterKnownTiles returns, so the stored list and the shown list can
                // differ.
                preferences.edit().putString("HOME_TILES", new Gson().toJson(tilesConfig.getTiles())).apply();
                int theme = Integer.parseInt(tilesConfig.getTheme());
                // This fragment is passed as the adapter's CategoryClickListener.
                HomeThemeAdapter themeAdapter = new HomeThemeAdapter(theme, this);
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                binding.moreButton.setAdapter(themeAdapter);
                themeAdapter.differ.submitList(AppUtils.filterKnownTiles(tilesConfig.getTiles()));
            }

            // result is set whenever a config was parsed, whichever branch ran. Only a missing
            // config leaves it null and reaches the setupTiles call below.
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            this.setupTiles();
        }

        // Reads homeRepository's current slider list straight away; the request made earlier in
        // this method does not wait before this runs.
        this.setupSlider();

        // With testimonials enabled, this fragment is the listener for the request. Otherwise the
        // section is hidden and nothing is requested.
        if (AppConfig.isTestimonialsEnabled()) {
            homeRepository.getTestimonials(this);
        } else {
        	binding = this.binding;
        	if (binding == null) {
        		Intrinsics.throwUninitializedPropertyAccessException("binding");
        	}

        	((RelativeLayout) binding.testimonialsLayout.x).setVisibility(View.GONE);
        }

        // Published last, once every view and adapter above is in place.
        holder = new HomeHolder(this);
    }

    @Override
    public final void onResume() {
    	super.onResume();
        android.support.v4.media.c_2.k(preferences, "NEW_COURSE_FILTER");
        android.support.v4.media.c_2.k(preferences, "SELECTED_STUDYPASS");

        // Format "%s %s!" fills in the hello_ text and the name. The name is title-cased and then
        // parsed as HTML. %s uses the Spanned's plain text, so tags are dropped and entities are
        // decoded, for example "a &amp; b" becomes "a & b". A blank name falls back to
        // hello_blank.
        if(!AppUtils.isBlank(sessionManager.getName())) {
        	String text = AppUtils.toTitleCase(sessionManager.getName());
        	String hello = this.getResources().getString(R.string.hello_);
        	SliderLayoutBinding binding = this.binding;
        	if (binding == null) {
        		Intrinsics.throwUninitializedPropertyAccessException("binding");
        	}
        	TextView greetingView = (TextView)binding.ratingText;
        	String format = "%s %s!";
        	Object[] args = new Object[]{hello, null};
        	Object[] objects = Arrays.copyOf(args, 2);
        	objects[1] = Html.fromHtml(text);
        	String greetingText = (String) String.format(format, objects);
        	Intrinsics.checkNotNullExpressionValue(greetingText, "format(format, *args)");
        	greetingView.setText(greetingText);
        }
        else {
        	SliderLayoutBinding binding = this.binding;
        	if (binding == null){
        		Intrinsics.throwUninitializedPropertyAccessException("binding");
        	}
        	((TextView) binding.ratingText).setText(this.getResources().getString(R.string.hello_blank));
        }

        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.c_2(this, 21), 1000L);
    }


	/**
	 * The holder kept in the static field holder: the home fragment whose view exists now, read
	 * by the profile screen to refresh the greeting.
	 */
	public static final class HomeHolder {
		/**
		 * onDestroyView compares this by identity with the fragment being destroyed.
		 */
		public final HomeFragment2 this$0;

		public HomeHolder(HomeFragment2 fragment) {
			this.this$0 = fragment;
		}
	}
    }
