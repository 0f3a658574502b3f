package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the live YouTube classes of an exam (kind 3): loads them again; the result
 * arrives in showFreeClasses or showEmpty.
 */
public final class FragmentRefreshDispatcher implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final YoutubeLiveFragment fragment;

    public FragmentRefreshDispatcher(YoutubeLiveFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 3:
                fragment.viewModel.getLive(fragment.examId, "1", fragment);
                break;
        }
    }
}
