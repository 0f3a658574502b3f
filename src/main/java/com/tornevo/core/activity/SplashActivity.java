package com.tornevo.core.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.examo.android.R;

/** The launcher: shows the splash screen, then routes the user on (androidx.activity.c_2 case 15). */
public class SplashActivity extends AppCompatActivity {
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPreferences = getSharedPreferences("examo", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
}
