/*
 * Hosts StoreFragment in the shared course container and builds a call-back request dialog in
 * onCreate. It also posts a delayed task on a main-thread Handler. The dialog's submit button
 * checks the entered number locally and answers only with toasts. onDestroy removes pending
 * Handler work and dismisses the dialog, so neither outlives the activity.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.g_2;
import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.StoreFragment;

import com.examo.android.R;

/**
 * The book store of the home tile, listed by StoreFragment. Shortly after it opens, a dialog offers
 * a call back on the number the user enters.
 */
public class HomeStoreActivity extends CheckoutActivity {
    public Dialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and replacing it again would rebuild it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new StoreFragment()).commit();
        }

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_request_demo);
        EditText numberInput = dialog.findViewById(R.id.number);
        dialog.findViewById(R.id.cancel_request).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.submit_request).setOnClickListener(v -> {
            // trim removes outer spaces only, so inner characters count: "98765 4321" has length
            // 10 and passes. Empty input gets the enter-number toast, exactly 10 characters get
            // the success toast and dismissal, and any other length gets the 10-digits toast.
            String number = numberInput.getText().toString().trim();
            if (number.isEmpty()) {
                Toast.makeText(this, getResources().getString(R.string.enter_phone_number), Toast.LENGTH_LONG).show();
            } else if (number.length() == 10) {
                Toast.makeText(this, getResources().getString(R.string.request_success), Toast.LENGTH_LONG).show();
                dialog.dismiss();
            } else {
                Toast.makeText(this, getResources().getString(R.string.enter_10_digits), Toast.LENGTH_LONG).show();
            }
        });
        // Posted only when not restoring, so a rotation does not schedule the 2000 ms task again.
        if (savedInstanceState == null) {
            handler.postDelayed(new g_2(this, 9), 2000L);
        }
    }

    @Override
    public void onDestroy() {
        // A null token clears every pending callback and message of this handler, so the delayed
        // task cannot run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            // Dismissing a dialog that is still showing keeps its window from outliving the
            // activity.
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
