package com.tornevo.core.activity;

import android.os.Bundle;

import com.examo.android.R;

import app.binding.NavigationBinding;
import app.listeners.CheckoutActivity;
import app.ui.NavigationLiveClassFragment;
import util.AppUtils;

/**
 * Featured live classes (home tile 3): hosts the live class list of NavigationLiveClassFragment
 * under a toolbar.
 */
public final class NavigationLiveClassActivity extends CheckoutActivity {
    public NavigationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? "Featured Classes" : title);
        if (savedInstanceState == null) {
            // The heading is in the toolbar, so the fragment gets none.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, new NavigationLiveClassFragment(null))
                    .commit();
        }
    }
}
