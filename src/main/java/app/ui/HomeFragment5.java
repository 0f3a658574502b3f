/*
 * Builds a home screen of horizontal carousels: banner slides, course categories, courses,
 * subscription courses, test series, PDF notes, live classes, YouTube classes and study materials.
 * onCreateView checks that every required child view exists and wraps them in a ListLayoutBinding.
 * onViewCreated gets fragment-scoped view models, wires title clicks and swipe-to-refresh, draws
 * each section from data the view models already hold, then calls refresh to fetch new data. The
 * fragment passes itself to each fetch as the listener, and each show callback rebuilds its
 * section's layout manager and adapter, or hides the section when the list is empty. Live classes
 * load more pages while the user scrolls, and test series selection picks the next screen from how
 * many subjects come back.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CategorizedCourseHolder;
import app.adapter.CourseAdapter2;
import app.adapter.EbookAdapter;
import app.adapter.FeaturedVideoAdapter2;
import app.adapter.PdfNotesAdapter;
import app.adapter.SliderAdapter;
import app.adapter.StudyMaterialCategoryAdapter;
import app.adapter.TestSeriesAdapter2;
import app.adapter.YoutubeClassAdapter;
import app.layout.CardSliderLayoutBinding;
import app.binding.ListLayoutBinding;
import app.callbacks.CategorizedCourseListener;
import app.callbacks.CourseListener2;
import app.callbacks.FreeClassView;
import app.callbacks.HomeDataListener;
import app.callbacks.LiveClassListener;
import app.callbacks.NavigationLiveClassView;
import app.listener.StudyMaterialCallback;
import app.callback.StudyMaterialListener;
import app.callbacks.TestSeriesView;
import util.AppUtils;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.activity.TestSeriesSubjectActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.tornevo.core.viewmodel.PDFNotesDynamicViewModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;

/**
 * Implements a set of listener interfaces so this one fragment can be handed to every view model
 * fetch as the receiver of results; the overridden show, hide and stop methods are those
 * callbacks, and several are deliberate no-ops for data this screen does not display.
 */
public class HomeFragment5 extends CheckoutFragment2 implements HomeDataListener, CategorizedCourseListener, NavigationLiveClassView, LiveClassListener, TestSeriesView, CourseListener2, FreeClassView, StudyMaterialCallback, TestSeriesAdapter2.TestSeriesCallback, StudyMaterialListener {

