/*
 * Click listener bound to a HelpFragment and a mode. Mode 0 opens the fragment's image chooser
 * once storage and camera permissions are granted, or requests them; any other mode starts
 * AppTutorialActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.activity.AppTutorialActivity;
import com.examo.android.R;

public final class TutorialClickListener implements View.OnClickListener {

    public final int mode;
    public final HelpFragment fragment;

    public TutorialClickListener(HelpFragment helpFragment, int i) {
        this.mode = i;
        this.fragment = helpFragment;
    }

    @Override
    public final void onClick(View view) {
        // Two paths only: 0 for the image chooser, every other value for the tutorial.
        switch (this.mode) {
            case 0: {
                HelpFragment helpFragment = this.fragment;
                int i = HelpFragment.DEFAULT_ROTATION;
                // The chooser opens only when all three checks return 0. If any check in the next
                // group is true, a toast is shown and the permissions are requested again.
                if (ContextCompat.checkSelfPermission(helpFragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                        && ContextCompat.checkSelfPermission(helpFragment.getActivity(), "android.permission.CAMERA") == 0
                        && ContextCompat.checkSelfPermission(helpFragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    // 0 is PackageManager.PERMISSION_GRANTED, so this runs only with all three
                    // permissions held.
                    helpFragment.showImageChooser();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(helpFragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
                        || ActivityCompat.shouldShowRequestPermissionRationale(helpFragment.getActivity(), "android.permission.CAMERA")
                        || ActivityCompat.shouldShowRequestPermissionRationale(helpFragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
                    // shouldShowRequestPermissionRationale is true after an earlier denial, so
                    // this branch follows a refusal.
                    FragmentActivity activity = helpFragment.getActivity();
                    Toast.makeText(activity, helpFragment.getResources().getString(R.string.storage_setting_alert), Toast.LENGTH_SHORT).show();
                    // The request goes through the activity, so its result with code 10011 reaches
                    // the activity's onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 10011);
                } else {
                    // A first request, or one after the user chose not to be asked again, goes out
                    // without the toast.
                    ActivityCompat.requestPermissions(helpFragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 10011);
                }
                return;
            }
            default: {
                HelpFragment helpFragment = this.fragment;
                int i = HelpFragment.DEFAULT_ROTATION;
                // Any mode other than 0 opens the tutorial screen from the fragment's activity.
                helpFragment.startActivity(new Intent(helpFragment.getActivity(), AppTutorialActivity.class));
                return;
            }
        }
    }
}
