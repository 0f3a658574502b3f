/*
 * Checks a typed code for the signed-in user with the QR validation request and shows the server's
 * answer as a toast. The submit button trims the input before calling validateCode, which rejects
 * a blank code without any request. The progress indicator shown before the call is dismissed in
 * both callbacks. A 401 answer signs the user out instead of showing a message.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.network.ApiClient;
import util.AppUtils;

import com.examo.android.R;
import com.tornevo.core.model.StatusResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * QR code (home tile 18): the code read from the QR is checked with post/qr_code_validation for
 * the signed-in user and the server's answer is shown. No camera scanner library is available
 * here, so the code is typed in.
 */
public final class QRScannerActivity extends CheckoutActivity {
    public EditText codeInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("QR Code");
        codeInput = findViewById(R.id.code_input);
        findViewById(R.id.submit).setOnClickListener(v -> validateCode(codeInput.getText().toString().trim()));
    }

    /**
     * The code arrives already trimmed by the click listener, so whitespace alone counts as blank
     * here.
     */
    public void validateCode(String code) {
        if (AppUtils.isBlank(code)) {
            Toast.makeText(this, "Please enter the code", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        ApiClient.getInstance().getApi().validateQrCode(userSession.getUserId(), code).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                dismissProgress();
                // Any successful response with a body shows its message as it stands. Only the
                // HTTP status and the presence of a body choose this branch.
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(QRScannerActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                } else if (response.code() == 401) {
                    signOut();
                } else {
                    Toast.makeText(QRScannerActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                // A network or conversion failure is logged and then gets the same generic
                // server-error toast as a non-401 error response.
                Timber.d("validateCode: %s", t.getMessage());
                dismissProgress();
                Toast.makeText(QRScannerActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