    /**
     * Assigned only when onCreateView finds every required view, so every section method reads
     * views through it and must run after onCreateView has returned.
     */
    public ListLayoutBinding binding;
    /**
     * Self-reference set in onViewCreated; refresh passes it to fetchSliderData, so refresh
     * depends on onViewCreated having run first.
     */
    public HomeFragment5 homeFragment;
    public DashboardViewModel dashboardViewModel3;
    public CourseViewModel courseViewModel17;
    public TestSeriesViewModel testSeriesViewModel;
    /**
     * Captured once in onViewCreated; showAllCourses reads string resources through it and
     * openTestSeriesSubjects starts the next activities from it.
     */
    public FragmentActivity hostActivity;
    public PDFNotesDynamicViewModel pdfNotesViewModel;
    public NavigationLiveClassViewModel liveClassViewModel;
    /**
     * Replaced each time showLiveClasses receives a non-empty list; the scroll listener calls
     * notifyDataSetChanged on whichever adapter is current.
     */
    public FeaturedVideoAdapter2 liveClassAdapter;
    public FreeCoursesViewModel freeCoursesViewModel;
    public StudyMaterialViewModel studyMaterialViewModel;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Latest slide list read from the dashboard view model in setupSlider and handed to the
     * SliderAdapter.
     */
    public List<SliderModel> sliderList;
    /**
     * List size at the last live-class page request, or -1 after refresh. Example: with 20 live
     * classes loaded, a scroll near the end requests offset 20 and stores 20, so more scrolling
     * does nothing until the list size changes.
     */
    private int requestedLiveClassOffset = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.horizontal_home_fragment_layout, container, false);
        // Every child view is required; the id of the first one missing is reported.
        int missingId;
        // Every failed lookup breaks out of this labeled block to the single throw below, with
        // missingId still holding the id that failed. Reaching the end of the block means all
        // lookups succeeded and the method returns.
        bind:
        {
            missingId = R.id.card_slider_layout;
            View cardSliderView = ViewBindings.findChildViewById(view, missingId);
            if (cardSliderView == null) break bind;
            CardSliderLayoutBinding cardSliderBinding = CardSliderLayoutBinding.bind(cardSliderView);
            missingId = R.id.course_category_layout;
            LinearLayout courseCategoryLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (courseCategoryLayout == null) break bind;
            missingId = R.id.course_category_recycler;
            RecyclerView courseCategoryRecycler = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (courseCategoryRecycler == null) break bind;
            missingId = R.id.course_category_title;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.course_category_view;
            TextView courseCategoryView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (courseCategoryView == null) break bind;
            missingId = R.id.ebook_layout;
            LinearLayout ebookLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (ebookLayout == null) break bind;
            missingId = R.id.ebook_recycler;
            RecyclerView ebookRecycler = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (ebookRecycler == null) break bind;
            missingId = R.id.ebook_view;
            TextView ebookView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (ebookView == null) break bind;
            missingId = R.id.featured_video_layout;
            LinearLayout featuredVideoLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (featuredVideoLayout == null) break bind;
            missingId = R.id.featured_video_recycler;
            RecyclerView featuredVideoRecycler = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (featuredVideoRecycler == null) break bind;
            missingId = R.id.featured_video_title;
            TextView featuredVideoTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (featuredVideoTitle == null) break bind;
            missingId = R.id.featured_video_view;
            TextView featuredVideoView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (featuredVideoView == null) break bind;
            missingId = R.id.free_video_layout;
            LinearLayout freeVideoLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (freeVideoLayout == null) break bind;
            missingId = R.id.free_video_recycler;
            RecyclerView freeVideoRecycler = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (freeVideoRecycler == null) break bind;
            missingId = R.id.free_video_view;
            TextView freeVideoView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (freeVideoView == null) break bind;
            missingId = R.id.live_course_layout;
            LinearLayout liveCourseLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (liveCourseLayout == null) break bind;
            missingId = R.id.live_course_recycler;
            if ((RecyclerView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.live_course_view;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.recorded_course_layout;
            LinearLayout recordedCourseLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (recordedCourseLayout == null) break bind;
            missingId = R.id.recorded_course_recycler;
            RecyclerView recordedCourseRecycler = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (recordedCourseRecycler == null) break bind;
            missingId = R.id.recorded_course_view;
            TextView recordedCourseView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (recordedCourseView == null) break bind;
            missingId = R.id.recorded_title;
            TextView recordedTitle = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (recordedTitle == null) break bind;
            missingId = R.id.slider;
            SliderView slider = (SliderView) ViewBindings.findChildViewById(view, missingId);
            if (slider == null) break bind;
            missingId = R.id.slider_layout;
            LinearLayout sliderLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (sliderLayout == null) break bind;
            missingId = R.id.slider_recycler;
            if ((RecyclerView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.slider_view;
            if ((TextView) ViewBindings.findChildViewById(view, missingId) == null) break bind;
            missingId = R.id.sliding_layout;
            LinearLayout slidingLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (slidingLayout == null) break bind;
            missingId = R.id.study_material_layout;
            LinearLayout studyMaterialLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (studyMaterialLayout == null) break bind;
            missingId = R.id.study_material_recycler;
            RecyclerView studyMaterialRecycler = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (studyMaterialRecycler == null) break bind;
            missingId = R.id.study_material_view;
            TextView studyMaterialView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (studyMaterialView == null) break bind;
            missingId = R.id.sub_course_layout;
            LinearLayout subCourseLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (subCourseLayout == null) break bind;
            missingId = R.id.sub_course_recycler;
            RecyclerView subCourseRecycler = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (subCourseRecycler == null) break bind;
            missingId = R.id.sub_course_view;
            TextView subCourseView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (subCourseView == null) break bind;
            missingId = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, missingId);
            if (swipeRefresh == null) break bind;
            missingId = R.id.test_series_layout;
            LinearLayout testSeriesLayout = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
            if (testSeriesLayout == null) break bind;
            missingId = R.id.test_series_recycler;
            RecyclerView testSeriesRecycler = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
            if (testSeriesRecycler == null) break bind;
            missingId = R.id.test_series_view;
            TextView testSeriesView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (testSeriesView == null) break bind;
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) view;
            binding = new ListLayoutBinding(root, cardSliderBinding, courseCategoryLayout, courseCategoryRecycler,
                    courseCategoryView, ebookLayout, ebookRecycler, ebookView, featuredVideoLayout,
                    featuredVideoRecycler, featuredVideoTitle, featuredVideoView, freeVideoLayout, freeVideoRecycler,
                    freeVideoView, liveCourseLayout, recordedCourseLayout, recordedCourseRecycler,
                    recordedCourseView, recordedTitle, slider, sliderLayout,
                    slidingLayout, studyMaterialLayout, studyMaterialRecycler, studyMaterialView,
                    subCourseLayout, subCourseRecycler, subCourseView, swipeRefresh,
                    testSeriesLayout, testSeriesRecycler, testSeriesView);
            return root;
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Self-reference and host activity are stored before anything that uses them, since
        // refresh and the click handlers read these fields.
        super.onViewCreated(view, savedInstanceState);
        this.homeFragment = this;
        this.hostActivity = getActivity();
        // ViewModelProvider(this) scopes each view model to this fragment, so these instances are
        // not the ones the host activity would get from its own provider.
        this.dashboardViewModel3 = new ViewModelProvider(this).get(DashboardViewModel.class);
        this.courseViewModel17 = new ViewModelProvider(this).get(CourseViewModel.class);
        this.testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        this.pdfNotesViewModel = new ViewModelProvider(this).get(PDFNotesDynamicViewModel.class);
        this.liveClassViewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        this.freeCoursesViewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);
        this.studyMaterialViewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        // Several titles route to the same destinations: titleOne and titleTen both open the
        // course collection, titleNine and titleCategories both open PDF notes, and titleThree and
        // titleTwo both open the free live class fragment.
        binding.titleOne.setOnClickListener(v -> CommonActions.goToAppropriateCourseCollection(requireActivity()));
        binding.titleNine.setOnClickListener(v -> CommonActions.goToPdfNotes(requireActivity()));
        binding.titleThree.setOnClickListener(v -> navigateTo(FreeLiveClassFragment.newInstance()));
        binding.titleFour.setOnClickListener(v -> navigateTo(YoutubeClassCollectionFragment.newInstance()));
        binding.titleTen.setOnClickListener(v -> CommonActions.goToAppropriateCourseCollection(requireActivity()));
        binding.titleCategories.setOnClickListener(v -> CommonActions.goToPdfNotes(requireActivity()));
        binding.titleTwo.setOnClickListener(v -> navigateTo(FreeLiveClassFragment.newInstance()));

        // Pages live classes into listThree as the user scrolls horizontally.
        binding.listThree.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                boolean isAtLast = false;
                // An empty adapter leaves isAtLast false, so no page is requested before any item
                // exists.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    int lastPosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findLastVisibleItemPosition();
                    // Loads the next page only when the last visible position is exactly three
                    // before the end. With 20 items this fires while position 17 is the last
                    // visible one, and a given offset is requested only once.
                    isAtLast = lastPosition != -1 && lastPosition == recyclerView.getAdapter().getItemCount() - 3;
                }

                // Comparing the current list size with the last requested offset stops repeated
                // onScrolled calls at the same spot from sending the same page request twice.
                if (isAtLast && liveClassViewModel.getLiveClassesList().size() != requestedLiveClassOffset) {
                    // The offset sent is the number of live classes already held, so the next page
                    // starts right after them.
                    requestedLiveClassOffset = liveClassViewModel.getLiveClassesList().size();
                    liveClassViewModel.fetchNavigationLiveClasses(HomeFragment5.this, requestedLiveClassOffset);
                    // Redraws the current adapter right after the request is sent.
                    liveClassAdapter.notifyDataSetChanged();
                }
            }
        });

        // A swipe runs the same refresh that onViewCreated calls at the end.
        binding.refreshLayout.setOnRefreshListener(this::refresh);
        // Default headings. showAllCourses overwrites subtitleSix with R.string.all_courses
        // whenever it receives courses.
        binding.subtitleSix.setText("Recorded Courses");
        binding.subtitleThree.setText("Featured Videos");
        // Cached data is drawn first so sections appear without waiting for the network.
        setupSlider();
        showAllCourses(courseViewModel17.getAllCourse());
        showCourseCategories(courseViewModel17.getCourseCategoriesFromCache());
        showTestSeries(testSeriesViewModel.getAllTestSeries());
        showSubscriptionCourses(courseViewModel17.getSubscriptionCourses());
        showPdfNotes(pdfNotesViewModel.getAllPDFNotesDynamicList());
        showLiveClasses(liveClassViewModel.getLiveClassesList());
        // Fetches fresh data for every section last; each result comes back through this
        // fragment's show callbacks, which redraw the affected section.
        refresh();
    }

    @Override
    public void setupSlider() {
        binding.refreshLayout.setRefreshing(false);
        sliderList = dashboardViewModel3.getSliderData();
        if (AppUtils.isEmptyList(sliderList)) {
            // With no slides, sectionSeven, the header view and sectionEight are all hidden.
            binding.sectionSeven.setVisibility(View.GONE);
            binding.headerView.getRoot().setVisibility(View.GONE);
            binding.sectionEight.setVisibility(View.GONE);

        } else {
            // sectionSeven and the header view are hidden in both branches; only sectionEight
            // depends on whether slides exist.
            binding.sectionSeven.setVisibility(View.GONE);
            binding.headerView.getRoot().setVisibility(View.GONE);
            binding.sectionEight.setVisibility(View.VISIBLE);
            // A new adapter is built on each call, so the slider always shows the latest
            // sliderList.
            SliderAdapter adapter = new SliderAdapter(getActivity(), sliderList,false);
            binding.bannerSlider.setSliderAdapter(adapter);
            binding.bannerSlider.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation
            binding.bannerSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            binding.bannerSlider.setAutoCycleDirection(2);
            binding.bannerSlider.setIndicatorSelectedColor(Color.WHITE);
            binding.bannerSlider.setIndicatorUnselectedColor(Color.GRAY);
            binding.bannerSlider.setScrollTimeInSec(10); //set scroll delay in seconds
            // Auto-cycling starts only after the adapter and animation settings are in place.
            binding.bannerSlider.startAutoCycle();
        }
    }

    @Override
    public void showCourseCategories(List<CourseCategoryItem> courseCategoryList) {

        if (AppUtils.isEmptyList(courseCategoryList)) {
            binding.sectionOne.setVisibility(View.GONE);
        } else {
            binding.sectionOne.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.listOne.setLayoutManager(layoutManager1);
            // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
            // size; every carousel here sets it the same way.
            binding.listOne.setHasFixedSize(true);
            CategorizedCourseHolder allCoursesAdapter = new CategorizedCourseHolder(courseCategoryList, getActivity());
            binding.listOne.setAdapter(allCoursesAdapter);
        }
    }

    @Override
    public void showTestSeries(List<TestSeriesModel> testSeriesList) {
        binding.refreshLayout.setRefreshing(false);

        List<TestSeriesModel> filteredTestSeriesList = new ArrayList<>();

        // The loop reads testSeriesList without a null check, so the list must be non-null here
        // even though the empty check runs later on the filtered list.
        for (TestSeriesModel testSeriesModel : testSeriesList){
            // Both counts arrive as strings and are summed after parsing. Example: title count "3"
            // and PDF count null give 3, so the series is kept; "0" and "0" give 0, so it is
            // dropped. A non-numeric count makes Integer.parseInt throw NumberFormatException.
            int total=0;
            if (testSeriesModel.getTotalTestTitle()!=null){
                total += Integer.parseInt(testSeriesModel.getTotalTestTitle());
            }
            if (testSeriesModel.getTotaltestpdf() != null){
                total += Integer.parseInt(testSeriesModel.getTotaltestpdf());
            }

            if (total>0){
                filteredTestSeriesList.add(testSeriesModel);
            }

        }

        if (AppUtils.isEmptyList(filteredTestSeriesList)) {
            binding.sectionEleven.setVisibility(View.GONE);
        } else {
            binding.sectionEleven.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.listEleven.setLayoutManager(layoutManager1);
            binding.listEleven.setHasFixedSize(true);
            // The host must be a MainActivity for this cast to succeed; the fragment itself is
            // passed as the TestSeriesCallback so card actions come back to openTestSeries and
            // onTestSeriesSelected.
            TestSeriesAdapter2 fragment4Adapter = new TestSeriesAdapter2(filteredTestSeriesList, (MainActivity) getActivity(), this);
            binding.listEleven.setAdapter(fragment4Adapter);
        }
    }

    /**
     * Order matters: the my-test-series flag is cleared and the selection is stored before the
     * subject fetch starts, so the view model already holds the chosen series. This fragment is
     * passed as the receiver of the result; openTestSeriesSubjects is the method here that takes a
     * subject list.
     */
    public void openTestSeries(TestSeriesModel testSeries) {
        clearMyTestSeries();
        testSeriesViewModel.setHideSolution(false);
        testSeriesViewModel.setSelectedTestSeries(testSeries);
        testSeriesViewModel.fetchTestSeriesSubject(this, testSeries.getId());
    }

    @Override
    public void clearMyTestSeries() {
        testSeriesViewModel.setMyTestSeries(false);
    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeries) {
        testSeriesViewModel.setHideSolution(false);
        testSeriesViewModel.setSelectedTestSeries(testSeries);
    }

    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> liveClassesList) {
        binding.refreshLayout.setRefreshing(false);

        if (AppUtils.isEmptyList(liveClassesList)) {
            binding.sectionThree.setVisibility(View.GONE);
        } else {
            binding.sectionThree.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager4 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.listThree.setLayoutManager(layoutManager4);
            binding.listThree.setHasFixedSize(true);
            liveClassAdapter = new FeaturedVideoAdapter2(liveClassesList, (MainActivity) getActivity());
            binding.listThree.setAdapter(liveClassAdapter);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void stopRefreshing() {
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void hideYoutubeClasses() {
        binding.sectionFour.setVisibility(View.GONE);
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void showQuizTestSeries(QuizTestSeriesDataModel quizTestSeries) {
    }

    @Override
    public void showQuizTestSeriesList(List<QuizTestSeriesDataModel> quizTestSeriesList) {
    }

    @Override
    public void showPdfNotes(List<PDFNotesDynamicDataModel> pdfNotesDynamicList) {
        if (AppUtils.isEmptyList(pdfNotesDynamicList)) {
            binding.sectionNine.setVisibility(View.GONE);
        } else {
            binding.sectionNine.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager4 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.listNine.setLayoutManager(layoutManager4);
            binding.listNine.setHasFixedSize(true);
            PdfNotesAdapter pdfNotesAdapter = new PdfNotesAdapter(pdfNotesDynamicList, (MainActivity) getActivity());
            binding.listNine.setAdapter(pdfNotesAdapter);
        }
    }

    /**
     * Starts every fetch with this fragment as the listener. sectionOne is hidden until categories
     * come back.
     */
    public void refresh() {
        this.dashboardViewModel3.fetchSliderData(this.homeFragment, false);
        this.courseViewModel17.fetchAllCourses(this);
        binding.sectionOne.setVisibility(View.GONE);
        this.pdfNotesViewModel.getPDFNotesDynamic(this, false);
        this.testSeriesViewModel.fetchAllTestSeries(this);
        // The page offset is reset before the first page is requested at offset 0, so the scroll
        // listener can ask for offset 20 again if the reloaded list reaches 20 items.
        requestedLiveClassOffset = -1;
        this.liveClassViewModel.fetchNavigationLiveClasses(this, 0);
        this.freeCoursesViewModel.getFreeCourses(this);
        this.courseViewModel17.fetchSubscriptionCourses(this);
        // Requests study materials with type "1"; the results come back to showStudyMaterials.
        studyMaterialViewModel.getStudyMaterialsByType(String.valueOf(1), this);
    }

    @Override
    public void showAllCourses(List<CourseModel> courseArrayList) {
        binding.refreshLayout.setRefreshing(false);
        binding.sectionFive.setVisibility(View.GONE);
        if (AppUtils.isEmptyList(courseArrayList)) {
            binding.sectionSix.setVisibility(View.GONE);

        } else {
            binding.sectionSix.setVisibility(View.VISIBLE);
            binding.subtitleSix.setText(hostActivity.getResources().getString(R.string.all_courses));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.listSix.setLayoutManager(layoutManager);
            binding.listSix.setHasFixedSize(true);
            // Both course carousels use CourseAdapter2 with this fragment as listener, so tapping
            // a course reaches selectCourse; this one passes true and the subscription list passes
            // false.
            CourseAdapter2 adapter = new CourseAdapter2(courseArrayList, (MainActivity) getActivity(), true, this);
            binding.listSix.setAdapter(adapter);

        }
        // Set on every call, including for an empty list, so titleSix opens the course collection
        // even while its section is hidden; each call replaces the previous listener.
        binding.titleSix.setOnClickListener(v -> CommonActions.goToAppropriateCourseCollection(getActivity()));
    }

    @Override
    public void selectCourse(CourseModel course) {
        this.courseViewModel17.setSelectedCourse(course);
    }

    @Override
    public void showYoutubeClasses(List<? extends YoutubeClassExamListModel> youtubeClassesList) {
        binding.refreshLayout.setRefreshing(false);
        if (AppUtils.isEmptyList(youtubeClassesList)) {
            binding.sectionFour.setVisibility(View.GONE);
        } else {
            binding.sectionFour.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager4 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.listFour.setLayoutManager(layoutManager4);
            binding.listFour.setHasFixedSize(true);

            ArrayList<YoutubeClassExamListModel> tempList = new ArrayList<>();
            for (YoutubeClassExamListModel model : youtubeClassesList) {
                // A count string of "0" in any letter case is skipped, so classes with no videos
                // never reach the adapter.
                if (!model.getTotalvideos().equalsIgnoreCase("0")) {
                    // Duplicates are detected with List.contains, which relies on the model's
                    // equals method.
                    if (!tempList.contains(model)) {
                        tempList.add(model);
                    }
                }
            }

            YoutubeClassAdapter youtubeClassAdapter = new YoutubeClassAdapter(tempList);
            binding.listFour.setAdapter(youtubeClassAdapter);
        }
    }

    @Override
    public void showYoutubeStudyClasses(List<? extends YoutubeClassStudyModel> allCoursesList) {
    }

    @Override
    public void showSubscriptionCourses(List<CourseModel> subscriptionCoursesList) {
        if (AppUtils.isEmptyList(subscriptionCoursesList)) {
            binding.sectionTen.setVisibility(View.GONE);
        } else {
            binding.sectionTen.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.listTen.setLayoutManager(layoutManager);
            binding.listTen.setHasFixedSize(true);
            CourseAdapter2 adapter = new CourseAdapter2(subscriptionCoursesList, (MainActivity) getActivity(), false, this);
            binding.listTen.setAdapter(adapter);
        }
    }

    @Override
    public void showStudyMaterialCategories(List<StudyMaterialUniqueCategoryData> yoUniqueCategoryList) {
        if (AppUtils.isEmptyList(yoUniqueCategoryList)) {
            binding.sectionNine.setVisibility(View.GONE);
        } else {
            binding.sectionNine.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager4 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.listNine.setLayoutManager(layoutManager4);
            binding.listNine.setHasFixedSize(true);
            StudyMaterialCategoryAdapter youtubeClassAdapter = new StudyMaterialCategoryAdapter(yoUniqueCategoryList, (MainActivity) requireActivity());
            binding.listNine.setAdapter(youtubeClassAdapter);
        }
    }

    @Override
    public void showStudyMaterials(List<StudyModel> list) {
        if (AppUtils.isEmptyList(list)) {
            binding.sectionTwo.setVisibility(View.GONE);
        } else {
            binding.sectionTwo.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager4 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.listTwo.setLayoutManager(layoutManager4);
            binding.listTwo.setHasFixedSize(true);
            EbookAdapter ebookAdapter = new EbookAdapter(list, (MainActivity) getActivity());
            binding.listTwo.setAdapter(ebookAdapter);
        }
    }

    @Override
    public void showFreeClasses(List<? extends FreeClassModel> freeClassList) {
    }

    @Override
    public void openTestSeriesSubjects(List<TestSeriesSubjectDataModel> testSeriesSubjects) {
        if (!AppUtils.isEmptyList(testSeriesSubjects)) {
            if (testSeriesSubjects.size() >= 2) {
                Intent intent = new Intent(this.hostActivity, TestSeriesSubjectActivity.class);
                intent.putExtra("type", "test");
                this.hostActivity.startActivity(intent); // We take user to subject screen
            } else {
                Intent in = new Intent(this.hostActivity, NewTestTitleActivity.class);
                in.putExtra("testid", -1);
                // Index 0 is safe here because this branch runs only when the list is non-empty
                // and has fewer than two items.
                in.putExtra("subjectId", testSeriesSubjects.get(0).getSubjectid());
                this.hostActivity.startActivity(in);
            }
        } else {
            Intent in = new Intent(this.hostActivity, NewTestTitleActivity.class);
            in.putExtra("testid", -1);
            this.hostActivity.startActivity(in);
        }
    }

}
