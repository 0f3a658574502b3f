package com.tornevo.core.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;
import com.tornevo.core.viewmodel.FirebaseViewModel;

import app.listeners.CheckoutActivity;
import util.AppUtils;

/**
 * Asks a doubt to a teacher of the course, with the picture the previous screen saved under
 * SAVED_IMAGE_BASE64. A photo doubt is posted directly; a video doubt ("isVideoDoubt") first gets
 * a node in the realtime database, under which a teacher takes it up, and then waits on the timer
 * screen.
 */
public final class CourseLiveDoubtsActivity extends CheckoutActivity {

    public CourseLiveDoubtsViewModel viewModel;
    public FirebaseViewModel firebaseViewModel;
    public boolean postDirectly;
    public String courseId;
    public String title;
    public String description;
    public String imageBase64;
    // Key of the doubt's node in the realtime database (video doubts only).
    public String firebaseNode;

    public EditText titleInput;
    public EditText descriptionInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_live_doubts);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        boolean isVideoDoubt = getIntent().getBooleanExtra("isVideoDoubt", false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(isVideoDoubt ? R.string.video_doubts : R.string.live_doubts);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        viewModel = new ViewModelProvider(this).get(CourseLiveDoubtsViewModel.class);
        firebaseViewModel = new ViewModelProvider(this).get(FirebaseViewModel.class);
        postDirectly = !isVideoDoubt;

        // The doubt belongs to the course open before; "-1" when none is.
        CourseModel course = courseViewModel.getSelectedCourseModel();
        courseId = course != null && !AppUtils.isBlank(course.getId()) ? course.getId() : "-1";

        imageBase64 = prefs.getString("SAVED_IMAGE_BASE64", "");
        ImageView previewImage = findViewById(R.id.preview_image);
        if (!AppUtils.isBlank(imageBase64)) {
            byte[] image = Base64.decode(imageBase64, Base64.DEFAULT);
            previewImage.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
            previewImage.setVisibility(View.VISIBLE);
        }

        titleInput = findViewById(R.id.title);
        descriptionInput = findViewById(R.id.description);
        com.amplifyframework.devmenu.c_2 askListener = new com.amplifyframework.devmenu.c_2(this, 9);
        ((Button) findViewById(R.id.submit)).setOnClickListener(v -> {
            title = titleInput.getText().toString().trim();
            description = descriptionInput.getText().toString().trim();
            askListener.onClick(v);
        });
    }

    /** Called by the view model once the doubt is posted. */
    public void onDoubtPosted() {
        prefs.edit().remove("SAVED_IMAGE_BASE64").apply();
        Toast.makeText(this, "Doubt posted", Toast.LENGTH_SHORT).show();
        if (!postDirectly) {
            Intent intent = new Intent(this, TimerActivity.class);
            intent.putExtra("firebaseNode", firebaseNode);
            startActivity(intent);
        }
        finish();
    }
}
