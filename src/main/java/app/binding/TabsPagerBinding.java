/*
 * Holds the views of a tabbed layout: a root LinearLayout, a FrameLayout, a RelativeLayout
 * toolbar, a TabLayout with a ViewPager, a title TextView and a nested ToolbarBinding.
 */
package app.binding;

import toolbar.ToolbarBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;


public final class TabsPagerBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final FrameLayout frame;
    public final RelativeLayout toolbar;
    public final TabLayout tabs;
    public final ViewPager pager;
    public final TextView title;
    public final ToolbarBinding contentBinding;

    /**
     * Stores each argument unchanged; variant records which layout built the instance, but no
     * method here reads it.
     */
    public TabsPagerBinding(LinearLayout rootView, FrameLayout frame, RelativeLayout toolbar, TabLayout tabs, ViewPager pager, TextView title, ToolbarBinding contentBinding, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.frame = frame;
        this.toolbar = toolbar;
        this.tabs = tabs;
        this.pager = pager;
        this.title = title;
        this.contentBinding = contentBinding;
    }
}
