/*
 * Builds a course screen with a promotional slider, an optional testimonials carousel and a set of
 * course tabs, all drawn into views that onCreateView binds by hand into an AttemptItemBinding.
 * onViewCreated gets the view models, configures the slider, asks for testimonials and slider data
 * with this fragment as listener, fills tabList with the fixed tab titles and then calls
 * setupTabs. populateCategoryTabs later appends exam categories to the same tabList and rebuilds
 * the tabs, so binding and tabList must both be set before either tab method runs. setupTabs shows
 * a single title's fragment directly in a container, and a TabLayout with a ViewPager2 otherwise.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.CardSliderAdapter;
import app.adapter.SliderAdapter;
import app.adapter.TestimonialAdapter2;
import app.binding.AttemptItemBinding;
import util.AppUtils;

import app.callbacks.CourseListener2;
import app.callbacks.HomeDataListener;
import app.callbacks.TestimonialListener;
import app.config.AppConfig;
import app.layout.CardSliderLayoutBinding;
import timber.log.Timber;
import app.pager.CourseTabsPagerAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import v4.FragmentUtils;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;
import com.github.islamkhsh.CardSliderViewPager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.viewbinding.ViewBindings;

/**
 * Listens for course, home-data and testimonial callbacks; the home-data requests go through the
 * inherited dashboardViewModel with this fragment passed as listener.
 */
public final class CourseWithSliderFragment extends CheckoutFragment2 implements CourseListener2, HomeDataListener, TestimonialListener {

    /**
     * Holds the views found in onCreateView; every other method reaches its views through it, so
     * none of them may run before onCreateView has returned.
     */
    public AttemptItemBinding binding;

    /**
     * Created in onViewCreated before the doubts-tab check, which reads it.
     */
    public CourseViewModel courseViewModel;

    /**
     * Slider items last read from dashboardViewModel in setupSlider.
     */
    public List<? extends SliderModel> sliderList;

    /**
     * Tab titles in display order; created anew in each onViewCreated, extended by
     * populateCategoryTabs, read by setupTabs and handed to the pager adapter.
     */
    public ArrayList tabList;

    /**
     * Replaced by a new adapter on every multi-tab setupTabs call.
     */
    public CourseTabsPagerAdapter pagerAdapter;

    /**
     * Kept so the next setupTabs call can unregister it before adding a new one; otherwise each
     * rebuild would leave another tab listener attached.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Kept for the same reason as tabSelectedListener, so only one page callback stays registered.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    /**
     * Emptied in onDestroyView together with the view.
     */
    public LinkedHashMap cachedViews = new LinkedHashMap<>();

    /**
     * Only hides the progress indicator; nothing is reloaded here.
     */
    @Override
    public final void refresh() {
        dismissProgress();
    }

