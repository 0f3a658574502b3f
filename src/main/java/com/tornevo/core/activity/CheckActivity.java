package com.tornevo.core.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.examo.android.R;

import app.listeners.CheckoutActivity;
import app.listeners.MarketRedirectListener;

/**
 * The result screen a purchase or a server check ends on (CheckoutActivity.openCheckScreen): shows
 * the title and message it was started with in a dialog that cannot be dismissed otherwise. Type 1
 * asks the user to update the app and its button opens the store; any other type only closes the
 * screen.
 */
public class CheckActivity extends CheckoutActivity {
    private static final int TYPE_UPDATE = 1;

    public AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        int type = getIntent().getIntExtra("type", 0);
        ((TextView) findViewById(R.id.check_title)).setText(title);
        ((TextView) findViewById(R.id.check_message)).setText(message);
        int mode = type == TYPE_UPDATE ? 1 : 0;
        dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(type == TYPE_UPDATE ? "Update" : "OK", new MarketRedirectListener(this, mode))
                .create();
        dialog.show();
    }
}
