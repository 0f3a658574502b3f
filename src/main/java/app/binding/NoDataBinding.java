package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Shared by three layouts: the no-data block (bind(), kind 0), the image row of the course
 * content list (kind 1) and the jobs category screen (kind 3). Views a layout lacks stay null.
 */
public final class NoDataBinding {
    public final int kind;
    public View root;
    public TextView message;
    public TextView messageView;
    public TextView noDataText;
    public TextView text;
    public TextView titleView;
    public ImageView thumbnailView;
    public RelativeLayout thumbnailLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    private NoDataBinding(View root, TextView message) {
        this.kind = 0;
        this.root = root;
        this.message = message;
        this.messageView = message;
        this.noDataText = message;
        this.text = message;
    }

    public NoDataBinding(LinearLayout root, ImageView thumbnailView, RelativeLayout thumbnailLayout, TextView titleView) {
        this.kind = 1;
        this.root = root;
        this.thumbnailView = thumbnailView;
        this.thumbnailLayout = thumbnailLayout;
        this.titleView = titleView;
    }

    public NoDataBinding(ConstraintLayout root, TextView titleView, ViewPager viewPager, TabLayout tabLayout, int kind) {
        this.kind = kind;
        this.root = root;
        this.titleView = titleView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public View getRoot() {
        return root;
    }

    /** The clickable body of the layout: the thumbnail of an image row, else the whole block. */
    public View getContent() {
        return thumbnailLayout != null ? thumbnailLayout : root;
    }

    /** Binds the no-data block: a container holding the message text. */
    public static NoDataBinding bind(View rootView) {
        TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message)));
        }
        return new NoDataBinding(rootView, message);
    }
}
