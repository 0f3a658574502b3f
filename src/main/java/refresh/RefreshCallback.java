package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.CourseFragment2;

/**
 * Pull-to-refresh of the courses of one category (kind 11): shows the category's courses as the
 * view model holds them now, which also ends the refresh.
 */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final CourseFragment2 fragment;

    public RefreshCallback(CourseFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            case 11:
                fragment.showCourses(fragment.viewModel.getCategoryCourses(fragment.category));
                break;
        }
    }
}
