/*
 * Handles clicks on a HelpFragment's two actions, with the branch picked by the mode given to the
 * constructor. Mode 0 opens a WhatsApp chat through a VIEW intent limited to the WhatsApp package,
 * and shows a "no WhatsApp" toast when nothing resolves or the launch throws. Any other mode
 * checks the storage and camera permissions. It then either asks for them or calls the fragment's
 * openCamera, and closes the fragment's dialog in both cases.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.examo.android.R;

import timber.log.Timber;

/**
 * Both fields are fixed at construction, so one instance always runs the same branch for the same
 * fragment.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    public final HelpFragment fragment;
    public final int mode;

    @Override
    public final void onClick(View view) {
        // Only 0 selects the WhatsApp branch; every other value, negative ones included, takes the
        // camera branch.
        switch (mode) {
            case 0: {
                HelpFragment helpFragment = this.fragment;
                int rotation = HelpFragment.DEFAULT_ROTATION;
                FragmentActivity activity = helpFragment.getActivity();
                try {
                    PackageManager packageManager = activity.getPackageManager();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Limiting the intent to this package means resolveActivity returns null when
                    // WhatsApp is not installed, instead of falling back to a browser.
                    intent.setPackage("com.whatsapp");
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone="));
                    if (intent.resolveActivity(packageManager) != null) {
                        activity.startActivity(intent);
                        return;
                    }
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Timber.d(e.toString());
                    Toast.makeText(activity, activity.getResources().getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                HelpFragment helpFragment = this.fragment;
                int rotation = HelpFragment.DEFAULT_ROTATION;

                // The camera opens only when all three permissions are granted; if any one is
                // missing, all three are requested together.
                if (ContextCompat.checkSelfPermission(helpFragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(helpFragment.getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(helpFragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {

                    // A permission denied before gets a reminder toast, and the request is made
                    // again so the system dialog can still appear.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(helpFragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
                            ||
                            ActivityCompat.shouldShowRequestPermissionRationale(helpFragment.getActivity(), "android.permission.CAMERA")
                            ||
                            ActivityCompat.shouldShowRequestPermissionRationale(helpFragment.getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {

                        Toast.makeText(helpFragment.getActivity(), helpFragment.getResources().getString(R.string.storage_setting_alert), Toast.LENGTH_SHORT).show();
                        // The permission result comes back to the activity's
                        // onRequestPermissionsResult tagged with this request code.
                        ActivityCompat.requestPermissions(helpFragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 10012);
                    } else {
                        ActivityCompat.requestPermissions(helpFragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 10012);
                    }
                } else {
                    helpFragment.openCamera();
                }

                // The dialog closes in both branches, and the permission request does not wait for
                // an answer. So after a request the dialog is gone while the system prompt is
                // still open.
                helpFragment.dialog.dismiss();
                break;
            }
        }
    }

    public ActionClickListener3(HelpFragment helpFragment, int mode) {
        this.mode = mode;
        this.fragment = helpFragment;
    }
}
