/*
 * Binds the purchase list layout by finding its loading block and its RecyclerView under the given
 * root, and fails at once if either is missing. bind is the only way to build one, because the
 * constructor is private.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

/**
 * View binding of fragment_my_purchase: the purchase list and the block shown when it is empty.
 */
public final class MyPurchaseBinding {
    public final FrameLayout rootView;
    public final LinearLayout loadingLayout;
    public final RecyclerView contentLayout;

    private MyPurchaseBinding(FrameLayout rootView, LinearLayout loadingLayout, RecyclerView contentLayout) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up loading_layout first, then content_layout. id always holds the id last searched, so
     * the exception names the first missing view. The root itself is cast to FrameLayout, and a
     * root of another type throws ClassCastException.
     */
    public static MyPurchaseBinding bind(View view) {
        int id = R.id.loading_layout;
        LinearLayout loadingLayout = ViewBindings.findChildViewById(view, id);
        if (loadingLayout != null) {
            id = R.id.content_layout;
            RecyclerView contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                return new MyPurchaseBinding((FrameLayout) view, loadingLayout, contentLayout);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
