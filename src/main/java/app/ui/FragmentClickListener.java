/*
 * Handles clicks for HomeFragment3 by action code, or, when built for
 * TestSubjectiveUploadFragment, passes every click to a ClickDispatcher2 built with the same code.
 * For the home fragment, action 0 starts UploadImageActivity, and any other code calls
 * AppUtils.open with the fragment's activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.UploadImageActivity;

import util.AppUtils;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment3 fragment;

    public FragmentClickListener(HomeFragment3 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // The submit button of the subjective test upload (action 3) is ClickDispatcher2's case; the
    // click passes through to it.
    public ClickDispatcher2 uploadClick;

    public FragmentClickListener(TestSubjectiveUploadFragment uploadFragment, int action) {
        this.action = action;
        this.fragment = null;
        this.uploadClick = new ClickDispatcher2(uploadFragment, action);
    }

    @Override
    public void onClick(View view) {
        // Only the upload constructor sets uploadClick, so this check picks the mode; the return
        // keeps fragment, null in that mode, from being used.
        if (uploadClick != null) {
            uploadClick.onClick(view);
            return;
        }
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
