package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

/**
 * Paging of the job notification list: near the end of the list, shows a loading row and
 * asks for the next page, starting after the rows already shown. updateJobList removes the
 * loading row when the page arrives.
 */
public final class JobListScrollListener extends RecyclerView.OnScrollListener {
    public final JobNotificationFragment fragment;

    public JobListScrollListener(JobNotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        JobNotificationFragment fragment = this.fragment;
        // One page at a time; an empty list never counts as near its end.
        if (fragment.loadingMore || !AppUtils.isNearListEnd(recyclerView)) {
            return;
        }
        int start = fragment.adapter.getItemCount();
        // A null entry is the loading row.
        fragment.adapter.items.add(null);
        fragment.adapter.notifyItemInserted(fragment.adapter.getItemCount() - 1);
        fragment.loadingMore = true;
        fragment.viewModel.getJobNotification(fragment.categoryId, start, fragment);
    }
}
