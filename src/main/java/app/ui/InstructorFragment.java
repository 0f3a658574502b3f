/*
 * Hosts a screen that lists the courses belonging to the teacher id passed in the fragment
 * arguments and lets the user search those courses. onCreateView inflates the layout and builds
 * binding; onViewCreated reads the teacher id, creates both view models and wires the search
 * listeners; onResume then asks courseViewModel19 to load that teacher's courses. Both view models
 * receive this fragment as their callback target. showCourses and showSearchResults install a
 * fresh adapter on the recycler, while showError and an empty search hide it. Tearing down the
 * view overwrites the stored current-instructor preference.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter3;
import app.binding.FormLayoutBinding;
import util.AppUtils;
import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher3;
import app.listeners.SearchEditorActionListener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.SearchViewModel;
import com.examo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callbacks.CategorizedCourseListener;
import app.listeners.CourseListView2;
import app.callbacks.DiscountSelectionListener;
import app.callbacks.ProductView;
import app.callbacks.SelectionListener;


import java.util.List;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;

/**
 * Of the many interface methods implemented here, only selectCourse, showCourses, hideCourses,
 * showSearchResults and showError do any work; every other callback is an empty body.
 */
public class InstructorFragment extends CheckoutFragment2 implements CourseListView2, DiscountSelectionListener, CategorizedCourseListener, SelectionListener, ProductView {

    public CircleImageView pictureView;
    public TextView nameView;
    public TextView headlineView;
    public TextView featuresView;
    /**
     * Looked up by the id R.id.course_recycler in onViewCreated, and shown, hidden and re-adapted
     * by the list callbacks.
     */
    public RecyclerView courseRecycler;
    /**
     * Replaced by a new instance each time showCourses or a non-empty showSearchResults runs, so
     * it holds whichever list arrived last.
     */
    public CourseAdapter3 courseAdapter;

    /**
     * Captured in onViewCreated and used as the context for every Toast this fragment shows.
     */
    public FragmentActivity activity;

    /**
     * Read from the "Teacher_ID" argument and passed both to the instructor course request and to
     * every search request.
     */
    public String teacherId;

    public final static int DEFAULT_INDEX = 0;

    /**
     * Scoped to this fragment by ViewModelProvider(this), so it is created in onViewCreated and
     * must not be used before then.
     */
    public CourseViewModel courseViewModel19;
    public SearchViewModel searchViewModel;

