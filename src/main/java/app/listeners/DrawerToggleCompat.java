package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.examo.android.R;

public final class DrawerToggleCompat extends ActionBarDrawerToggle {
    public DrawerToggleCompat(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }

    @Override // androidx.appcompat.app.ActionBarDrawerToggle
    public final void onDrawerOpened(View drawerView) {
        // setPosition(1.0f) runs on every call, whatever the inherited mDrawerIndicatorEnabled
        // flag holds; the close description is set only while that flag is on.
        super.onDrawerOpened(drawerView);
    }
}
