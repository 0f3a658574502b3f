package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.ui.StudyMaterialFragment2;
import util.AppUtils;

/**
 * PDF timetable (home tile 28, PDF_TIMETABLE tile): the timetable study material (type 5), shown by
 * StudyMaterialFragment2.
 */
public final class TableActivity extends StudyMaterialActivity {

    @Override
    void showScreen(Bundle savedInstanceState) {
        setContentView(R.layout.activity_table);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The home screens pass the tile's title; the other starters pass none.
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? "Time Table" : title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new StudyMaterialFragment2())
                    .commit();
        }
    }
}
