package com.tornevo.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import app.listeners.CheckoutActivity;

/**
 * Opens a shared link into the app (DynamicLinksViewModel makes them: https://{api host}/{type}?id=
 * {id}) on the screen of the item it names: a course, a test series or a folder course. Any other
 * link, or one without an id, opens the home screen; a user who has not signed in goes through the
 * launcher first.
 */
public class DynamicLinksActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (loginManager.isNewUser()) {
            intent = new Intent(this, SplashActivity.class);
        } else {
            intent = linkIntent(getIntent().getData());
        }
        startActivity(intent);
        finish();
    }

    public Intent linkIntent(Uri link) {
        if (link == null || link.getQueryParameter("id") == null) {
            return new Intent(this, MainActivity.class);
        }
        List<String> segments = link.getPathSegments();
        String type = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        String id = link.getQueryParameter("id");
        Intent intent;
        switch (type) {
            case "courses":
                intent = new Intent(this, SliderCourseActivity.class);
                break;
            case "test-series":
                intent = new Intent(this, SliderTestSeriesActivity.class);
                break;
            case "folder-courses":
                intent = new Intent(this, FolderNewCourseDetailActivity.class);
                break;
            default:
                return new Intent(this, MainActivity.class);
        }
        intent.putExtra("id", id);
        intent.putExtra("is_notification", true);
        return intent;
    }
}
