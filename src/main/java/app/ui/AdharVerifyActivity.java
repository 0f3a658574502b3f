package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.tornevo.core.activity.AadharActivity;

import app.listeners.CheckoutActivity;

/**
 * The settings' "set up Aadhaar" entry. The verification itself (photo of the card, upload) is
 * AadharActivity, which this opens in its place.
 */
public class AdharVerifyActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, AadharActivity.class));
        finish();
    }
}
