/*
 * Shows a three-column grid of study courses for one exam. onViewCreated reads the exam id from
 * the arguments, shows a progress indicator and asks FreeCoursesViewModel for the courses, passing
 * this fragment as the FreeClassView that receives the answer. showStudyCourses fills the grid
 * from a non-empty list and hands an empty one to showNoData; both dismiss the progress and stop
 * the refresh spinner. Pulling to refresh goes through a CallbackDispatcher bound to this
 * fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.adapter.StudyCourseAdapter;
import app.binding.QualityBinding;
import app.dispatch.CallbackDispatcher;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.examo.android.R;

import app.callbacks.FreeClassView;

import java.util.List;

public class StudyCourseFragment2 extends CheckoutFragment2 implements FreeClassView {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Set in onCreateView; all view access afterwards goes through it.
     */
    public QualityBinding binding;
    public StudyCourseAdapter courseAdapter;
    /**
     * Read from the arguments and passed to each new adapter.
     */
    public String examId;
    /**
     * The host activity captured in onViewCreated; used for the grid, the adapter and string
     * lookups.
     */
    public FragmentActivity activity;
    public FreeCoursesViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.studymycoursefragment, null, false);
        // Tracks which view is being looked up so a missing one can be reported
        int missingId = R.id.eBook_rcv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.eBook_rcv);
        if (recyclerView != null) {
            missingId = R.id.ebookNoData;
            TextView noDataText = (TextView) ViewBindings.findChildViewById(view, R.id.ebookNoData);
            if (noDataText != null) {
                missingId = R.id.ebookNoInternet;
                TextView noInternetText = (TextView) ViewBindings.findChildViewById(view, R.id.ebookNoInternet);
                if (noInternetText != null) {
                    missingId = R.id.ebookRefresh;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.ebookRefresh);
                    if (refreshLayout != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            binding = new QualityBinding((LinearLayout) view, recyclerView, noDataText, noInternetText, refreshLayout, title);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached when a lookup fails; missingId names the first absent view in lookup order.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // The fragment needs arguments holding "examid"; without arguments this line throws.
        examId = getArguments().getString("examid");
        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(activity, 3));

        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);

        ((SwipeRefreshLayout) binding.refreshLayout).setOnRefreshListener(new CallbackDispatcher(this, 26));
        // The progress shown here is dismissed by showStudyCourses or showNoData, whichever the
        // answer reaches.
        showProgress();
        viewModel.getYoutubeClassStudy(examId, this);
    }

    @Override
    public void showFreeClasses(List<? extends FreeClassModel> list) {

    }

    @Override
    public void showStudyCourses(List<? extends YoutubeClassStudyModel> list) {
        // A non-empty list replaces the adapter with a new one each call, shows the grid and hides
        // both messages.
        if (!list.isEmpty()) {
            dismissProgress();
            ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
            // Built with the host activity and examId; the list is cast to a raw List for the
            // constructor.
            courseAdapter = new StudyCourseAdapter(activity, (List) list, examId);
            ((RecyclerView) binding.recyclerView).setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
            binding.noDataText.setVisibility(View.GONE);
            ((TextView) binding.noInternetText).setVisibility(View.GONE);
            ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
        } else {
            showNoData();
        }
    }

    @Override
    public void showNoData() {
        // Also used by showStudyCourses for an empty list; shows the no-data text and hides the
        // grid and the no-internet text.
        dismissProgress();
        ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
        binding.noDataText.setText(activity.getResources().getString(R.string.no_data_available));
        binding.noDataText.setVisibility(View.VISIBLE);
        ((TextView) binding.noInternetText).setVisibility(View.GONE);
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
    }

    @Override
    public void showExamList(List<? extends YoutubeClassExamListModel> list) {

    }
}
