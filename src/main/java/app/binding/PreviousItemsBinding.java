/*
 * Data-binding class for a previous-items screen. The constructor maps the root and five child
 * views through the view-ID table, tags the root with this binding and requests a first rebind.
 * There are no variables to bind, so executeBindings only clears the dirty flag. invalidateAll
 * sets the flag again and asks for another rebind, and hasPendingBindings reports whether the flag
 * is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;

public final class PreviousItemsBinding extends BaseBinding {
    /**
     * Maps each child view ID to its slot in the array that mapBindings returns. Slot 0 is not
     * listed here; the constructor reads it as the root FrameLayout.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_previous, 1);
        viewIdMap.put(R.id.progress_bar, 2);
        viewIdMap.put(R.id.no_data_layout, 3);
        viewIdMap.put(R.id.no_data_image, 4);
        viewIdMap.put(R.id.no_data_text, 5);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor narrows
     * the value to the single bit 1.
     */
    public long dirtyFlags = -1;

    public PreviousItemsBinding(View root) {
        super(root);

        // Asks for 6 slots: one for each of the five mapped IDs, plus slot 0 for the root.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 6, null, viewIdMap);
        final ImageView noDataImage = (ImageView) bindings[4];
        final RelativeLayout noDataLayout = (RelativeLayout) bindings[3];
        final TextView noDataText = (TextView) bindings[5];
        final ProgressBar progressBar = (ProgressBar) bindings[2];
        final RecyclerView rvPrevious = (RecyclerView) bindings[1];
        final FrameLayout rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        // The tag and the flags are both set before requestRebind() runs.
        root.setTag(R.id.dataBinding, this);
        // A long write is not atomic across threads without the lock, and executeBindings and
        // hasPendingBindings use the same lock.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
