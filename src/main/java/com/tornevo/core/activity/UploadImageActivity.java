package com.tornevo.core.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.tornevo.core.model.MatchedQuestion;
import com.tornevo.core.viewmodel.InstantDoubtsViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.adapter.InstantDoubtsAdapter;
import app.dispatch.ActivityCallbackDispatcher;
import app.dispatch.CallbackDispatcher;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher3;
import kotlin.Pair;
import timber.log.Timber;

/**
 * Instant doubts: the user takes or picks a photo of a question, crops it and uploads it; the
 * questions matched to it are listed, and a tap opens the answer of one.
 */
public final class UploadImageActivity extends CheckoutActivity implements ActionHost, InstantDoubtsAdapter.OnDoubtClickListener {

    public static final int DEFAULT = 0;

    // JPEG quality of the copies made before cropping, and the largest picture kept (in pixels).
    public final int quality = 70;
    public final double maxPixels = 300000.0;

    public InstantDoubtsViewModel viewModel;
    public InstantDoubtsAdapter adapter;

    public LinearLayout optionsLayout;
    public LinearLayout preview;
    public ImageView previewImage;
    public RecyclerView questionsRecycler;

    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<Uri> takePicture;
    public ActivityResultLauncher<Intent> galleryLauncher;

    // The file the camera is asked to write to, and the one a finished capture is read from.
    public String currentPhotoPath;
    public String takePhotoPath;

    // The cropped picture, and the stream it is uploaded from.
    public Uri imageUri;
    public InputStream imageStream;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Instant Doubts");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        optionsLayout = findViewById(R.id.options_layout);
        preview = findViewById(R.id.preview);
        previewImage = findViewById(R.id.preview_image);
        questionsRecycler = findViewById(R.id.recycler);

        viewModel = new ViewModelProvider(this).get(InstantDoubtsViewModel.class);
        adapter = new InstantDoubtsAdapter(this);
        questionsRecycler.setLayoutManager(new LinearLayoutManager(this));
        questionsRecycler.setAdapter(adapter);

        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(this, "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
            }
        });
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (!granted) {
                Toast.makeText(this, "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show();
            }
        });
        // The capture was written to currentPhotoPath; the result handler reads it as takePhotoPath.
        takePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), taken -> {
            takePhotoPath = currentPhotoPath;
            new ActivityCallbackDispatcher(this, 9).onActivityResult(taken);
        });
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 6));

        ((ImageButton) findViewById(R.id.take_photo)).setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 24));
        ((ImageButton) findViewById(R.id.pick_from_gallery)).setOnClickListener(new ActionClickListener2(this, 28));
        ((Button) findViewById(R.id.upload)).setOnClickListener(new ClickDispatcher3(this, 1));
        ((Button) findViewById(R.id.retry)).setOnClickListener(v -> showOptions());
    }

    /** The cropped picture comes back here (request code 203) and is shown for upload. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK && result != null && result.getUri() != null) {
                imageUri = result.getUri();
                try {
                    imageStream = getContentResolver().openInputStream(imageUri);
                } catch (FileNotFoundException e) {
                    Timber.d("Cropped image: %s", e.getMessage());
                    Toast.makeText(this, "Failed to get the photo", Toast.LENGTH_SHORT).show();
                    return;
                }
                previewImage.setImageURI(imageUri);
                preview.setVisibility(View.VISIBLE);
                optionsLayout.setVisibility(View.GONE);
            }
        }
    }

    /** Called by the view model with the questions matched to the uploaded picture. */
    public void showMatchedQuestions(List<MatchedQuestion> questions) {
        adapter.differ.submitList(questions);
        if (questions.isEmpty()) {
            Toast.makeText(this, "No matching question found", Toast.LENGTH_SHORT).show();
            questionsRecycler.setVisibility(View.GONE);
        } else {
            questionsRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onQuestionClick(MatchedQuestion matchedQuestion) {
        Intent intent = new Intent(this, InstantDoubtsAnswerActivity.class);
        intent.putExtra("question_id", matchedQuestion.getQuestionId());
        intent.putExtra("question", matchedQuestion.getOcrText());
        intent.putExtra("subject", matchedQuestion.getSubject());
        intent.putExtra("chapter", matchedQuestion.getChapter());
        startActivity(intent);
    }

    /** Back to choosing a picture: the previous one and its matches are dropped. */
    private void showOptions() {
        closeImageStream();
        imageUri = null;
        previewImage.setImageDrawable(null);
        preview.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.VISIBLE);
        adapter.differ.submitList(null);
        questionsRecycler.setVisibility(View.GONE);
    }

    private void closeImageStream() {
        if (imageStream != null) {
            try {
                imageStream.close();
            } catch (IOException ignored) {
            }
            imageStream = null;
        }
    }

    @Override
    public void onDestroy() {
        closeImageStream();
        super.onDestroy();
    }

    /** A picked picture scaled down to at most maxPixels, keeping its aspect ratio. */
    public Bitmap prepareBitmap(Bitmap bitmap) {
        return scaleDown(bitmap, maxPixels);
    }

    /** Turns the captured photo upright, following the orientation the camera wrote into the file. */
    public Bitmap fixOrientation(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            int orientation = new ExifInterface(takePhotoPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            Timber.d("fixOrientation: %s", e.getMessage());
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Writes the bitmap as a JPEG file in the app's cache and returns its Uri. */
    public Uri saveBitmap(Bitmap bitmap) throws IOException {
        File file = new File(getCacheDir(), "Compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return Uri.fromFile(file);
    }

    /** Adds the bitmap to the gallery and returns the Uri of the new picture. */
    public Uri saveBitmapToGallery(Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Compressed_" + System.currentTimeMillis(), null);
        if (path == null) {
            throw new IllegalStateException("The picture could not be added to the gallery");
        }
        return Uri.parse(path);
    }

    /**
     * The bitmap as a JPEG at the given quality: the Base64 text of the JPEG and the bitmap decoded
     * back from it.
     */
    public static Pair<String, Bitmap> compressBitmap(UploadImageActivity activity, Bitmap bitmap, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        byte[] jpeg = bytes.toByteArray();
        return new Pair<>(Base64.encodeToString(jpeg, Base64.DEFAULT), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
    }

    /**
     * The bitmap scaled down to at most maxPixels, and the Base64 text of it as a JPEG at the
     * activity's quality.
     */
    public static Pair<Bitmap, String> compressToBase64(UploadImageActivity activity, Bitmap bitmap, double maxPixels) {
        Bitmap scaled = scaleDown(bitmap, maxPixels);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, activity.quality, bytes);
        return new Pair<>(scaled, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
    }

    private static Bitmap scaleDown(Bitmap bitmap, double maxPixels) {
        double pixels = (double) bitmap.getWidth() * bitmap.getHeight();
        if (pixels <= maxPixels) {
            return bitmap;
        }
        // Both sides shrink by the square root of the ratio, so the area ends at or under maxPixels.
        double ratio = Math.sqrt(maxPixels / pixels);
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * ratio), (int) (bitmap.getHeight() * ratio), true);
    }
}
