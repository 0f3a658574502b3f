package com.tornevo.core.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.PopUpCallback;
import app.network.ApiClient;
import app.ui.CurrentAffairsFragment;
import billing.CourseCacheCleaner;
import util.AppUtils;

import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.tornevo.core.model.PopUpModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Current affairs (home tile 6): the tabs of CurrentAffairsFragment (videos, daily, monthly, quiz,
 * PDF, bytes) in cf_fragment_container; daily and monthly pages open over them in R.id.coordinator.
 * The pop-ups of get/popupslider are loaded into the maps below, keyed by a running index.
 */
public final class CurrentAffairsActivity extends StudyMaterialActivity {
    public ArrayList<PopUpModel> popUps = new ArrayList<>();
    public int popUpCount;
    public final HashMap<Integer, String> titles = new HashMap<>();
    public final HashMap<Integer, String> imageLinks = new HashMap<>();
    public final HashMap<Integer, String> typeFlags = new HashMap<>();
    public final HashMap<Integer, String> urls = new HashMap<>();
    public final HashMap<Integer, String> itemIds = new HashMap<>();

    @Override
    void showScreen(Bundle savedInstanceState) {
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

    /**
     * Shows one stored pop-up, picked at random, when it has a title and an image. A tap on it
     * opens what its type flag names: 1 the course slider, 2 the test series slider, 3 the YouTube
     * player, 4 the courses; the close icon only dismisses it.
     */
    public void showPopUp() {
        if (popUpCount == 0 || isFinishing()) {
            return;
        }
        final int index = new Random().nextInt(popUpCount);
        String title = titles.get(index);
        String imageLink = imageLinks.get(index);
        if (AppUtils.isBlank(title) || AppUtils.isBlank(imageLink)) {
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_pop_up);
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        Glide.with(this).load(imageLink).into((ImageView) dialog.findViewById(R.id.image));
        dialog.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.layout).setOnClickListener(v -> {
            dialog.dismiss();
            openPopUp(index);
        });
        dialog.show();
    }

    public void openPopUp(int index) {
        String typeFlag = typeFlags.get(index);
        Intent intent;
        switch (Integer.parseInt(typeFlag)) {
            case 1:
                intent = new Intent(this, SliderCourseActivity.class);
                intent.putExtra("type", typeFlag);
                intent.putExtra("id", itemIds.get(index));
                intent.putExtra("url", urls.get(index));
                intent.putExtra("is_notification", false);
                break;
            case 2:
                intent = new Intent(this, SliderTestSeriesActivity.class);
                intent.putExtra("type", typeFlag);
                intent.putExtra("id", itemIds.get(index));
                intent.putExtra("is_notification", false);
                break;
            case 3:
                intent = new Intent(this, YoutubePlayerActivity.class);
                intent.putExtra("title", titles.get(index));
                intent.putExtra("url", urls.get(index));
                intent.putExtra("is_notification", false);
                intent.putExtra("is_slider", true);
                break;
            case 4:
                intent = new Intent(this, CourseActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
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
