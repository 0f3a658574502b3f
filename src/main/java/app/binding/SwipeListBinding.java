/*
 * Holds a list screen's views: a root LinearLayout, a RelativeLayout header, a nested
 * FragmentFolderFreeCourseBinding, a RecyclerView and its SwipeRefreshLayout. The single
 * constructor stores them, takes kind from the caller, and exposes the header, recycler and
 * refresh layout a second time under the names a reader expects.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeListBinding {
    public final int kind;

    public final RelativeLayout header;
    public final app.databinding.FragmentFolderFreeCourseBinding binding;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    public final LinearLayout layout;
    // The names RecentClassesFragment reads for the same views
    public final RelativeLayout noDataLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeListBinding(
            LinearLayout layout,
            RelativeLayout header,
            app.databinding.FragmentFolderFreeCourseBinding binding,
            RecyclerView recycler,
            SwipeRefreshLayout refresh,
            int kind
    ) {
        this.kind = kind;
        this.layout = layout;
        this.header = header;
        this.binding = binding;
        this.recycler = recycler;
        this.refresh = refresh;
        this.noDataLayout = header;
        this.recyclerView = recycler;
        this.swipeRefresh = refresh;
    }
}
