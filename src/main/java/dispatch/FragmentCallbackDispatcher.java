package dispatch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.CourseFragment2;

/**
 * Pull-to-refresh of the list of all courses (kind 13): fetches all courses again; the result
 * arrives in showCourses.
 */
public final class FragmentCallbackDispatcher implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final CourseFragment2 fragment;

    public FragmentCallbackDispatcher(CourseFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 13:
                fragment.viewModel.fetchAllCourses(fragment.courseFragment);
                break;
        }
    }
}
