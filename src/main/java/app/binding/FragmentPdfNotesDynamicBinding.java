/*
 * Holds the PDF notes list screen's views as final fields, set once from the constructor. These
 * are the list, its refresh wrapper, a progress bar and a no-data layout. getRoot() returns the
 * FrameLayout passed as the first argument.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the PDF notes list screen.
 */
public final class FragmentPdfNotesDynamicBinding {
    public final FrameLayout rootView;
    public final RelativeLayout noDataLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Fields are filled by argument position, and nothing here checks for null. A null view passed
     * in stays null in its field.
     */
    public FragmentPdfNotesDynamicBinding(FrameLayout rootView, RelativeLayout noDataLayout, ImageView noLiveCourseImage, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.noDataLayout = noDataLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
