package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.examo.android.R;
import util.AppUtils;

/**
 * Gallery button of the video doubt screen (kind 3): picks an image for the doubt. Without a
 * purchase only a toast is shown; without storage permission the permission is asked first.
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoDoubtFragment fragment;

    public FragmentActionClickListener(VideoDoubtFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                VideoDoubtFragment fragment = this.fragment;
                if (fragment.isEligibleFree()) {
                    Toast.makeText(fragment.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else if (AppUtils.hasStoragePermission(fragment.getActivity())) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // The picked image comes back to this launcher, which crops it.
                    fragment.cropImageLauncher.launch(Intent.createChooser(intent, AppUtils.getAppString(R.string.select_image)));
                } else {
                    AppUtils.requestMediaPermission(fragment.readStoragePermission);
                }
                break;
            }
        }
    }
}
