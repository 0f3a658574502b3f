/*
 * Holds a section layout's views: a LinearLayout root, a nested NoDataBinding, a RecyclerView and
 * an empty-message TextView, plus the variant number its caller passed.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSectionBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final NoDataBinding sectionBinding;
    public final RecyclerView itemList;
    public final TextView emptyText;

    /**
     * Only stores the references; nothing here checks them for null.
     */
    public RecyclerSectionBinding(LinearLayout rootView, NoDataBinding sectionBinding, RecyclerView itemList, TextView emptyText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.sectionBinding = sectionBinding;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }
}
