package androidx.fragment.app;

import android.view.View;

/**
 * R8 merged ViewBinding holder: x is the root, y and z the bound children (or a nested binding),
 * w the kind of layout.
 */
public final class g0_2 {
    public int w;
    public Object x;
    public Object y;
    public Object z;

    public g0_2(Object x, Object y, Object z, int w) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final View o() {
        return (View) x;
    }
}
