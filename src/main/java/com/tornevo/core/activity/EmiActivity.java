/*
 * Fills the form from userSession and checks it on submit. It then posts the EMI request for the
 * course through Retrofit's asynchronous enqueue. The callback always hides the progress first. It
 * then shows the server's message in a dialog, signs out on a 401, or shows a server-error toast.
 * Nothing is sent unless the name and e-mail are non-blank and the phone has exactly ten
 * characters.
 */
package com.tornevo.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.listeners.EmiDialogCancelListener;
import app.listeners.EmiDialogDismissListener;
import app.network.ApiClient;
import util.AppUtils;

import com.examo.android.R;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StatusResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * EMI request for a course (post/emi_request): the course id comes in the "itemId" extra; the
 * user's name, e-mail and phone are filled in from the session and can be changed. The server's
 * answer is shown in a dialog whose buttons close the screen.
 */
public final class EmiActivity extends CheckoutActivity {
    public String itemId;
    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("EMI");
        // A missing extra leaves itemId null, and it is sent to the server as is.
        itemId = getIntent().getStringExtra("itemId");
        nameInput = findViewById(R.id.name_input);
        emailInput = findViewById(R.id.email_input);
        phoneInput = findViewById(R.id.phone_input);
        nameInput.setText(userSession.getName());
        emailInput.setText(userSession.getEmail());
        phoneInput.setText(userSession.getPhone());
        findViewById(R.id.submit).setOnClickListener(v -> requestEmi());
    }

    public void requestEmi() {
        String name = nameInput.getText().toString().trim();
        String email = emailInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        // Only blankness is checked here; the e-mail format is not.
        if (AppUtils.isBlank(name) || AppUtils.isBlank(email)) {
            Toast.makeText(this, "Please enter your name and email", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked after trimming, so any ten characters pass and an
        // 11-character number such as one with a leading 0 is refused.
        if (phone.length() != 10) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_10_digit_number), Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        ApiClient.getInstance().getApi().postEmiRequest(userSession.getUserId(), itemId,
                String.valueOf(PurchaseType.Course.getKey()), email, phone, name).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                dismissProgress();
                // A successful code with an empty body falls through to the other branches and
                // ends in the server-error toast.
                if (response.isSuccessful() && response.body() != null) {
                    showResult(response.body().getMessage());
                } else if (response.code() == 401) {
                    // A 401 ends the session through signOut instead of showing an error.
                    signOut();
                } else {
                    Toast.makeText(EmiActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                // Reached on network or conversion failures, where no HTTP response exists.
                Timber.d("requestEmi: %s", t.getMessage());
                dismissProgress();
                Toast.makeText(EmiActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Both buttons of the result dialog close it and the screen. */
    public void showResult(String message) {
        // The answer can arrive after the screen was closed, and showing a dialog on a finishing
        // activity fails with a window token error.
        if (isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_emi_request);
        // Back and outside taps cannot close the dialog, so only its two buttons lead off the
        // screen.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        ((Button) dialog.findViewById(R.id.ok_button)).setOnClickListener(new EmiDialogDismissListener(this, dialog));
        ((Button) dialog.findViewById(R.id.close_button)).setOnClickListener(new EmiDialogCancelListener(this, dialog));
        dialog.show();
    }
}
