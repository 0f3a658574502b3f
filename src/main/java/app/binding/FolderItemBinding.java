package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

/**
 * Shared by three layouts: the loading row (bind(), kind 0), the folder tag card (kind 2) and
 * the subjective test download screen (kind 3). Views a layout lacks stay null.
 */
public final class FolderItemBinding {
    public final int kind;
    public final View root;
    public TextView tagText;
    public TextView action;

    private FolderItemBinding(View root) {
        this.kind = 0;
        this.root = root;
    }

    public FolderItemBinding(CardView root, TextView tagText, int kind) {
        this.kind = kind;
        this.root = root;
        this.tagText = tagText;
    }

    public FolderItemBinding(LinearLayout root, TextView action, int kind) {
        this.kind = kind;
        this.root = root;
        this.action = action;
    }

    public View getRoot() {
        return root;
    }

    /** Binds the loading row, which must hold its progress bar. */
    public static FolderItemBinding bind(View rootView) {
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressBar)));
        }
        return new FolderItemBinding(rootView);
    }
}
