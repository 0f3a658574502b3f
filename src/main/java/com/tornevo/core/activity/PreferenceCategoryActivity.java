/*
 * Loads the app categories through SettingViewModel, shows them as a multiple-choice list with the
 * server's selections checked, and sends the checked ids back on Save. onCreate and saveCategories
 * each show a progress indicator before their request. showCategories and onCategoriesSaved each
 * dismiss it, so they are meant to follow those two requests. The categories field and the list
 * rows share positions, which ties the two together.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.tornevo.core.model.AppCategoryDataModel;
import com.tornevo.core.viewmodel.SettingViewModel;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CheckoutActivity;

/**
 * The exam categories the user follows (get/app_categories): the list marks the ones chosen, and
 * Save sends the ids checked (post/update_user_app_category).
 */
public class PreferenceCategoryActivity extends CheckoutActivity {
    public SettingViewModel settingViewModel;
    public ListView categoryList;
    /**
     * Kept in the same order as the list rows, so row i stands for categories.get(i) in both
     * showCategories and saveCategories.
     */
    public List<AppCategoryDataModel> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference_category);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Preferences");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }
        categoryList = findViewById(R.id.category_list);
        settingViewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        findViewById(R.id.save_button).setOnClickListener(v -> saveCategories());
        showProgress();
        settingViewModel.fetchAppCategories(this);
    }

    /**
     * Replaces categories, rebuilds the adapter from the titles and restores each row's check from
     * isSelected. A null list is treated as empty, which shows the no-data text over an empty
     * list.
     */
    public void showCategories(List<AppCategoryDataModel> list) {
        dismissProgress();
        categories = list == null ? new ArrayList<>() : list;
        ((TextView) findViewById(R.id.no_data_text)).setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        List<String> titles = new ArrayList<>();
        for (AppCategoryDataModel category : categories) {
            titles.add(category.getTitle());
        }
        categoryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, titles));
        // Runs after setAdapter, because setting an adapter resets the list's checked positions.
        for (int i = 0; i < categories.size(); i++) {
            categoryList.setItemChecked(i, categories.get(i).isSelected());
        }
    }

    /** Sends the checked categories as a comma-separated list of ids. */
    public void saveCategories() {
        // Example: with three categories and rows 0 and 2 checked, ids is [id0, id2] and the
        // request sends "id0,id2".
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            if (categoryList.isItemChecked(i)) {
                ids.add(categories.get(i).getId());
            }
        }
        // When nothing is checked, no request is sent and the progress indicator is never shown.
        if (ids.isEmpty()) {
            Toast.makeText(this, "Select at least one category", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        settingViewModel.updateAppCategories(this, String.join(",", ids));
    }

    /**
     * Shows the server's message, then closes the screen.
     */
    public void onCategoriesSaved(String message) {
        dismissProgress();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }
}
