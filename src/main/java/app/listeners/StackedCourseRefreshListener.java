package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.AllCourseFragment;

/**
 * Pull-to-refresh of the courses of a study pass stack (kind 2): loads the stack's courses again
 * from its API url.
 */
public final class StackedCourseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final AllCourseFragment fragment;
    public final String apiUrl;

    public StackedCourseRefreshListener(AllCourseFragment fragment, String apiUrl, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.apiUrl = apiUrl;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 2:
                fragment.loadStackedCourses(apiUrl);
                break;
        }
    }
}
