/*
 * Shows the faculty member passed in the launching intent, filling the toolbar title, name,
 * subject and, when one is set, a picture loaded with Glide.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import util.AppUtils;

import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.tornevo.core.model.FacultyDataModel;

/** One faculty member of a course (extra "faculty"): picture, name and subject. */
public class FacultyActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra is cast to FacultyDataModel, so an extra of another serializable type throws
        // here, while a missing extra gives null.
        FacultyDataModel faculty = (FacultyDataModel) getIntent().getSerializableExtra("faculty");
        // With no faculty there is nothing to show, so the screen closes, and the return skips the
        // view setup that would read the null model.
        if (faculty == null) {
            finish();
            return;
        }
        getSupportActionBar().setTitle(faculty.getName());
        ((TextView) findViewById(R.id.name)).setText(faculty.getName());
        ((TextView) findViewById(R.id.subject)).setText(faculty.getSubject());
        ImageView image = findViewById(R.id.image);
        // A blank image address leaves the image view empty instead of handing Glide nothing to
        // load.
        if (!AppUtils.isBlank(faculty.getImage())) {
            Glide.with(this).load(faculty.getImage()).into(image);
        }
    }
}
