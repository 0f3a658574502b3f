/*
 * Screen for attaching a picture to a doubt. It binds a fixed layout, registers launchers for
 * permissions, taking a photo and a result-returning activity, and wires clicks to listener
 * classes that receive this fragment. onViewCreated reads the "isPurchased" argument to choose a
 * dimmed or normal look, then requests media permission through the first launcher. A cropped
 * image comes back through onActivityResult, which decodes it, shows it and stores it as Base64 in
 * preferences. compressBitmap shrinks a bitmap to about 300000 pixels and returns it with its
 * Base64 JPEG, and saveBitmap writes a bitmap into the media store.
 */
package app.ui;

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
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

import app.binding.FormLayoutBinding;
import app.refresh.FreeClassRefreshListener;
import app.dispatch.CallbackDispatcher;
import app.dispatch.PickImageCallback;
import util.AppUtils;

import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDoubtFragment extends CheckoutFragment2 {
  public static final int DEFAULT_MODE = 0;
  public FormLayoutBinding binding;
  public Uri imageUri;
  public String imagePath;
  public ActivityResultLauncher<String> readStoragePermission;
  public ActivityResultLauncher<String> storagePermission;
  public ActivityResultLauncher<Uri> takePictureLauncher;
  /**
   * Registered with StartActivityForResult, so it launches any Intent and delivers the result to
   * its callback.
   */
  public ActivityResultLauncher<Intent> cropImageLauncher;
  public LinkedHashMap cachedImages = new LinkedHashMap();
  /**
   * JPEG quality in the 0–100 range used by saveBitmap; compressBitmap takes its quality as a
   * parameter instead.
   */
  public final int jpegQuality = 70;
  /**
   * Pixel budget for compressBitmap; area above it is scaled down, area at or below it is left
   * alone.
   */
  public final double maxPixelCount = 300000;
  // The click and result handlers reach the launchers and the JPEG quality under these names.
  public final int quality = jpegQuality;
  /**
   * Set in onViewCreated to the same launchers as storagePermission, takePictureLauncher and
   * cropImageLauncher.
   */
  public ActivityResultLauncher<String> cameraPermission;
  public ActivityResultLauncher<Uri> takePicture;
  public ActivityResultLauncher<Intent> galleryLauncher;
  /**
   * Raw "isPurchased" argument; stays null when the argument is missing.
   */
  public String purchaseStatus;


  /**
   * Static but needs a fragment instance for its pixel budget. Scaling keeps the aspect ratio. For
   * example, 1000×1000 is 1,000,000 pixels; the factor is sqrt(0.3) ≈ 0.5477, giving 547×547 =
   * 299,209, which is under the budget because of truncation.
   */
  public static Pair compressBitmap(VideoDoubtFragment fragment, Bitmap bitmap, int quality) {
    var stream = new ByteArrayOutputStream();
    double originalWidth = bitmap.getWidth();
    double originalHeight = bitmap.getHeight();
    double currentPixelCount = originalWidth * originalHeight;
    double maxPixelCount = fragment.maxPixelCount;

    // At exactly the budget no scaling happens; only larger areas are shrunk.
    if (currentPixelCount > maxPixelCount) {
      double scaleFactor = Math.sqrt(maxPixelCount / currentPixelCount);
      int newWidth = (int) (originalWidth * scaleFactor);
      int newHeight = (int) (originalHeight * scaleFactor);
      Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
      scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
      // The scaled bitmap is returned, so the caller gets the same image that was encoded.
      bitmap = scaledBitmap;
    } else {
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    if ((Object) stream instanceof FileOutputStream) {
      try {
        stream.close();
      } catch (IOException e) {
        throw sneakyThrow(e);
      }
    }

    byte[] byteArray = stream.toByteArray();
    // Base64.DEFAULT inserts line breaks into long output, so the string is multi-line.
    String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
    // The first value is the Base64 text and the second is the bitmap it encodes.
    return new Pair(encodedImage, bitmap);
  }

  /**
   * insertImage stores the given bitmap as a new media store entry titled "Compressed_" plus the
   * current milliseconds, and returns its URI as a string, which is parsed back into a Uri.
   */
  public Uri saveBitmap(Bitmap bitmap) {
    var imageByteArray = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, imageByteArray);

    Uri path = Uri.parse(
      MediaStore.Images.Media.insertImage(
        requireActivity().getContentResolver(),
        bitmap,
        "Compressed_" + System.currentTimeMillis(),
        null
      ).toString()
    );
    Intrinsics.checkNotNullExpressionValue(path, "parse(path.toString())");
    return path;
  }

  @Override
  public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    super.onActivityResult(requestCode, responseCode, intent);
    // Only request code 203 is handled, and its result is read with CropImage.getActivityResult.
    if (requestCode == 203) {
      CropImage.ActivityResult result = CropImage.getActivityResult(intent);
      // -1 is Activity.RESULT_OK; only then is the cropped image read.
      if (responseCode == -1) {
        binding.captionText.setVisibility(View.VISIBLE);
        binding.rightLayout.setVisibility(View.GONE);
        InputStream inputStream;
        try {
          // A missing file is rethrown unchecked rather than handled.
          inputStream = requireActivity().getContentResolver().openInputStream(result.getUri());
        } catch (FileNotFoundException e) {
          throw sneakyThrow(e);
        }
        // decodeStream returns null if the data cannot be decoded, and that null flows into the
        // preview and the Base64 conversion.
        Bitmap compressImg = BitmapFactory.decodeStream(inputStream);
        try {
          if (inputStream != null) {
            inputStream.close();
          }
        } catch (IOException ignored) {}
        ((ImageView) binding.secondaryButton).setImageBitmap(compressImg);
        String base64String = AppUtils.bitmapToBase64(compressImg);
        // apply writes asynchronously; a newer image replaces the value under the same key.
        preferences.edit().putString("SAVED_IMAGE_BASE64", base64String).apply();
      } else {
        if (responseCode == 204) {
          Objects.requireNonNull(result);
        }
      }
    }
  }

  /**
   * The layout is inflated with the fragment's own inflater and no parent; the inflater parameter
   * is only null-checked. Each lookup runs only if the one before it found its view, and id is
   * updated first so the exception names the first missing one.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    var view = getLayoutInflater().inflate(com.examo.android.R.layout.fragment_video_doubt, null, false);
    int id = com.examo.android.R.id.bottom_layout;
    LinearLayout bottomLayout = ViewBindings.findChildViewById(view, com.examo.android.R.id.bottom_layout);
    if (bottomLayout != null) {
      id = com.examo.android.R.id.how_to;
      TextView howTo = ViewBindings.findChildViewById(view, com.examo.android.R.id.how_to);
      if (howTo != null) {
        id = com.examo.android.R.id.layout;
        LinearLayout layoutView = ViewBindings.findChildViewById(view, com.examo.android.R.id.layout);
        if (layoutView != null) {
          id = com.examo.android.R.id.lock;
          ImageView lockIcon = ViewBindings.findChildViewById(view, com.examo.android.R.id.lock);
          if (lockIcon != null) {
            id = com.examo.android.R.id.my_doubts;
            Button myDoubtsButton = ViewBindings.findChildViewById(view, com.examo.android.R.id.my_doubts);
            if (myDoubtsButton != null) {
              id = com.examo.android.R.id.options_layout;
              LinearLayout optionsLayout = ViewBindings.findChildViewById(view, com.examo.android.R.id.options_layout);
              if (optionsLayout != null) {
                id = com.examo.android.R.id.pick_from_gallery;
                ImageButton pickFromGalleryButton = ViewBindings.findChildViewById(view, com.examo.android.R.id.pick_from_gallery);
                if (pickFromGalleryButton != null) {
                  id = com.examo.android.R.id.preview;
                  RelativeLayout previewLayout = ViewBindings.findChildViewById(view, com.examo.android.R.id.preview);
                  if (previewLayout != null) {
                    id = com.examo.android.R.id.preview_image;
                    ImageView previewImage = ViewBindings.findChildViewById(view, com.examo.android.R.id.preview_image);
                    if (previewImage != null) {
                      id = com.examo.android.R.id.retry;
                      Button retryButton = ViewBindings.findChildViewById(view, com.examo.android.R.id.retry);
                      if (retryButton != null) {
                        id = com.examo.android.R.id.take_photo;
                        ImageButton takePhotoButton = ViewBindings.findChildViewById(view, com.examo.android.R.id.take_photo);
                        if (takePhotoButton != null) {
                          id = com.examo.android.R.id.upload;
                          Button uploadButton = ViewBindings.findChildViewById(view, com.examo.android.R.id.upload);
                          if (uploadButton != null) {
                            binding = new FormLayoutBinding(
                              (RelativeLayout) view,
                              bottomLayout,
                              howTo,
                              layoutView,
                              lockIcon,
                              myDoubtsButton,
                              optionsLayout,
                              pickFromGalleryButton,
                              previewLayout,
                              previewImage,
                              retryButton,
                              takePhotoButton,
                              uploadButton
                            );
                            // Reached only when all twelve child views were found.
                            Intrinsics.checkNotNullExpressionValue((RelativeLayout) view, "binding.root");
                            return (RelativeLayout) view;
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
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // requireArguments throws when the fragment has no arguments; that is swallowed, leaving
    // purchaseStatus null, so the normal, non-dimmed look is used.
    try {
      purchaseStatus = requireArguments().getString("isPurchased");
    } catch (Exception ignored) {}
    // When eligible, the avatar shows and the container is drawn at 60% opacity; otherwise it is
    // hidden and fully opaque.
    if (isEligibleFree()) {
      binding.avatarImage.setVisibility(View.VISIBLE);
      binding.containerLayout.setAlpha(0.6f);
    } else {
      binding.avatarImage.setVisibility(View.GONE);
      binding.containerLayout.setAlpha(1.0f);
    }
    // Each launcher is registered here with a callback object built from this fragment and a
    // selector number; the callback classes decide the behaviour.
    ActivityResultLauncher readStorageLauncher = registerForActivityResult(
      new ActivityResultContracts.RequestPermission(), new PickImageCallback(this, 27)
    );
    Intrinsics.checkNotNullExpressionValue(readStorageLauncher, "registerForActivityResul\u2026          }\n            }");
    readStoragePermission = readStorageLauncher;
    ActivityResultLauncher storageLauncher = registerForActivityResult(
      new ActivityResultContracts.RequestPermission(), new FreeClassRefreshListener(this, 27)
    );
    Intrinsics.checkNotNullExpressionValue(storageLauncher, "registerForActivityResul\u2026          }\n            }");
    storagePermission = storageLauncher;
    ActivityResultLauncher takePhotoLauncher = registerForActivityResult(
      new ActivityResultContracts.TakePicture(), new ScrollChangeListener2(this, 2)
    );
    Intrinsics.checkNotNullExpressionValue(takePhotoLauncher, "registerForActivityResul\u2026)\n            }\n        }");
    takePictureLauncher = takePhotoLauncher;
    ActivityResultLauncher cropLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 19)
    );
    Intrinsics.checkNotNullExpressionValue(cropLauncher, "registerForActivityResul\u2026          }\n            }");
    cropImageLauncher = cropLauncher;
    // Aliases share the same launcher objects, so launching either name starts the same request.
    cameraPermission = storagePermission;
    takePicture = takePictureLauncher;
    galleryLauncher = cropImageLauncher;
    ActivityResultLauncher<String> permissionLauncher = readStoragePermission;
    // Guards against an unset launcher before permission is requested.
    if (permissionLauncher == null) {
      Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
      throw null;
    } else {
      // Permission is requested each time the view is created, before the click listeners are
      // attached.
      AppUtils.requestMediaPermission(permissionLauncher);
      binding.titleText.setOnClickListener(new ViewSwitchClickListener(this, 0));
      binding.primaryButton.setOnClickListener(new DoubtsClickListener(this, 0));
      binding.inputFieldA.setOnClickListener(new ClickActionListener(this, 0));
      binding.dividerView.setOnClickListener(new FragmentActionClickListener(this, 3));
      binding.inputFieldB.setOnClickListener(new ViewSwitchClickListener(this, 1));
      binding.inputFieldC.setOnClickListener(new DoubtsClickListener(this, 1));
    }
  }

  /**
   * True only when the argument is exactly "0"; null, blank or any other value, such as "1", gives
   * false.
   */
  public boolean isEligibleFree() {
    return !AppUtils.isBlank(purchaseStatus) && Intrinsics.areEqual(purchaseStatus, "0");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops cached entries along with the view so they do not outlive it.
    cachedImages.clear();
  }

  /**
   * The framework recreates fragments through a public no-argument constructor.
   */
  public VideoDoubtFragment() {}

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The unchecked cast lets a checked exception pass callers that do not declare it, and the
    // RuntimeException return type lets call sites write throw.
    throw (T) throwable;
  }
}
