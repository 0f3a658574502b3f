/*
 * Handles clicks for HelpFragment, where action chooses the behaviour. Action 0 calls
 * AppUtils.openTelegram with an empty string and the fragment's context. Any other value clears
 * the fragment's imageUri and rotation and then opens the gallery picker, or shows a toast when
 * external storage is not mounted. Either way the fragment's dialog is then dismissed.
 */
package app.ui;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import util.AppUtils;

import com.examo.android.R;

public final class ImagePickClickListener implements View.OnClickListener {
    public final int action;
    public final HelpFragment fragment;

    public ImagePickClickListener(final HelpFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        switch (this.action) {
            case 0:
                AppUtils.openTelegram("", this.fragment.context);
                break;
            default:
                this.fragment.imageUri = null;
                this.fragment.rotation = 0;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
                    Intent cameraIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    cameraIntent.setType("image/*");
                    // The picked image comes back to the fragment's onActivityResult under request
                    // code 1, so that handler must check the same code.
                    this.fragment.startActivityForResult(cameraIntent, 1);
                } else {
                    Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed whether the picker started or the toast was shown.
                this.fragment.dialog.dismiss();
                break;
        }
    }
}
