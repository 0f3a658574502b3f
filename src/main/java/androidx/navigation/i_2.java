package androidx.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

/**
 * R8 merged ViewBinding holder: x is the root, y and z the bound children, w the kind of layout;
 * the Context constructor holds a context, a purchase presenter and a session manager instead.
 */
public final class i_2 {
    public int w;
    public Object x;
    public Object y;
    public Object z;

    public i_2(Object x, Object y, Object z, int w) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public i_2(Context context, Object presenter, Object sessionManager) {
        this.x = context;
        this.y = presenter;
        this.z = sessionManager;
    }

    /**
     * Binds the included testimonials layout: x is its root, z the card slider.
     */
    public static i_2 a(View view) {
        int id = R.id.testimonials_slider;
        View slider = ViewBindings.findChildViewById(view, id);
        if (slider != null) {
            return new i_2(view, null, slider, 3);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the pricing plans sheet: x is its root, z the plans list.
     */
    public static i_2 e(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.pricing_plans_layout, null, false);
        int id = R.id.pricing_plans_recycler;
        RecyclerView plans = ViewBindings.findChildViewById(root, id);
        if (plans != null) {
            return new i_2(root, null, plans, 4);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public final View c() {
        return (View) x;
    }

    public final View d() {
        return (View) x;
    }
}
