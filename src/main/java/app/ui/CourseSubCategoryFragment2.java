/*
 * Shows the Google Drive courses of one category. onViewCreated reads the "category" and
 * "sub_category" arguments, asks an activity-scoped CourseViewModel for that category's list and
 * hands each emitted list, with the subcategory, to a CourseListObserver. A chosen course is
 * written back to the same shared view model. showNoNetwork swaps the list for a no-network
 * layout. onViewCreated must run before showNoNetwork or onCourseSelected, since it fills the
 * fields they use.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;



import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

public class CourseSubCategoryFragment2 extends CheckoutFragment2 implements CourseSubCategoryView {

    public RecyclerView recyclerView;
    public CourseViewModel courseViewModel16;
    /**
     * Starts empty and is replaced from the arguments in onViewCreated; it becomes null when the
     * "category" key is absent.
     */
    public String category;
    public LinearLayout noNetworkLayout;
    public static final int DEFAULT_POSITION = 0;

    public CourseSubCategoryFragment2() {
        new ArrayList<>();
        new ArrayList<>();
        this.category = "";
    }

    @Override
    public final void showNoNetwork() {
        // Nothing in this class switches these views back, so the no-network state stays until the
        // view is recreated.
        this.recyclerView.setVisibility(View.GONE);
        this.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setCourseList(final List<GoogleDriveCourseModel> googleDriveCourseModels) {

    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.recycler);
        // Scoped to the host activity, so fragments of that activity asking for CourseViewModel
        // get the same instance and see the same selected course.
        this.courseViewModel16 = new ViewModelProvider(this.requireActivity()).get(CourseViewModel.class);
        this.noNetworkLayout = view.findViewById(R.id.no_network_layout);
        // Arguments are required here; a fragment created without them fails with a
        // NullPointerException.
        final String subCategory = this.getArguments().getString("sub_category");
        this.category = this.getArguments().getString("category");
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so observers from earlier views do not pile up.
        this.courseViewModel16.getGDSubCategorizedList(this.category).observe(this.getViewLifecycleOwner(), new CourseListObserver(this, subCategory));
    }

    @Override
    public final void onEmptyList() {

    }

    @Override
    public final void onCourseSelected(final GoogleDriveCourseModel googleDriveCourseModel) {
        this.courseViewModel16.setSelectedGDCourse(googleDriveCourseModel);
    }

    @Override
    public final void onAttach(@NonNull final Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_sub_category_fragment, container, false);
    }
}
