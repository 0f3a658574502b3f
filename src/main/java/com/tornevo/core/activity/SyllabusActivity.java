package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.ui.StudyMaterialFragment;
import util.AppUtils;

/**
 * Syllabus (home tile 21, SYLLABUS tile): the syllabus study material (type 11), shown by
 * StudyMaterialFragment.
 */
public final class SyllabusActivity extends StudyMaterialActivity {

    @Override
    void showScreen(Bundle savedInstanceState) {
        setContentView(R.layout.activity_syllabus);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The home screens pass the tile's title; the other starters pass none.
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? "Syllabus" : title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new StudyMaterialFragment())
                    .commit();
        }
    }
}
