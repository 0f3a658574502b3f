/*
 * Data-binding class for a layout holding a RecyclerView and an empty-state group of an image and
 * a text; it declares no variables, so binding only clears a pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;

public final class DownloadingClassesBindingImpl extends DownloadingClassesBinding {

    /**
     * Maps each child view ID to its slot in the array mapBindings fills; slot 0 is the root-level
     * container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor narrows it to the single bit 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rv_downloading_classes, 1);
        sViewsWithIds.put(R.id.no_item_layout, 2);
        sViewsWithIds.put(R.id.no_corse_image, 3);
        sViewsWithIds.put(R.id.no_item, 4);
    }

    public DownloadingClassesBindingImpl(View root) {
        super(root);
        // Five slots: the root container plus the four IDs listed above.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds);
        final ImageView bindingImageView1 = (ImageView) bindings[3];
        final TextView bindingTextView0 = (TextView) bindings[4];
        final LinearLayout bindingLinearLayout0 = (LinearLayout) bindings[2];
        final RecyclerView bindingRecyclerView0 = (RecyclerView) bindings[1];
        final FrameLayout container = (FrameLayout) bindings[0];

        container.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it from the
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules the first executeBindings, which clears the flag set just above.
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
        // Accepts any variable id and stores nothing, reporting every variable as handled.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
