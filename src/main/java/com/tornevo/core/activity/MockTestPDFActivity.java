package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.ui.StudyMaterialPdfFragment;
import util.AppUtils;

/**
 * Mock test PDFs (home tile 22, MOCK_TEST_PDF tile): the mock test papers (study material type 7),
 * shown by StudyMaterialPdfFragment.
 */
public final class MockTestPDFActivity extends StudyMaterialActivity {

    @Override
    void showScreen(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mock_test_pdf);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The home screens pass the tile's title; the other starters pass none.
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? "Mock Test PDF" : title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new StudyMaterialPdfFragment())
                    .commit();
        }
    }
}
