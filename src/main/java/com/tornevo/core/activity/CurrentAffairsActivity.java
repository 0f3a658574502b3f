package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.listeners.PopUpCallback;
import app.network.ApiClient;
import app.ui.CurrentAffairsFragment;
import billing.CourseCacheCleaner;

import com.examo.android.R;
import com.tornevo.core.model.PopUpModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Current affairs (home tile 6): the tabs of CurrentAffairsFragment (videos, daily, monthly, quiz,
 * PDF, bytes) in cf_fragment_container; daily and monthly pages open over them in R.id.coordinator.
 * The pop-ups of get/popupslider are loaded into the maps below, keyed by a running index.
 */
public final class CurrentAffairsActivity extends CheckoutActivity {
    public ArrayList<PopUpModel> popUps = new ArrayList<>();
    public int popUpCount;
    public final HashMap<Integer, String> titles = new HashMap<>();
    public final HashMap<Integer, String> imageLinks = new HashMap<>();
    public final HashMap<Integer, String> typeFlags = new HashMap<>();
    public final HashMap<Integer, String> urls = new HashMap<>();
    public final HashMap<Integer, String> itemIds = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Current Affairs");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.cf_fragment_container, new CurrentAffairsFragment(), "CurrentAffairsFragment")
                    .commit();
        }
        ApiClient.getInstance().getApi().fetchPopupSliders(-1, userSession.getUserId())
                .enqueue(new PopUpCallback(this, new CourseCacheCleaner(this)));
    }

    /** The server no longer accepts the session: sign out. */
    public void handleUnauthorized() {
        signOut();
    }

    @Override
    public void onBackPressed() {
        // A quiz or page opened over the tabs closes first.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
