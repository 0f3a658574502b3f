/*
 * Lets the user supply one photo through the camera, picker or crop results, shows it in a preview
 * and stores it as Base64 in preferences under SAVED_IMAGE_BASE64. onCreateView builds the view
 * binding by hand, and onViewCreated then registers four ActivityResult launchers and binds the
 * buttons. The permission launchers reopen AppUtils.imagePickerDialog once granted, handing it the
 * same launchers. Each successful result path decodes a Bitmap, swaps the options layout for the
 * preview and writes the encoded image. A purchase flag from the arguments decides whether the
 * layout is dimmed and locked.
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
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.StudyMaterialBinding;
import util.AppUtils;

import com.examo.android.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Objects;
import kotlin.Pair;
import androidx.viewbinding.ViewBindings;

public final class PhotoUploadFragment2 extends CheckoutFragment2 {
    /**
     * Set only in onCreateView. onViewCreated and every click and result handler read it, so they
     * rely on onCreateView having completed.
     */
    public StudyMaterialBinding binding;
    /**
     * The permission callbacks read these four fields when they fire, not when they are
     * registered, so they also see launchers registered after them.
     */
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<Intent> cameraCapture;
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<Uri> galleryPicker;
    /**
     * Read by the cameraCapture callback when the result carries no data Uri. Any failure there is
     * caught and leaves the options layout showing.
     */
    public Uri imageUri;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Emptied in onDestroyView so entries do not outlive the view.
     */
    public LinkedHashMap cache = new LinkedHashMap();
    public final int quality = 70;     // Image Quality of Compression
    public final double maxPixels = 300000.0; // 300k pixels
    /**
     * Set by the cameraCapture callback to the MediaStore Uri string returned by
     * saveBitmapToGallery.
     */
    public String imagePath;
    // The click and result handlers reach the camera file path and the launchers under these names.
    public String takePhotoPath;
    public ActivityResultLauncher<Uri> takePicture;
    public ActivityResultLauncher<Intent> galleryLauncher;
    /**
     * String flag read from the fragment arguments. Only the exact value "0" counts as not
     * purchased; see isNotPurchased.
     */
    public String isPurchased;

    /**
     * Applies the purchase lock, registers the permission, picture and capture launchers, asks for
     * media permission once, then binds the four buttons.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle makes requireArguments throw IllegalStateException. The empty
        // catch keeps isPurchased null and setup continues.
        try {
            this.isPurchased = requireArguments().getString("isPurchased");
        } catch (Exception object) { }

        // A not-purchased item keeps everything visible but shows the lock icon and dims the
        // layout to 60% opacity.
        if (isNotPurchased()) {
            binding.lock.setVisibility(View.VISIBLE);
            binding.layout.setAlpha(0.6f);
        } else {
            binding.lock.setVisibility(View.GONE);
            binding.layout.setAlpha(1f);
        }

        // Both permission callbacks behave the same way. On grant they open the picker dialog with
        // all four launchers, and on denial they only show a toast pointing to settings.
        this.readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object isGranted) {
                boolean gnt = (boolean) isGranted;
                if (gnt) {
                    AppUtils.imagePickerDialog(
                            (Activity) getContext(),
                            cameraPermission,
                            cameraCapture,
                            readStoragePermission,
                            galleryPicker, false);
                } else {
                    Toast.makeText(getContext(), "Please Allow Permissions From Settings", Toast.LENGTH_SHORT).show();
                }
            }
        });

        this.cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object isGranted) {
                boolean gnt = (boolean) isGranted;
                if (gnt) {
                    AppUtils.imagePickerDialog(
                            (Activity) getContext(),
                            cameraPermission,
                            cameraCapture,
                            readStoragePermission,
                            galleryPicker, false);
                } else {
                    Toast.makeText(getContext(), "Please Allow Permissions From Settings", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The result is only used when it is a Uri: the image is decoded from it, previewed and
        // stored. Any failure is swallowed, leaving the options layout in place.
        this.galleryPicker = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                if (result instanceof Uri) {
                    try {
                        Bitmap bit = BitmapFactory.decodeStream(requireActivity().getContentResolver().openInputStream((Uri) result));
                        binding.preview.setVisibility(View.VISIBLE);
                        binding.optionsLayout.setVisibility(View.GONE);
                        ((ImageView) binding.previewImage).setImageBitmap(bit);
                        preferences.edit().putString("SAVED_IMAGE_BASE64",
                                        AppUtils.bitmapToBase64(bit))
                                .apply();
                    } catch (Exception e) { }
                }
            }
        });

        // Activity result for camera
        this.cameraCapture = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                // A picked photo's Uri comes in the result's data; a camera result carries none, and
                // the photo is read back from imageUri, set before the capture intent is launched.
                if (result instanceof ActivityResult && ((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
                    try {
                        if (((ActivityResult) result).getData() != null && ((ActivityResult) result).getData().getData() != null) {
                            imageUri = ((ActivityResult) result).getData().getData();
                        }
                        Bitmap pickedImage;
                        // try-with-resources closes the content stream even if decoding fails.
                        // decodeStream returns null for unreadable data, and a null bitmap then
                        // fails in saveBitmapToGallery, ending in the catch.
                        try (InputStream in = requireActivity().getContentResolver().openInputStream(imageUri)) {
                            pickedImage = BitmapFactory.decodeStream(in);
                        }
                        // The photo is copied into MediaStore before the preview is shown. If that
                        // insert fails, the catch skips both the preview and the preference write.
                        imagePath = saveBitmapToGallery(pickedImage).toString();

                        binding.preview.setVisibility(View.VISIBLE);
                        binding.optionsLayout.setVisibility(View.GONE);
                        ((ImageView) binding.previewImage).setImageBitmap(pickedImage);
                        preferences.edit().putString("SAVED_IMAGE_BASE64",
                                        AppUtils.bitmapToBase64(pickedImage))
                                .apply();
                    } catch (Exception e) { }
                }
            }
        });

        // These aliases point at the same launcher objects, so code using either name drives the
        // same callbacks.
        takePicture = galleryPicker;
        galleryLauncher = cameraCapture;
        // Requesting Read Media Permission
        AppUtils.requestMediaPermission(this.readStoragePermission);
        binding.takePhoto.setOnClickListener(v -> {
            AppUtils.imagePickerDialog(
                    (Activity) getContext(),
                    cameraPermission,
                    cameraCapture,
                    readStoragePermission,
                    galleryPicker, false);
        });
        // Gallery goes through the media permission first. Its grant callback opens the same
        // picker dialog that the camera button opens directly.
        binding.pickFromGallery.setOnClickListener(
                v -> AppUtils.requestMediaPermission(readStoragePermission));

        // Retry only swaps the preview back for the options. The stored Base64 string stays until
        // a new image replaces it.
        binding.retry.setOnClickListener(v -> {
            binding.preview.setVisibility(View.GONE);
            binding.optionsLayout.setVisibility(View.VISIBLE);
        });
        // Upload only pops the back stack; the image already sits in preferences under
        // SAVED_IMAGE_BASE64.
        binding.upload.setOnClickListener(
                v -> requireActivity().getSupportFragmentManager().popBackStack());
    }

    /**
     * Encodes the bitmap as JPEG at the given quality and returns the Base64 text together with
     * the bitmap that was encoded. It first downscales so that width times height stays within the
     * fragment's maxPixels, and the fragment argument supplies only that limit.
     */
    public static Pair compressToBase64(PhotoUploadFragment2 photoUploadFragment,
                                          Bitmap bitmap, int quality) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            Bitmap compressedBitmap = bitmap;
            // Compression processing ...
            double width = bitmap.getWidth();
            double height = bitmap.getHeight();
            double totalPixels = width * height;
            double maxPixels = photoUploadFragment.maxPixels;

            if (totalPixels > maxPixels) {
                // Calculate the scale to keep the total pixels within the limit
                double scale = Math.sqrt(maxPixels / totalPixels);
                // The int casts truncate, so the result lands at or just under the limit.
                int newWidth = (int) (width * scale);
                int newHeight = (int) (height * scale);

                // Resizing the bitmap
                compressedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality,
                        byteArrayOutputStream);
            } else {
                // Proceed with compression without resizing
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality,
                        byteArrayOutputStream);
            }

            if ((Object) byteArrayOutputStream instanceof FileOutputStream) {
                byteArrayOutputStream.close();
            }

            byte[] imgByteArray = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks every 76 characters and ends the text with a
            // newline.
            String encodedString = Base64.encodeToString(imgByteArray, Base64.DEFAULT);

            // Without a resize, the second value is the same Bitmap object that was passed in.
            return new Pair<>(encodedString, compressedBitmap);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Inserts the bitmap into the shared MediaStore images collection under the title Compressed_
     * plus a millisecond timestamp, and returns its content Uri. insertImage returns null on
     * failure, and the toString call then throws NullPointerException to the caller.
     */
    public final Uri saveBitmapToGallery(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        String path = MediaStore.Images.Media.insertImage(requireActivity().getContentResolver(),
                bitmap, "Compressed_" + System.currentTimeMillis(), null);
        Uri photoImg = Uri.parse(path.toString());
        return photoImg;
    }

    /**
     * Inflates the layout without a parent and looks up each required child in turn. id always
     * names the view being looked for, so when one is missing the nested checks fall through to
     * the exception, which names that resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_live_doubts, null, false);
        int id = R.id.bottom_layout;
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout);
        if (bottomLayout != null) {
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
                                                // The root is cast to RelativeLayout, so the
                                                // layout's top element must be one.
                                                this.binding = new StudyMaterialBinding((RelativeLayout) view, bottomLayout,
                                                        layout, lock, optionsLayout, pickFromGallery, preview,
                                                        previewImage, retry, takePhoto, upload);
                                                return binding.getRoot();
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
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * True only for the exact string "0" after the blank check. Any other value, including "1" or
     * "0" with surrounding spaces, is treated as purchased.
     */
    public final boolean isNotPurchased() {
        return !AppUtils.isBlank(this.isPurchased) && this.isPurchased.equals("0");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    /**
     * Only results with request code 203 are handled, and they are read as CropImage results. On
     * RESULT_OK the cropped file is decoded, previewed and stored like the other sources.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == 203) {
                // getActivityResult is called before the result code is checked, so it also runs
                // for cancelled results.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                if (resultCode == Activity.RESULT_OK) {
                    binding.preview.setVisibility(View.VISIBLE);
                    binding.optionsLayout.setVisibility(View.GONE);
                    Uri resultUri = result.getUri();
                    Bitmap bitmapImage;
                    try (InputStream in = requireActivity().getContentResolver().openInputStream(resultUri)) {
                        bitmapImage = BitmapFactory.decodeStream(in);
                    }
                    ((ImageView) binding.previewImage).setImageBitmap(bitmapImage);
                    preferences.edit().putString("SAVED_IMAGE_BASE64",
                                    AppUtils.bitmapToBase64(bitmapImage))
                            .apply();
                } else if (resultCode == 204) {
                    // For result code 204 the crop result must be non-null. requireNonNull throws
                    // otherwise, and nothing else is done with it.
                    Objects.requireNonNull(result);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception unchanged, including checked ones, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
