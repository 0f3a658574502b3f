/*
 * Inflates one social link row and requires its icon view. The caller chooses whether the row is
 * added to the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

/**
 * Views of a social link row (social_link_item): the link's icon in a clickable row.
 */
public final class SocialLinkItemBinding {
    public final RelativeLayout root;
    public final ImageView icon;

    public SocialLinkItemBinding(RelativeLayout root, ImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static SocialLinkItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the row gets layout params; it is never attached here,
        // because adding happens below only when asked.
        View rootView = inflater.inflate(R.layout.social_link_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here. The row is added before the icon
            // lookup, so a missing icon throws after it is already in the parent.
            parent.addView(rootView);
        }
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.icon)));
        }
        // The cast requires the row's top view to be a RelativeLayout.
        return new SocialLinkItemBinding((RelativeLayout) rootView, icon);
    }
}
