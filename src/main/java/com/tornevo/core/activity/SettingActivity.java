package com.tornevo.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.listeners.CheckoutActivity;
import app.listeners.ViewClickDispatcher;
import app.ui.GeneralFragment;
import util.AppUtils;

/**
 * Settings: the account details screen (GeneralFragment, which opens the password, profile,
 * Aadhaar, referral and developer screens); with the "showPassword" extra it goes straight to the
 * password change. Tapping the app version seven times asks for the developer PIN that unlocks
 * screenshots for a while (ViewClickDispatcher kind 24).
 */
public class SettingActivity extends CheckoutActivity {
    // The app preferences, under the name the developer-PIN dialog writes them by.
    public SharedPreferences preferences;
    // Taps on the app version; the seventh fetches the PIN.
    public int screenshotClicks = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        preferences = sharedPreferences;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Settings");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }
        TextView appVersion = findViewById(R.id.app_version);
        appVersion.setText("Version " + AppUtils.getAppVersionCode(this));
        appVersion.setOnClickListener(new ViewClickDispatcher(this, 24));
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putInt("container", R.id.settings_container);
            arguments.putBoolean("showPassword", getIntent().getBooleanExtra("showPassword", false));
            GeneralFragment fragment = new GeneralFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.settings_container, fragment, "GeneralFragment").commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The password change that the main menu opens straight away is left as the toolbar arrow
        // leaves it; screens opened inside the settings go back to the account details first.
        if (getIntent().getBooleanExtra("showPassword", false)) {
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
