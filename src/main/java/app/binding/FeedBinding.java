/*
 * Holds the views of one of two list screens, chosen by which constructor runs. kind records the
 * choice: 0 for the feed and 1 for the quiz test series. The four fields of the other screen stay
 * null, so kind must be checked before any of them is read.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Shared by two list screens: the feed (kind 0) and the quiz test series (kind 1). Views a
 * layout lacks stay null.
 */
public final class FeedBinding {
    /**
     * Set only in the two constructors and never changed afterwards, so it reliably tells which
     * field group is filled.
     */
    public final int kind;
    public final RelativeLayout root;

    // feed
    public TextView feedNoItem;
    public LinearLayout feedNoItemLayout;
    public RecyclerView feedRecycler;
    public SwipeRefreshLayout swipeRefresh;

    // quiz test series
    public LinearLayout noNetworkLayout;
    public RecyclerView quizTestSeriesRecycler;
    public SwipeRefreshLayout quizTestSeriesRefresher;
    public TextView title;

    public FeedBinding(RelativeLayout root, TextView feedNoItem, LinearLayout feedNoItemLayout, RecyclerView feedRecycler, SwipeRefreshLayout swipeRefresh) {
        this.kind = 0;
        this.root = root;
        this.feedNoItem = feedNoItem;
        this.feedNoItemLayout = feedNoItemLayout;
        this.feedRecycler = feedRecycler;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * The quiz screen has no no-item views. After this constructor, feedNoItem, feedNoItemLayout,
     * feedRecycler and swipeRefresh are null.
     */
    public FeedBinding(RelativeLayout root, LinearLayout noNetworkLayout, RecyclerView quizTestSeriesRecycler, SwipeRefreshLayout quizTestSeriesRefresher, TextView title) {
        this.kind = 1;
        this.root = root;
        this.noNetworkLayout = noNetworkLayout;
        this.quizTestSeriesRecycler = quizTestSeriesRecycler;
        this.quizTestSeriesRefresher = quizTestSeriesRefresher;
        this.title = title;
    }
}
