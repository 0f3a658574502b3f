package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

/**
 * Scrolling of the study pass screen (kind 2): on reaching the end of the content, loads the next
 * page of stacks. A placeholder row shows while the page loads; onStackListLoaded removes it.
 */
public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final StudyPassFragment fragment;

    public ScrollChangeListener(StudyPassFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        switch (kind) {
            case 2: {
                StudyPassFragment fragment = this.fragment;
                NestedScrollView scroll = fragment.binding.nestedScroll;
                View content = scroll.getChildAt(scroll.getChildCount() - 1);
                boolean atEnd = content != null && scroll.getScrollY() + scroll.getHeight() >= content.getBottom();
                // Only one page request at a time, and none after an empty page.
                if (atEnd && !fragment.getLoadingMore() && !fragment.getEndReached()) {
                    fragment.setLoadingMore(true);
                    fragment.studyPassTeachersAdapter.items.add(null);
                    fragment.studyPassTeachersAdapter.notifyItemInserted(fragment.studyPassTeachersAdapter.getItemCount() - 1);
                    fragment.setPage(fragment.getPage() + 1);
                    fragment.dashboardViewModel.getStackList(fragment, fragment.getPage());
                }
                break;
            }
        }
    }
}
