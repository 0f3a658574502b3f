/*
 * Shows a paged list of job notifications for categoryId, loaded through JobNotificationViewModel.
 * onCreateView inflates the layout and builds the binding, failing at once if a required child
 * view is absent. onViewCreated attaches the adapter and a JobListScrollListener, then asks for
 * the first batch. Each batch arrives in updateJobList, which toggles between the list and the
 * no-data layout, removes a trailing loading row when loadingMore is set, and appends the batch.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.g0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NotificationAdapter;
import app.binding.NoDataBinding;
import app.listener.JobNotificationView;
import util.AppUtils;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.viewmodel.JobNotificationViewModel;
import com.examo.android.R;

import java.util.List;
import androidx.viewbinding.ViewBindings;

public class JobNotificationFragment extends CheckoutFragment2 implements JobNotificationView {

    public JobNotificationViewModel viewModel;

    public g0_2 binding;
    /**
     * Read as-is when the adapter is built and when the first batch is requested; left unset it is
     * 0.
     */
    public int categoryId;
    /**
     * Used in the empty message, so "Jobs" gives "Jobs is empty"; if unset, String.format prints
     * "null is empty".
     */
    public String emptyLabel;
    public NotificationAdapter adapter;
    public boolean loadingMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the root is cast to LinearLayout when the binding is built.
        View view = inflater.inflate(R.layout.fragment_job_notification, null, false);
        // id follows the lookup in progress, so the exception names the first required view that
        // was not found.
        int id = R.id.jobs_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.jobs_recycler);
        if (recyclerView != null) {
            id = R.id.no_data_layout;
            View noDataView = ViewBindings.findChildViewById(view, R.id.no_data_layout);
            if (noDataView != null) {
                NoDataBinding noData = NoDataBinding.bind(noDataView);
                binding = new g0_2((LinearLayout) view, recyclerView, noData, 8);
                return binding.o();
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(JobNotificationViewModel.class);

        adapter = new NotificationAdapter(categoryId, getActivity());
        ((RecyclerView) binding.y).setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) binding.y).setAdapter(adapter);
        ((RecyclerView) binding.y).addOnScrollListener(new JobListScrollListener(this));

        // The first request passes 0 and this fragment, so the batch comes back through
        // updateJobList.
        viewModel.getJobNotification(categoryId, 0, JobNotificationFragment.this);
    }

    public void updateJobList(List<? extends JobNotification> jobList) {
        // The empty state needs both an empty batch and adapter.getItemCount() equal to 0, so an empty later
        // batch leaves existing items on screen.
        boolean no_data = AppUtils.isEmptyList(jobList) && adapter.getItemCount() == 0;

        ((RecyclerView) binding.y).setVisibility(no_data ? View.GONE : View.VISIBLE);
        ((NoDataBinding)binding.z).getRoot().setVisibility(no_data ? View.VISIBLE : View.GONE);

        ((TextView)((NoDataBinding)binding.z).message).setText(String.format("%s is empty", emptyLabel));

        // drop the trailing loading item added while fetching the next page
        if (loadingMore) {
            // Removing index size-1 before notifying makes notifyItemRemoved(size) name that same
            // old last position: with 11 items, row 10 is removed, size becomes 10, and position
            // 10 is reported.
            adapter.items.remove(adapter.items.size() - 1);
            adapter.notifyItemRemoved(adapter.items.size());
            loadingMore = false;
        }

        // Null or empty batches add nothing, and adapter.notifyDataSetChanged() is skipped.
        if (!AppUtils.isEmptyList(jobList)) {
            // Batches are appended, so items already on screen are kept.
            adapter.items.addAll(jobList);
            adapter.notifyDataSetChanged();
        }
    }
}
