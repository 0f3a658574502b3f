package app.listeners;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerToggleCompat extends androidx.appcompat.app.b_2 {
    public DrawerToggleCompat(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar);
    }

    @Override // androidx.appcompat.app.b_2
    public final void a() {
        // e(1.0f) runs on every call, whatever the inherited e flag holds.
        e(1.0f);
        if (e) {
            int g = this.g;
            a.e(g);
        }
    }
}
