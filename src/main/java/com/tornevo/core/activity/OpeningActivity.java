package com.tornevo.core.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.examo.android.R;

import app.config.AppConfig;
import app.listeners.CheckoutActivity;
import app.listeners.OpeningActivityClickListener;
import app.listeners.OpeningClickListener;

/**
 * The first screen of a user who has not signed in: sign in or sign up, by OTP or by password as
 * the configuration says, and the app's contact links (call, Telegram, WhatsApp, website).
 */
public class OpeningActivity extends CheckoutActivity {
    // Read by the opening screen's click listeners.
    public static int initFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening);
        findViewById(R.id.sign_in_button).setOnClickListener(v -> signIn());
        if (AppConfig.isOtpSignup()) {
            findViewById(R.id.sign_up_button).setOnClickListener(new OpeningActivityClickListener(this, 0));
        } else {
            findViewById(R.id.sign_up_button).setOnClickListener(v -> startActivity(new Intent(this, SignUpActivity.class)));
        }
        findViewById(R.id.call_button).setOnClickListener(new OpeningClickListener(this, 0));
        findViewById(R.id.telegram_button).setOnClickListener(new OpeningActivityClickListener(this, 1));
        findViewById(R.id.whatsapp_button).setOnClickListener(new OpeningActivityClickListener(this, 2));
        findViewById(R.id.website_button).setOnClickListener(new OpeningClickListener(this, 1));
    }

    /** The same sign-in route the launcher takes for a new user. */
    public void signIn() {
        Intent intent;
        if (AppConfig.isOtpLogin()) {
            intent = new Intent(this, OTPSignInActivity.class);
            intent.putExtra("activity", "SignInActivity");
        } else {
            intent = new Intent(this, SignInActivity.class);
        }
        startActivity(intent);
    }

    public void openLink(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getResources().getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show();
        }
    }

    /** Continues in a WhatsApp chat with the given number. */
    public void continueWith(String number) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + number));
        intent.setPackage("com.whatsapp");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show();
        }
    }
}
