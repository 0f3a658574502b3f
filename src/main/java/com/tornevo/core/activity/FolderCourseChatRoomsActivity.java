package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.listeners.CheckoutActivity;
import app.ui.ChatRoomsFragment;

/**
 * The chat rooms of the selected course; "isFolder" tells a folder course from a plain one.
 */
public final class FolderCourseChatRoomsActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_container);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Chat Rooms");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // isFolder is a plain field of the fragment, not kept over a re-creation, so a fresh
        // fragment always replaces a restored one.
        ChatRoomsFragment fragment = new ChatRoomsFragment();
        fragment.isFolder = getIntent().getBooleanExtra("isFolder", false);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
