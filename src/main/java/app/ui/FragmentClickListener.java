package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.UploadImageActivity;

import util.AppUtils;

/**
 * Action 0 opens UploadImageActivity; every other value calls AppUtils.open with an empty string,
 * so case 1 and the default behave alike.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment3 fragment;

    public FragmentClickListener(HomeFragment3 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fragment.startActivity(new Intent(fragment.activity, UploadImageActivity.class));
                break;
            case 1:
                AppUtils.open(fragment.activity, "");
                break;
            default:
                AppUtils.open(fragment.activity, "");
        }
    }
}
