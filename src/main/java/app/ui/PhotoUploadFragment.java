/*
 * Hosts a screen where the user takes or picks a photo, crops it and sees a preview, with the
 * controls dimmed and a lock shown when the "isPurchased" argument is "0". onCreateView inflates
 * the layout and builds the binding. onViewCreated then uses that binding to set the lock state,
 * register the permission, camera and gallery launchers, and attach click listeners that each
 * receive this fragment. A crop result arriving in onActivityResult swaps the option buttons for
 * the preview and stores the image as Base64 in shared preferences. compressToBase64 caps a
 * bitmap's pixel area before JPEG and Base64 encoding, and saveBitmap writes a bitmap into the
 * media store.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.examo.android.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Objects;

import app.binding.ChartTransformer;
import app.clicks.RetryClickListener;
import app.dispatch.CameraPermissionCallback;
import app.dispatch.PermissionResultCallback;
import app.dispatch.TakePictureCallback;
import app.listeners.PickGalleryClickListener;
import app.listeners.TakePhotoClickListener;
import app.listeners.UploadClickListener;
import app.refresh.FreeClassRefreshListener;
import util.AppUtils;
import kotlin.Pair;
import androidx.viewbinding.ViewBindings;

/**
 * Lets the user take or pick a photo and crop it, showing a preview of the result.
 */
public final class PhotoUploadFragment extends CheckoutFragment2 {

    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_FLAG2 = 0;

    /**
     * onDestroyView empties this map, so its entries do not outlive the fragment's view.
     */
    public LinkedHashMap cache = new LinkedHashMap<>();
    /**
     * JPEG quality on the 0 to 100 scale, used by saveBitmap; compressToBase64 takes its quality
     * as a parameter instead.
     */
    public final int compressQuality = 70;
    /**
     * Upper bound on width times height in compressToBase64; larger bitmaps are scaled down to
     * about this many pixels while keeping their aspect ratio.
     */
    public final double maxPixelArea = 300000.0;
    /**
     * Holds the views found in onCreateView and stays null until that method succeeds, so nothing
     * may use it earlier.
     */
    public ChartTransformer binding;

    /**
     * Raw "isPurchased" argument, read in onViewCreated and tested by isNotPurchased.
     */
    public String purchasedFlag;

    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<Uri> takePicture;
    public ActivityResultLauncher<Intent> pickImage;
    // The gallery pick launcher as the click handlers name it.
    public ActivityResultLauncher<Intent> galleryLauncher;

