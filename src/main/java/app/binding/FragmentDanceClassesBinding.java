/*
 * Holds the live class list screen's views as final fields, set once from constructor arguments
 * that were already found. It includes the list, its pull-to-refresh wrapper and the layouts for
 * no live class and no network.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the live class list screen.
 */
public final class FragmentDanceClassesBinding {
    public final LinearLayout rootView;
    public final LinearLayout liveClassLayout;
    public final TextView mainTitle;
    public final RelativeLayout noLiveClassLayout;
    public final LinearLayout noNetworkLayout;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Three leading arguments are LinearLayouts matched by position. rootView comes from the first
     * and liveClassLayout from the third, so any reordering binds the wrong layout without a
     * compile error.
     */
    public FragmentDanceClassesBinding(LinearLayout rootView, LinearLayout rootLayout, LinearLayout liveClassLayout, TextView mainTitle, RelativeLayout noLiveClassLayout, LinearLayout noNetworkLayout, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.liveClassLayout = liveClassLayout;
        this.mainTitle = mainTitle;
        this.noLiveClassLayout = noLiveClassLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }
}
