package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.ViewClickDispatcher;

import com.amplifyframework.devmenu.a_2;
import com.examo.android.R;

/**
 * Refer and earn: the user's referral code (the user id, which the shared store link carries as
 * referrer) and the credits earned; the code can be copied (ViewClickDispatcher kind 23) and the
 * invitation shared on WhatsApp (ActionClickListener2 kind 23) or with any app (a_2 kind 19).
 */
public final class ReferralActivity extends CheckoutActivity implements ActionHost {

    /** The views of activity_referral. */
    public static final class ReferralBinding {
        public final View root;
        public final TextView creditsView;
        public final TextView codeView;
        public final Button copyButton;
        public final Button whatsappButton;
        public final Button shareButton;

        public ReferralBinding(View root) {
            this.root = root;
            this.creditsView = root.findViewById(R.id.referral_credits);
            this.codeView = root.findViewById(R.id.code_view);
            this.copyButton = root.findViewById(R.id.copy_button);
            this.whatsappButton = root.findViewById(R.id.whatsapp_button);
            this.shareButton = root.findViewById(R.id.share_button);
        }
    }

    public ReferralBinding binding;
    public String shareMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ReferralBinding(getLayoutInflater().inflate(R.layout.activity_referral, null, false));
        setContentView(binding.root);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Refer & Earn");

        String referralCode = userSession.getUserId();
        // The credits the user has, as the server's user details gave them.
        binding.creditsView.setText(getResources().getString(R.string.rs) + " " + prefs.getString("AVAILABLE_REFERRAL_CREDITS", "0"));
        binding.codeView.setText(referralCode);
        shareMessage = getResources().getString(R.string.download_the) + "\n"
                + "https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=" + referralCode;

        binding.copyButton.setOnClickListener(new ViewClickDispatcher(this, 23));
        binding.whatsappButton.setOnClickListener(new ActionClickListener2(this, 23));
        binding.shareButton.setOnClickListener(new a_2(this, 19));
    }
}