    public String imagePath;
    public Uri photoUri;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root gets no container layout params,
        // and the root must be a RelativeLayout for the cast further down.
        View view = getLayoutInflater().inflate(R.layout.fragment_course_instant_doubts, null, false);
        // Tracks the view currently being looked up, for the error message
        int id = R.id.bottom_layout;
        // Each required view is looked up in turn, and id is advanced before each lookup, so a
        // failure names the first absent ID; bottom_layout is only checked, not kept.
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout) != null) {
            id = R.id.layout;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout);
            if (layout != null) {
                id = R.id.lock;
                ImageView lock = (ImageView) ViewBindings.findChildViewById(view, R.id.lock);
                if (lock != null) {
                    id = R.id.options_layout;
                    LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.options_layout);
                    if (optionsLayout != null) {
                        id = R.id.pick_from_gallery;
                        ImageButton pickFromGallery = (ImageButton) ViewBindings.findChildViewById(view, R.id.pick_from_gallery);
                        if (pickFromGallery != null) {
                            id = R.id.preview;
                            RelativeLayout preview = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.preview);
                            if (preview != null) {
                                id = R.id.preview_image;
                                ImageView previewImage = (ImageView) ViewBindings.findChildViewById(view, R.id.preview_image);
                                if (previewImage != null) {
                                    id = R.id.retry;
                                    Button retry = (Button) ViewBindings.findChildViewById(view, R.id.retry);
                                    if (retry != null) {
                                        id = R.id.take_photo;
                                        ImageButton takePhoto = (ImageButton) ViewBindings.findChildViewById(view, R.id.take_photo);
                                        if (takePhoto != null) {
                                            id = R.id.upload;
                                            Button upload = (Button) ViewBindings.findChildViewById(view, R.id.upload);
                                            if (upload != null) {
                                                RelativeLayout root = (RelativeLayout) view;
                                                // Reached only when all ten lookups succeed; the
                                                // binding keeps each view so later code need not
                                                // search the tree again.
                                                binding = new ChartTransformer(root, layout, lock, optionsLayout,
                                                        pickFromGallery, preview, previewImage, retry, takePhoto, upload);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // For example, if retry is missing, id is still R.id.retry here and its full resource name
        // appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws if the fragment was created without arguments; a missing key
        // leaves the flag null.
        purchasedFlag = requireArguments().getString("isPurchased");

        // The locked state shows the lock icon and fades the content to 60% opacity, and the else
        // branch restores both, so either path sets both properties.
        if (isNotPurchased()) {
            ((ImageView) binding.lock).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.layout).setAlpha(0.6f);
        } else {
            ((ImageView) binding.lock).setVisibility(View.GONE);
            ((LinearLayout) binding.layout).setAlpha(1.0f);
        }

        // Register activity result launchers
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 13));
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(this, 11));
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), new TakePictureCallback(this, 14));
        pickImage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FreeClassRefreshListener(this, 13));
        // This is an alias, not a second registration: both fields point to one launcher, so
        // results from either reach the same callback.
        galleryLauncher = pickImage;

        // Request read storage permission initially
        AppUtils.requestMediaPermission(readStoragePermission);

        // UI button listeners
        ((ImageButton) binding.takePhoto).setOnClickListener(new TakePhotoClickListener(this, 17));
        ((ImageButton) binding.pickFromGallery).setOnClickListener(new PickGalleryClickListener(this, 19));
        ((Button) binding.retry).setOnClickListener(new RetryClickListener(this, 13));
        ((Button) binding.upload).setOnClickListener(new UploadClickListener(this, 15));
    }

    /**
     * True only for the exact string "0"; any other value, such as "1", counts as purchased and
     * shows the unlocked layout.
     */
    public boolean isNotPurchased() {
        return !AppUtils.isBlank(purchasedFlag) && Objects.equals(purchasedFlag, "0");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the cropper's request code is handled; other requests reach only the superclass.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(intent);
            // Any result code other than OK or the cropper's error code, such as a cancel, leaves
            // the screen unchanged.
            if (resultCode == Activity.RESULT_OK) {
                ((RelativeLayout) binding.preview).setVisibility(View.VISIBLE);
                ((LinearLayout) binding.optionsLayout).setVisibility(View.GONE);
                Bitmap cropped;
                // Try-with-resources closes the stream once decoding ends.
                try (InputStream in = requireActivity().getContentResolver().openInputStream(result.getUri())) {
                    cropped = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    // Rethrown unchecked, because this override cannot declare IOException.
                    throw sneakyThrow(e);
                }
                ((ImageView) binding.previewImage).setImageBitmap(cropped);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                sharedPreferences.edit().putString("SAVED_IMAGE_BASE64", AppUtils.bitmapToBase64(cropped)).apply();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The error branch only checks that the cropper returned a result object and does
                // nothing else with it.
                Objects.requireNonNull(result);
            }
        }
    }

    public Uri saveBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, bytes);
        // The title carries the current time in milliseconds so repeated saves get distinct names,
        // and the returned string is parsed as the image's URI.
        String path = MediaStore.Images.Media.insertImage(requireActivity().getContentResolver(), bitmap, "Compressed_" + System.currentTimeMillis(), null);
        return Uri.parse(path.toString());
    }

    /**
     * Uses the fragment only for maxPixelArea, and returns the Base64 text with the bitmap that
     * was encoded, which is a new scaled copy when the input was too large.
     */
    public static Pair<String, Bitmap> compressToBase64(PhotoUploadFragment fragment, Bitmap bitmap, int quality) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        double pixelImageArea = (double) bitmap.getWidth() * bitmap.getHeight();
        if (pixelImageArea > fragment.maxPixelArea) {
            // Scaling both sides by the square root of the area ratio scales the area by the ratio
            // itself: 1000x600 is 600000 pixels, the ratio is sqrt(0.5) ≈ 0.7071, giving 707x424 =
            // 299768, and truncating to int keeps the result at or below the limit.
            double ratio = Math.sqrt(fragment.maxPixelArea / pixelImageArea);
            int updatedWidth = (int) (bitmap.getWidth() * ratio);
            int updatedHeight = (int) (bitmap.getHeight() * ratio);
            bitmap = Bitmap.createScaledBitmap(bitmap, updatedWidth, updatedHeight, true);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        }
        // Closing a ByteArrayOutputStream has no effect, so its bytes stay readable afterwards.
        byteArrayOutputStream.close();
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT inserts line breaks, so the resulting string contains newlines.
        String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        return new Pair<>(base64, bitmap);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cache.clear();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original exception is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
