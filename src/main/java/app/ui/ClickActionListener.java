/*
 * Routes a view click to one of several targets chosen by the action code given at construction.
 * Code 0 runs the doubt-photo flow of a VideoDoubtFragment, 2 forwards to
 * ExoControllerListener.handleClick, and any other code confirms a DatePickerDialog. The target is
 * stored as Object and cast in onClick, so the caller must pair each code with the matching target
 * type or the cast throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.IOException;

import app.player.ExoControllerListener;
import util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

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
        // Code 1 has no case of its own and goes to default.
        switch (i) {
            case 0:
                VideoDoubtFragment videoDoubtFragment = (VideoDoubtFragment) obj;
                int defaultMode = VideoDoubtFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(videoDoubtFragment, "this$0");
                // Free-eligible users only get a short toast (duration 0 is Toast.LENGTH_SHORT)
                // and the camera is not opened.
                if (videoDoubtFragment.isEligibleFree()) {
                    Toast.makeText(videoDoubtFragment.context, "You have to purchase the course to post doubts", 0).show();
                    return;
                } else if (AppUtils.hasCameraPermission(videoDoubtFragment.requireActivity())) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // When no app can handle the capture intent, the click does nothing.
                    if (intent.resolveActivity(videoDoubtFragment.requireActivity().getPackageManager()) != null) {
                        File file = null;
                        try {
                            // An IOException leaves file null, so the click ends silently at the
                            // null check below.
                            file = AppUtils.createTempImageFile(videoDoubtFragment.requireContext());
                        } catch (IOException unused) {
                        }
                        if (file != null) {
                            String absolutePath = file.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                            // The path is saved on the fragment before the camera opens, since the
                            // launcher is given only the URI.
                            videoDoubtFragment.imagePath = absolutePath;
                            // The authority is the package name plus ".provider"; FileProvider
                            // throws IllegalArgumentException if no provider with that authority
                            // covers the file.
                            Uri uri = FileProvider.getUriForFile(videoDoubtFragment.requireContext(), videoDoubtFragment.requireActivity().getApplicationContext().getPackageName() + ".provider", file);
                            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         …                        )");
                            ActivityResultLauncher<Uri> launcher = videoDoubtFragment.takePicture;
                            if (launcher != null) {
                                launcher.launch(uri);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("takePicture");
                                throw null;
                            }
                        }
                        return;
                    }
                    return;
                } else {
                    ActivityResultLauncher<String> permissionLauncher = videoDoubtFragment.cameraPermission;
                    if (permissionLauncher != null) {
                        permissionLauncher.launch("android.permission.CAMERA");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                }
            case 2:
                ExoControllerListener.handleClick((ExoControllerListener) obj, view);
                return;
            // Any action value other than 0 and 2 treats target as the dialog.
            default:
                DatePickerDialog dialog = (DatePickerDialog) obj;
                // Vibrates, reports the chosen date to the listener, then closes the dialog, in
                // that order.
                dialog.tryVibrate();
                dialog.notifyOnDateListener();
                dialog.dismiss();
                return;
        }
    }
}
