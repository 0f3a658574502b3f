package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared by two screens: the categorized books list (variant 0) and the telegram test titles
 * (variant 1). Views a layout lacks stay null.
 */
public final class CategorizedBookFragmentBinding {
    public final int variant;
    public final RelativeLayout rootLayout;

    // categorized books
    public RecyclerView categorizedBookRecycler;
    public LinearLayout noItemLayout;

    // telegram test titles
    public LinearLayout noDataLayout;
    public RecyclerView recycler;

    public CategorizedBookFragmentBinding(RelativeLayout rootLayout, RecyclerView categorizedBookRecycler, LinearLayout noItemLayout) {
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.categorizedBookRecycler = categorizedBookRecycler;
        this.noItemLayout = noItemLayout;
    }

    public CategorizedBookFragmentBinding(RelativeLayout rootLayout, LinearLayout noDataLayout, RecyclerView recycler) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.noDataLayout = noDataLayout;
        this.recycler = recycler;
    }
}
