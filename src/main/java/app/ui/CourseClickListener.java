/*
 * Click listener bound to a HomeFragment3 and a mode number; a click passes the fragment's context
 * to AppUtils.openUrl with a fixed argument.
 */
package app.ui;

import android.view.View;

import util.AppUtils;

public final class CourseClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeFragment3 fragment;

    public CourseClickListener(HomeFragment3 homeFragment3, int i) {
        this.mode = i;
        this.fragment = homeFragment3;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and every other mode run the same call, so the mode value does not change what a
        // click does.
        switch (this.mode) {
            case 0: {
                HomeFragment3 homeFragment = this.fragment;
                int i = HomeFragment3.DEFAULT_VALUE;
                AppUtils.openUrl(homeFragment.context, "");
                return;
            }
            default: {
                HomeFragment3 homeFragment = this.fragment;
                int i = HomeFragment3.DEFAULT_VALUE;
                AppUtils.openUrl(homeFragment.context, "");
                return;
            }
        }
    }
}
