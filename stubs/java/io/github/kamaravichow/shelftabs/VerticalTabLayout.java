/*
 * Stand-in for kamaravichow's ShelfTabs VerticalTabLayout (not served here). The app only holds it
 * in a binding, so it is a plain vertical LinearLayout holding the tab views its layout gives it.
 */
package io.github.kamaravichow.shelftabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VerticalTabLayout extends LinearLayout {

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
