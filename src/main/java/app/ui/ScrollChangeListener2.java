package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import util.AppUtils;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

/**
 * Kind 1: the scroll of the video course detail screen. Kind 2: the camera result of the video
 * doubt screen, whose photo is scaled down, saved and then cropped (the crop comes back to the
 * fragment's onActivityResult).
 */
public final class ScrollChangeListener2 implements NestedScrollView.OnScrollChangeListener, ActivityResultCallback {
    public final Object host;
    public final int kind;

    public ScrollChangeListener2(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ((VideoCourseDetailFragment) host).onDetailScrolled(scrollY);
    }

    @Override
    public final void onActivityResult(Object taken) {
        VideoDoubtFragment fragment = (VideoDoubtFragment) host;
        if (!(Boolean) taken || AppUtils.isBlank(fragment.imagePath)) {
            Toast.makeText(fragment.requireContext(), "Failed to take a photo", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri source;
        try {
            Bitmap photo = BitmapFactory.decodeFile(fragment.imagePath);
            Bitmap scaled = (Bitmap) VideoDoubtFragment.compressBitmap(fragment, photo, fragment.jpegQuality).getSecond();
            source = fragment.saveBitmap(scaled);
        } catch (Exception e) {
            // Without a saved copy the original file is cropped.
            source = Uri.fromFile(new File(fragment.imagePath));
        }
        CropImage.activity(source).setGuidelines(CropImageView.Guidelines.ON).start(fragment.requireContext(), fragment);
    }
}
