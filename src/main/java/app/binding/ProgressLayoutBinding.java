/*
 * A data-binding class for a layout with a FrameLayout root, a status TextView, a download
 * MaterialButton and a progress bar, in which only the label string is bound. Setting the label
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the flags under
 * the lock, then copies the label into the TextView when bit 1 or 2 was set. dirtyFlags is always
 * read and written inside synchronized blocks, so a set and a clear cannot interleave.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.examo.android.R;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProgressLayoutBinding extends MaterialBinding  {

    /**
     * Maps view ids to slots of the array that mapBindings returns: slot 2 is the download button
     * and slot 3 the progress bar; slots 0 and 1 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final TextView statusText;
    public String label;

    static {
        sViewsWithIds.put(R.id.btn_download, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public ProgressLayoutBinding(View view) {
        // mapBindings fills an array of 4 slots from the view tree, which the private constructor
        // then casts by index.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }
    private ProgressLayoutBinding(View view, Object[] bindings) {
        // The button in slot 2 goes to the superclass; the progress bar in slot 3 is cast but not
        // kept.
        super(view, (MaterialButton) bindings[2]);
        FrameLayout container = (FrameLayout) bindings[0];
        ProgressBar progressBar = (ProgressBar) bindings[3];

        // Clears the tags on the root and the status text once mapBindings has used them to find
        // these views.
        container.setTag(null);
        this.statusText = (TextView) bindings[1];
        statusText.setTag(null);
        // Tagging the root with this binding lets the data-binding runtime find the existing
        // binding for the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces the first executeBindings to write the text even if setLabel was never
            // called; since label is still null then, the text is set to null.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        String newString = label;
        // Bit 1 comes from setLabel and bit 2 from the constructor and invalidateAll; for example,
        // flags 1 after setLabel gives 1 & 3 = 1, so the text is written, while flags 0 skips the
        // write.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(statusText, newString);
        }

    }


    @Override
    public final void setText(String text) {
        // Routes to setLabel, so both setters mark the same dirty bit.
        setLabel(text);
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No variables are bound by id, so every id is reported as unhandled.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