    /**
     * Assigned in onCreateView; onViewCreated, search, showSearchResults and showError all
     * dereference it, so they depend on onCreateView having returned normally.
     */
    public FormLayoutBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated with a null parent and later cast to ScrollView, so the layout's
        // root element must be a ScrollView.
        View v = inflater.inflate(R.layout.fragment_instructor, null, false);
        // i always holds the id of the view currently being looked up, so if a lookup returns null
        // the exception below names exactly that view; for example, a layout without R.id.features
        // leaves i at R.id.features.
        int i = R.id.clear;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(v, R.id.clear);
        if (frameLayout != null) {
            i = R.id.course_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(v, R.id.course_recycler);
            if (recyclerView != null) {
                i = R.id.course_search_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.course_search_layout);
                if (linearLayout != null) {
                    i = R.id.features;
                    TextView textView = (TextView) ViewBindings.findChildViewById(v, R.id.features);
                    if (textView != null) {
                        i = R.id.header;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(v, R.id.header);
                        if (imageView != null) {
                            i = R.id.headline;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(v, R.id.headline);
                            if (textView2 != null) {
                                i = R.id.name;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(v, R.id.name);
                                if (textView3 != null) {
                                    i = R.id.name_ll;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(v, R.id.name_ll);
                                    if (linearLayout2 != null) {
                                        i = R.id.picture;
                                        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(v, R.id.picture);
                                        if (circleImageView != null) {
                                            i = R.id.plans;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(v, R.id.plans);
                                            if (textView4 != null) {
                                                i = R.id.search;
                                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(v, R.id.search);
                                                if (frameLayout2 != null) {
                                                    i = R.id.search_text;
                                                    EditText editText = (EditText) ViewBindings.findChildViewById(v, R.id.search_text);
                                                    if (editText != null) {
                                                        // This point is reached only when all twelve lookups
                                                        // found their views; any null falls through to the
                                                        // exception.
                                                        ScrollView scrollView = (ScrollView) v;
                                                        this.binding = new FormLayoutBinding(scrollView, frameLayout, recyclerView, linearLayout, textView, imageView, textView2, textView3, linearLayout2, circleImageView, textView4, frameLayout2, editText);
                                                        return scrollView;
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
        // getResourceName turns the id kept in i into its resource name, so the message identifies
        // the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Runs before super so the preference under "CURRENT_INSTRUCTOR" is overwritten with an
        // empty string whenever this fragment's view goes away.
        AppUtils.getAppPreferences(getContext()).edit().putString("CURRENT_INSTRUCTOR", "").apply();
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fragment lifecycle runs onViewCreated before onResume, so teacherId and
        // courseViewModel19 are already set; the list is requested again on every resume.
        this.courseViewModel19.getInstructorCourses(this, this.teacherId);
        this.courseViewModel19.getSelectedInstructor(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null and should carry "Teacher_ID"; a missing key leaves
        // teacherId null, which is then passed on unchanged to loading and search.
        this.teacherId = getArguments().getString("Teacher_ID");
        this.activity = getActivity();
        this.courseRecycler = (RecyclerView) view.findViewById(R.id.course_recycler);
        // Both providers are scoped to this fragment, so the view models live as long as it does,
        // not as long as the activity.
        this.courseViewModel19 = new ViewModelProvider(this).get(CourseViewModel.class);
        this.searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        this.nameView = (TextView) view.findViewById(R.id.name);
        this.pictureView = (CircleImageView) view.findViewById(R.id.picture);
        this.headlineView = (TextView) view.findViewById(R.id.headline);
        TextView durationView = (TextView) view.findViewById(R.id.duration);
        this.featuresView = (TextView) view.findViewById(R.id.features);
        getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        // Uses binding filled in onCreateView; the casts in this class show inputFieldB and
        // inputFieldA are FrameLayouts and secondaryButton is an EditText.
        this.binding.leftLayout.setVisibility(View.GONE);
        this.binding.inputFieldB.setOnClickListener(new ClickDispatcher(this, 21));
        ((EditText) this.binding.secondaryButton).setOnEditorActionListener(new SearchEditorActionListener(this, 2));
        this.binding.inputFieldA.setOnClickListener(new ClickDispatcher3(this, 27));
    }

    @Override
    public final void selectCourse(CourseModel model) {
        // Only forwards the chosen course to the view model; no navigation happens here.
        this.courseViewModel19.setSelectedCourse(model);
    }

    public final void search() {
        // When the check on the search field's text fails, no request is made and a toast asks for
        // text instead.
        if (!androidx.appcompat.widget.a_2.v((EditText) this.binding.secondaryButton)) {
            // Besides the typed text, the request carries the "Dashboard" label, three empty
            // strings, a zero and teacherId, which limits the search to this teacher's id.
            SearchRequestModel model = new SearchRequestModel(((EditText) this.binding.secondaryButton).getText().toString(), "Dashboard", "", "", "", 0, this.teacherId);
            Timber.d(model.toString());
            this.searchViewModel.search(this, model);
            return;
        }
        Toast.makeText(this.activity, getResources().getString(R.string.please_enter_text_to_search_), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onDiscountSelected(DiscountModel discountModel) {
    }

    @Override
    public final void showCourseSummaries(List<CourseModel> list) {
    }

    @Override
    public final void showCourses(List<CourseModel> list) {
        // setNestedScrollingEnabled(false) lets the enclosing ScrollView root do the scrolling,
        // and setItemViewCacheSize(20) keeps up to 20 off-screen rows ready for reuse.
        this.courseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        this.courseRecycler.setHasFixedSize(true);
        this.courseRecycler.setNestedScrollingEnabled(false);
        this.courseRecycler.setItemViewCacheSize(20);
        // A new adapter is built on each call instead of updating the old one, so the previous
        // adapter and its list are dropped.
        CourseAdapter3 adapter = new CourseAdapter3(getActivity(), this, list, false);
        this.courseAdapter = adapter;
        this.courseRecycler.setAdapter(adapter);
        this.courseAdapter.refresh();
    }

    @Override
    public final void hideCourses() {
        // 8 is View.GONE, so the recycler takes no layout space.
        this.courseRecycler.setVisibility(8);
    }

    @Override
    public final void showCourseList(List<CourseModel> list) {
    }

    @Override
    public final void showSearchResults(List<CourseModel> list) {
        ((FrameLayout) this.binding.inputFieldB).setVisibility(View.GONE);
        ((FrameLayout) this.binding.inputFieldA).setVisibility(View.VISIBLE);
        if (AppUtils.isEmptyList(list)) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, "No Results Found", 0).show();
            this.courseRecycler.setVisibility(8);
        } else {
            // The recycler is made visible again because an earlier empty search, an error or
            // hideCourses may have set it to GONE.
            this.courseRecycler.setVisibility(View.VISIBLE);
            this.courseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            this.courseRecycler.setHasFixedSize(true);
            this.courseRecycler.setNestedScrollingEnabled(false);
            this.courseRecycler.setItemViewCacheSize(20);
            CourseAdapter3 adapter = new CourseAdapter3(getActivity(), this, list, false);
            this.courseAdapter = adapter;
            this.courseRecycler.setAdapter(adapter);
            this.courseAdapter.refresh();
        }
    }

    @Override
    public final void onTestSeriesSelected(TestSeriesModel testSeriesModel) {
    }

    @Override
    public final void showError(String str) {
        ((FrameLayout) this.binding.inputFieldB).setVisibility(8);
        ((FrameLayout) this.binding.inputFieldA).setVisibility(View.VISIBLE);
        // The message from the view model is shown as-is, and the list is hidden so stale results
        // are not left on screen.
        Toast.makeText(this.activity, str, 0).show();
        this.courseRecycler.setVisibility(8);
    }

    @Override
    public final void onCourseSelected(CourseModel courseModel) {
    }

    @Override
    public final void showProducts(List<ProductDataItem> list) {
    }

    @Override
    public final void showTestSeries(List<TestSeriesModel> list) {
    }

    @Override
    public final void showYoutubeClasses(List<AllRecordYoutubeClassModel> list) {
    }

    @Override
    public final void showAllRecords(List<AllRecordModel> list) {
    }

    /**
     * These lettered callbacks, like the other empty overrides above, receive their events and do
     * nothing with them.
     */
    @Override
    public final void onCallbackN() {
    }

    @Override
    public final void onCallbackQ() {
    }

    @Override
    public final void onCallbackY() {
    }

    @Override
    public final void onCallbackI() {
    }

    @Override
    public final void onCallbackR() {
    }

    @Override
    public final void onCallbackS(boolean z) {
    }

    @Override
    public final void onCallbackZ() {
    }

    @Override
    public final void onCallbackC() {
    }

    @Override
    public final void onCallbackC1() {
    }

    @Override
    public final void onStop() {
        // Each of these three lifecycle overrides only calls super and adds nothing of its own.
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
