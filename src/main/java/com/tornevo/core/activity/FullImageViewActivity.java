package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;

import com.bumptech.glide.Glide;
import com.examo.android.R;

/**
 * Shows one image full screen: the link its starters put under the "image" extra (a doubt comment's
 * photo, a course photo, a thumbnail).
 */
public final class FullImageViewActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        ImageView image = findViewById(R.id.image);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(image);
    }
}
