package app.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

/**
 * Shared by three layouts: the test info dialog (inflate(), kind 0), the onboarding page
 * (kind 4) and the HLS quality button (kind 5). Views a layout lacks stay null.
 */
public final class DialogTestTitleBinding {
    public final int kind;
    public View root;

    // test info dialog: its one button, read under each of these names
    public TextView actionButton;
    public TextView actionText;
    public TextView infoButton;
    public TextView info;

    public ImageView imageView;
    public Button qualityButton;

    private DialogTestTitleBinding(View root, TextView button) {
        this.kind = 0;
        this.root = root;
        this.actionButton = button;
        this.actionText = button;
        this.infoButton = button;
        this.info = button;
    }

    public DialogTestTitleBinding(RelativeLayout root, ImageView imageView, int kind) {
        this.kind = kind;
        this.root = root;
        this.imageView = imageView;
    }

    public DialogTestTitleBinding(Button root, Button qualityButton, int kind) {
        this.kind = kind;
        this.root = root;
        this.qualityButton = qualityButton;
    }

    public View getRoot() {
        return root;
    }

    public static DialogTestTitleBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_test_title, null, false);
        TextView button = ViewBindings.findChildViewById(rootView, R.id.view_result);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_result)));
        }
        return new DialogTestTitleBinding(rootView, button);
    }
}
