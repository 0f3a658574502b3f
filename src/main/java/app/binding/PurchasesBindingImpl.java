/*
 * Finds the purchases layout's views with one mapBindings pass and hands them to PurchasesBinding;
 * with no variables, binding just clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

public final class PurchasesBindingImpl extends PurchasesBinding {

    /**
     * Child ID to slot: tabs 1, pager 2, list 3, empty-state container 4, its image 5; slot 0 is
     * the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.my_purchase_tabs, 1);
        sViewsWithIds.put(R.id.my_purchase_viewPager, 2);
        sViewsWithIds.put(R.id.rv_purchases, 3);
        sViewsWithIds.put(R.id.no_purchase_container, 4);
        sViewsWithIds.put(R.id.iv_no_purchase, 5);
    }

    public PurchasesBindingImpl(View root) {
        // mapBindings must run before super(), so it is done inside the argument list of a second
        // constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    // Bindings are mapped once and handed to the super constructor
    private PurchasesBindingImpl(View root, Object[] bindings) {
        // Slots are taken out of order: slot 4 (no_purchase_container) becomes purchaseContainer
        // and slot 3 (rv_purchases) becomes purchaseList.
        super(root,
                (TabLayout) bindings[1],
                (ViewPager) bindings[2],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[3]);
        final ImageView bindingImageView2 = (ImageView) bindings[5];
        final LinearLayout container = (LinearLayout) bindings[0];

        container.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks the first bind pending; requestRebind then schedules executeBindings, which
            // resets the flag to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clears every flag under the same lock that hasPendingBindings() reads under.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
