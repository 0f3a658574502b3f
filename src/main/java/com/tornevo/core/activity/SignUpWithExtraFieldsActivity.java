package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.examo.android.R;

import app.dispatch.ActivityCallbackDispatcher;
import app.dispatch.CallbackDispatcher;
import app.listeners.SignUpExtraFieldsClickListener;

/**
 * The extra-fields sign-up form of NewSignUpActivity with a close button and a link to the terms.
 * It also registers the camera and storage permission requests for uploading images; a refused
 * request is asked again (CallbackDispatcher kind 5, ActivityCallbackDispatcher kind 7).
 */
public class SignUpWithExtraFieldsActivity extends NewSignUpActivity {
    // Read by the screen's listeners.
    public static int initFlag;
    public static final int DEFAULT = 0;

    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<String> readStoragePermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before the activity starts, as result launchers must be.
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackDispatcher(this, 5));
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityCallbackDispatcher(this, 7));
        super.onCreate(savedInstanceState);
        findViewById(R.id.close_button).setOnClickListener(new SignUpExtraFieldsClickListener(this, 0));
        findViewById(R.id.terms_link).setOnClickListener(new SignUpExtraFieldsClickListener(this, 1));
    }

    @Override
    public View inflateForm() {
        return getLayoutInflater().inflate(R.layout.activity_sign_up_with_extra_fields, null, false);
    }
}
