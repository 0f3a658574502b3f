/*
 * Inflates the web view player layout and keeps only three of its views: the comment input and the
 * two download labels. Each one is required through find(), and the root stays a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

/**
 * Views of the web view player screen that its handlers reach: the comment input and the two
 * download quality labels.
 */
public final class WebViewPlayerBinding {
    public final View root;
    public final EditText commentInput;
    public final TextView downloadHighQuality;
    public final TextView downloadLowQuality;

    /**
     * Public and unchecked, so a binding built by hand may hold null views; only inflate() makes
     * sure all three exist.
     */
    public WebViewPlayerBinding(View root, EditText commentInput, TextView downloadHighQuality, TextView downloadLowQuality) {
        this.root = root;
        this.commentInput = commentInput;
        this.downloadHighQuality = downloadHighQuality;
        this.downloadLowQuality = downloadLowQuality;
    }

    public View getRoot() {
        return root;
    }

    public static WebViewPlayerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the root is not cast, so the layout's top view may be of any
        // type.
        View rootView = inflater.inflate(R.layout.activity_web_view_player, null, false);
        EditText commentInput = find(rootView, R.id.comment_input);
        TextView downloadHighQuality = find(rootView, R.id.download_high_quality);
        TextView downloadLowQuality = find(rootView, R.id.download_low_quality);
        // The lookups run in order (comment input, then high quality, then low quality), so the
        // first missing one is the one reported.
        return new WebViewPlayerBinding(rootView, commentInput, downloadHighQuality, downloadLowQuality);
    }

    /**
     * Throws with the full resource name, not the numeric id, when the layout lacks a required
     * view.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