    /**
     * Reads the current slider items and shows one of two sliders: the card slider when
     * AppConfig.isCardSliderEnabled(), otherwise the auto-cycling SliderView. The layouts are
     * toggled before the list is checked, so with an empty list they still change visibility but
     * no adapter is attached.
     */
    @Override
    public final void setupSlider() {
        final List<SliderModel> sliderModels = dashboardViewModel.getSliderData();
        Intrinsics.checkNotNullExpressionValue(sliderModels, "dashboardViewModel.sliderData");
        sliderList = sliderModels;

        // reattemptView is hidden exactly when the card slider is enabled, and the card slider
        // layout below takes the opposite visibility.
        AttemptItemBinding attemptItemBinding = binding;

        ((CardView) attemptItemBinding.reattemptView).setVisibility(AppConfig.isCardSliderEnabled() ? View.GONE : View.VISIBLE);

        attemptItemBinding = binding;
        if (attemptItemBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached; each such check only trips while the field is still null.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CardSliderLayoutBinding) attemptItemBinding.thumbnailLayout).getRoot().setVisibility(AppConfig.isCardSliderEnabled() ? View.VISIBLE : View.GONE);
        // The list is stored in sliderList before this check either way; only the adapter setup
        // depends on it being non-empty.
        if (!AppUtils.isEmptyList(sliderList)) {
            if (AppConfig.isCardSliderEnabled()) {
                List<? extends SliderModel> dataList = sliderList;
                if (dataList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sliderList");

                    throw null;
                }
                // The card slider adapter is built straight from the stored list.
                CardSliderAdapter cardSliderAdapter = new CardSliderAdapter(dataList);
                AttemptItemBinding attemptItemBinding2 = binding;
                if (attemptItemBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                ((CardSliderViewPager) ((CardSliderLayoutBinding) attemptItemBinding2.thumbnailLayout).cardSliderViewPager).setAdapter(cardSliderAdapter);
            } else {
                // Image-slider path: the adapter is built from the host activity, the list and
                // false, then the SliderView's indicator, transition, colours and timing are set
                // before auto-cycling starts.
                SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), (List) sliderList, false
                );
                AttemptItemBinding attemptItemBinding2 = binding;
                if (attemptItemBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                ((SliderView) attemptItemBinding2.titleLayout).setSliderAdapter(sliderAdapter);

                AttemptItemBinding attemptItemBinding3 = binding;
                if (attemptItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                ((SliderView) attemptItemBinding3.titleLayout).setIndicatorAnimation(IndicatorAnimationType.WORM);
                attemptItemBinding3 = binding;
                if (attemptItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                ((SliderView) attemptItemBinding3.titleLayout).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                attemptItemBinding3 = binding;
                if (attemptItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                ((SliderView) attemptItemBinding3.titleLayout).setAutoCycleDirection(2);
                attemptItemBinding3 = binding;
                if (attemptItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                ((SliderView) attemptItemBinding3.titleLayout).setIndicatorSelectedColor(Color.WHITE);
                attemptItemBinding3 = binding;
                if (attemptItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                ((SliderView) attemptItemBinding3.titleLayout).setIndicatorUnselectedColor(Color.GRAY);
                attemptItemBinding3 = binding;
                if (attemptItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                ((SliderView) attemptItemBinding3.titleLayout).setScrollTimeInSec(10);
                // startAutoCycle comes last so cycling begins with all the settings above already
                // applied.
                attemptItemBinding3 = binding;
                if (attemptItemBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;
                }
                ((SliderView) attemptItemBinding3.titleLayout).startAutoCycle();
            }
        }
    }


    /**
     * Appends each exam category not yet in tabList, skipping any whose name contains "For All"
     * (case-sensitive) and any duplicate, so first-appearance order is kept. Example: tabList
     * [Trending, All Courses] with categories SSC, SSC, For All Exams, Bank becomes [Trending, All
     * Courses, SSC, Bank]. A null list adds nothing but the tabs are still rebuilt.
     */
    @Override
    public final void populateCategoryTabs(final List<CourseCategoryItem> courseCategoryItem) {
        if (courseCategoryItem != null) {
            for (final CourseCategoryItem courseCategory2 : courseCategoryItem) {
                final String examCategory = courseCategory2.getExamCategory();
                if (
                        StringsKt.contains(examCategory, (CharSequence) "For All", false)
                ) {
                    continue;
                }
                if (this.tabList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabList");

                    throw null;
                }
                // The duplicate check also covers the fixed titles, so a category named the same
                // as a fixed tab adds no second tab.
                if (tabList.contains(courseCategory2.getExamCategory())) {
                    continue;
                }
                if (this.tabList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabList");

                    throw null;
                }
                final String examCategory2 = courseCategory2.getExamCategory();
                Intrinsics.checkNotNullExpressionValue(examCategory2, "item.examCategory");
                tabList.add(examCategory2);
            }
        }
        // Tabs are rebuilt only while the fragment is attached, since setupTabs calls
        // requireContext and getChildFragmentManager, which throw when it is not.
        if (isAdded()) {
            this.setupTabs();
        }
    }

    /**
     * Maps a tab title to a new fragment by comparing it with string resources: combo to
     * ComboFragment, my_courses to MyCourseFragment, doubts to MyCoursesFragment, trending to
     * CourseFragment2 and all_courses to AllCoursesFragment. Any other title, such as an exam
     * category, also gets an AllCoursesFragment; only the AllCoursesFragment cases receive this
     * fragment's arguments. Every call returns a new instance.
     */
    public final Fragment createTabFragment(final String s) {
        Fragment myCoursesFragment;
        if (Intrinsics.areEqual(s, AppUtils.getAppString(R.string.combo))) {
            myCoursesFragment = new ComboFragment();
        } else {
            if (Intrinsics.areEqual(s, AppUtils.getAppString(R.string.my_courses))) {
                myCoursesFragment = new MyCourseFragment();
            } else {
                if (Intrinsics.areEqual(s, AppUtils.getAppString(R.string.doubts))) {
                    myCoursesFragment = new MyCoursesFragment();
                } else {
                    if (Intrinsics.areEqual(s, AppUtils.getAppString(R.string.trending))) {
                        myCoursesFragment = new CourseFragment2();
                    } else {
                        if (Intrinsics.areEqual(s, AppUtils.getAppString(R.string.all_courses))) {
                            myCoursesFragment = new AllCoursesFragment();
                            myCoursesFragment.setArguments(this.getArguments());
                        } else {
                            // Fallback for titles matching none of the resources above.
                            myCoursesFragment = new AllCoursesFragment();
                            myCoursesFragment.setArguments(this.getArguments());
                            return myCoursesFragment;
                        }
                    }
                }
            }
        }
        return myCoursesFragment;
    }

    /**
     * Chooses the layout from the size of tabList: exactly one title shows that tab's fragment in
     * the lockView container; zero or several titles show the TabLayout and pager. The pager path
     * builds a fresh adapter and tab set each time, so it can be called again whenever tabList
     * grows.
     */
    public final void setupTabs() {
        if (this.tabList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabList");

            throw null;
        }
        if (tabList.size() == 1) {
            // A single tab is shown directly in the container instead of the pager
            ((FrameLayout) binding.lockView).setVisibility(View.VISIBLE);
            ((TabLayout) binding.attemptText).setVisibility(View.GONE);
            ((ViewPager2) binding.dataLayout).setVisibility(View.GONE);
            // The title's fragment replaces whatever lockView holds, through FragmentUtils with
            // this fragment's context and the container's id.
            final Context context = this.requireContext();
            final AttemptItemBinding attemptItemBinding = binding;
            if (attemptItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

                throw null;
            }
            final int id = ((FrameLayout) attemptItemBinding.lockView).getId();
            if (this.tabList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabList");

                throw null;
            }
            final Fragment tabFragment = this.createTabFragment((String) this.tabList.get(0));
            if (this.tabList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabList");

                throw null;
            }
            final String tag = this.createTabFragment((String) tabList.get(0)).getTag();
            FragmentUtils.replaceFragment(context, id, tabFragment, tag);
        } else {
            ((FrameLayout) binding.lockView).setVisibility(View.GONE);
            ((TabLayout) binding.attemptText).setVisibility(View.VISIBLE);
            ((ViewPager2) binding.dataLayout).setVisibility(View.VISIBLE);

            // The adapter uses the child fragment manager and this fragment's lifecycle, so its
            // pages are child fragments of this one.
            final FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            final Lifecycle lifecycle = this.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            CourseTabsPagerAdapter pagerAdapter = new CourseTabsPagerAdapter(childFragmentManager, lifecycle);
            this.pagerAdapter = pagerAdapter;
            ((ViewPager2) binding.dataLayout).setAdapter(pagerAdapter);
            ((TabLayout) binding.attemptText).removeAllTabs();
            if (this.tabList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabList");

                throw null;
            }
            // Tabs are added in tabList order, so tab positions match list indexes.
            for (final String s : (ArrayList<String>) tabList) {
                ((TabLayout) binding.attemptText).addTab((TabLayout.Tab) ((TabLayout) binding.attemptText).newTab().setText((CharSequence) s));
            }
            pagerAdapter = this.pagerAdapter;
            if (pagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");

                throw null;
            }
            if (this.tabList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabList");

                throw null;
            }
            final Bundle setCourseFilter = this.getArguments();
            // The adapter receives the same list instance, so later additions to tabList are
            // visible to it, along with this fragment's arguments.
            pagerAdapter.tabs = tabList;
            pagerAdapter.arguments = setCourseFilter;
            // Old listeners are removed first so each rebuild leaves exactly one tab listener and
            // one page callback registered.
            if (tabSelectedListener != null) {
                ((TabLayout) binding.attemptText).removeOnTabSelectedListener(tabSelectedListener);
            }
            if (pageChangeCallback != null) {
                ((ViewPager2) binding.dataLayout).unregisterOnPageChangeCallback(pageChangeCallback);
            }
            // Both new listeners receive this fragment.
            tabSelectedListener = (TabLayout.OnTabSelectedListener) new StackTabListener(this);
            pageChangeCallback = (ViewPager2.OnPageChangeCallback) new PageChangeListener(this);
            ((TabLayout) binding.attemptText).addOnTabSelectedListener(tabSelectedListener);
            ((ViewPager2) binding.dataLayout).registerOnPageChangeCallback(pageChangeCallback);
        }
    }

    /**
     * With a non-empty list, the RelativeLayout inside the testimonials binding is shown and a new
     * TestimonialAdapter2 is attached to the card slider before its items are set; with an empty
     * or null list that layout is hidden instead.
     */
    @Override
    public final void onTestimonialsLoaded(final List<TestimonialsDataModel> testimonialsModelList) {
        if (!AppUtils.isEmptyList(testimonialsModelList)) {
            ((RelativeLayout) ((androidx.navigation.i_2) binding.titleView).x).setVisibility(View.VISIBLE);
            final TestimonialAdapter2 adapter = new TestimonialAdapter2();
            ((CardSliderViewPager) ((androidx.navigation.i_2) binding.titleView).z).setAdapter(adapter);
            Intrinsics.checkNotNull(testimonialsModelList);
            adapter.setItems(testimonialsModelList);
            return;
        }
        ((RelativeLayout) ((androidx.navigation.i_2) binding.titleView).x).setVisibility(View.GONE);
    }

    /**
     * Inflates the layout without attaching it and looks up each required child in a fixed order,
     * building the binding only when all are found. n is updated to the id about to be looked up,
     * so when a lookup fails the exception names that first missing view.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View inflate = layoutInflater.inflate(R.layout.course_with_slider_fragment_layout, null, false);
        int n = R.id.card_slider_layout;
        final View viewById = ViewBindings.findChildViewById(inflate, R.id.card_slider_layout);
        if (viewById != null) {
            final CardSliderLayoutBinding bind = CardSliderLayoutBinding.bind(viewById);
            n = R.id.course_tabs;
            final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.course_tabs);
            if (tabLayout != null) {
                n = R.id.course_tabs_viewPager;
                final ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.course_tabs_viewPager);
                if (viewPager != null) {
                    n = R.id.fragment_container;
                    final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragment_container);
                    if (frameLayout != null) {
                        n = R.id.home_video;
                        final CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.home_video);
                        if (cardView != null) {
                            n = R.id.home_video_play;
                            final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.home_video_play);
                            if (imageView != null) {
                                n = R.id.simple_exo_player_view;
                                final PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflate, R.id.simple_exo_player_view);
                                if (playerView != null) {
                                    n = R.id.slider;
                                    final SliderView sliderView = (SliderView) ViewBindings.findChildViewById(inflate, R.id.slider);
                                    if (sliderView != null) {
                                        n = R.id.testimonials_layout;
                                        final View viewById2 = ViewBindings.findChildViewById(inflate, R.id.testimonials_layout);
                                        if (viewById2 != null) {
                                            // The testimonials child gets its own binding object,
                                            // which the binding stores next to the plain views.
                                            final androidx.navigation.i_2 bind2 = androidx.navigation.i_2.a(viewById2);
                                            n = R.id.volume_control;
                                            final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.volume_control);
                                            if (imageView2 != null) {
                                                // The inflated root must be a NestedScrollView for
                                                // this cast to succeed.
                                                final NestedScrollView root = (NestedScrollView) inflate;
                                                this.binding = new AttemptItemBinding(root, bind, tabLayout, viewPager, frameLayout, cardView, imageView, playerView, sliderView, bind2, imageView2);
                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                return root;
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
        // Reached only when some lookup returned null; getResourceName turns n into the resource
        // name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }

    /**
     * Order matters: the slider and testimonials code uses binding from onCreateView, and
     * courseViewModel must exist before the doubts check below. tabList is created anew each time
     * the view is created, so the fixed titles are rebuilt from scratch.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);


        this.courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);

        final ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        // setupSlider first runs with the slider data dashboardViewModel already holds;
        // fetchSliderData below then makes a request with this fragment as listener.
        this.setupSlider();
        // When testimonials are off the section is hidden at once and no request is made.
        if (AppConfig.isTestimonialsEnabled()) {
            this.dashboardViewModel.getTestimonials(this);
        } else {
            ((RelativeLayout) ((androidx.navigation.i_2) binding.titleView).x).setVisibility(View.GONE);
        }

        dashboardViewModel.fetchSliderData(this, false);

        tabList = new ArrayList();

            // Trending is added when the basic config is not loaded yet, or when its
            // ENABLE_TRENDING value equals "1".
            if (!AppConfig.isBasicConfigLoaded() || Intrinsics.areEqual("1", AppConfig.getConfig().getBasic().getENABLE_TRENDING())) {
                final ArrayList list = tabList;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabList");

                    throw null;
                }
                final String appString = AppUtils.getAppString(R.string.trending);
                Intrinsics.checkNotNullExpressionValue(appString, "getString(R.string.trending)");
                list.add(appString);
            }

        // The title from R.string.doubts is added only when my-courses is enabled and
        // courseViewModel reports a course present; createTabFragment maps it to
        // MyCoursesFragment.
        if (AppConfig.isMyCoursesEnabled() && courseViewModel.isMyCoursePresent()) {
            final ArrayList list2 = tabList;
            if (list2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabList");

                throw null;
            }
            final String string = this.getResources().getString(R.string.doubts);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.doubts)");
            list2.add(string);
        }
        final ArrayList list3 = tabList;
        if (list3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tabList");

            throw null;
        }
        // All courses is always the last fixed title. Example: with the config loaded,
        // ENABLE_TRENDING "0" and no course present, tabList is [All Courses], a single title, so
        // setupTabs shows it in the container without tabs.
        final String string2 = this.getResources().getString(R.string.all_courses);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.all_courses)");
        list3.add(string2);

        // Same attached check as in populateCategoryTabs.
        if (isAdded()) {
            this.setupTabs();
        }

        Timber.d("CourseWithSliderFragment");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        cachedViews.clear();
    }

    /**
     * Takes no action for this callback.
     */
    @Override
    public final void onNoAction() {
    }

    public CourseWithSliderFragment() {
    }
}
