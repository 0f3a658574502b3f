package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

import app.player.ExoControllerListener;
import app.search.SearchViewHolder;
import util.AppUtils;
import m5.f_2;

/**
 * One listener class serves several targets. action picks the branch and target is cast to the
 * type that branch expects. The two must match, or the cast throws ClassCastException.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickActionListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                VideoDoubtFragment videoDoubtFragment = (VideoDoubtFragment) obj;
                int defaultMode = VideoDoubtFragment.DEFAULT_MODE;
                f_2.l(videoDoubtFragment, "this$0");
                // When this check is true, the toast is shown and neither the camera nor the
                // permission request starts.
                if (videoDoubtFragment.isEligibleFree()) {
                    Toast.makeText(videoDoubtFragment.context, "You have to purchase the course to post doubts", 0).show();
                    return;
                } else if (AppUtils.hasCameraPermission(videoDoubtFragment.requireActivity())) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // If no app can handle the capture intent, the click does nothing.
                    if (intent.resolveActivity(videoDoubtFragment.requireActivity().getPackageManager()) != null) {
                        File file = null;
                        // A failure to create the temporary file is swallowed, and the click then
                        // ends without opening the camera.
                        try {
                            file = AppUtils.createTempImageFile(videoDoubtFragment.requireContext());
                        } catch (IOException unused) {
                        }
                        if (file != null) {
                            String absolutePath = file.getAbsolutePath();
                            f_2.k(absolutePath, "it.absolutePath");
                            // The path is stored before the camera starts, because the photo is
                            // written to this file.
                            videoDoubtFragment.imagePath = absolutePath;
                            // The authority is the package name plus ".provider". It must match
                            // the FileProvider declared in the manifest, or getUriForFile throws.
                            Uri uri = FileProvider.getUriForFile(videoDoubtFragment.requireContext(), videoDoubtFragment.requireActivity().getApplicationContext().getPackageName() + ".provider", file);
                            f_2.k(uri, "getUriForFile(\n         …                        )");
                            ActivityResultLauncher<Uri> launcher = videoDoubtFragment.takePicture;
                            if (launcher != null) {
                                launcher.launch(uri);
                                return;
                            } else {
                                // The launcher must be registered before any click. If it is null,
                                // this throws.
                                f_2.v("takePicture");
                                throw null;
                            }
                        }
                        return;
                    }
                    return;
                } else {
                    // Without camera permission, this click only asks for it. The camera is not
                    // opened in this branch.
                    ActivityResultLauncher<String> permissionLauncher = videoDoubtFragment.cameraPermission;
                    if (permissionLauncher != null) {
                        permissionLauncher.launch("android.permission.CAMERA");
                        return;
                    } else {
                        f_2.v("cameraPermission");
                        throw null;
                    }
                }
            case 1:
                com.google.android.exoplayer2.ui.e.a((com.google.android.exoplayer2.ui.e) obj);
                return;
            case 2:
                ExoControllerListener.handleClick((ExoControllerListener) obj, view);
                return;
            case 3:
                SearchViewHolder searchViewHolder = (SearchViewHolder) obj;
                EditText editText = searchViewHolder.searchInput;
                // The text is cleared and onSearchCleared is called only when the input view
                // exists.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchViewHolder.onSearchCleared();
                    return;
                }
                return;
            // Any action value other than 0 to 3 treats target as the dialog.
            default:
                dj.b_2 dialog = (dj.b_2) obj;
                SimpleDateFormat simpleDateFormat = dj.b_2.A0;
                dialog.h0();
                dialog.e0();
                dialog.P(false, false);
                return;
        }
    }
}
