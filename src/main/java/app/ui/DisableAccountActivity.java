/*
 * Lets the user disable their own account: the button opens a confirmation dialog, and only its OK
 * button calls disableAccount, which sends the request with a progress indicator up until the
 * reply or failure arrives. A success, meaning an HTTP success whose body status is 200, and an
 * HTTP 401 both end in signOut. Any other reply, or a network failure, keeps the user on this
 * screen with a toast.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;
import com.tornevo.core.model.CustomResponse;

import app.listeners.CheckoutActivity;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Disables the signed-in user's account (post/disableUserAccount) after a confirmation; the user is
 * then signed out.
 */
public class DisableAccountActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disable_account);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Disable Account");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }
        // Cancel has a null listener, so it only closes the dialog and nothing is sent.
        findViewById(R.id.disable_button).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Disable Account")
                .setMessage("Are you sure you want to disable your account?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> disableAccount())
                .setNegativeButton(android.R.string.cancel, null)
                .show());
    }

    public void disableAccount() {
        // Shown before enqueue; every branch of onResponse and onFailure dismisses it.
        showProgress();
        ApiClient.getInstance().getApi().disableUserAccount().enqueue(new Callback<CustomResponse>() {
            @Override
            public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                dismissProgress();
                // Both the HTTP result and the body's own status must succeed; an HTTP 200 whose
                // body status is not 200 falls to the last branch and shows the body's message.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    Toast.makeText(DisableAccountActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    signOut();
                } else if (response.code() == 401) {
                    Toast.makeText(DisableAccountActivity.this, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    signOut();
                } else {
                    // Retrofit leaves body() null for non-2xx replies, so those show the generic
                    // text; only a parsed body's message is shown.
                    Toast.makeText(DisableAccountActivity.this, response.body() != null ? response.body().getMessage()
                            : getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomResponse> call, Throwable t) {
                // The cause is only logged; the user sees a generic server message.
                Timber.d("disableUserAccount: %s", t.getMessage());
                dismissProgress();
                Toast.makeText(DisableAccountActivity.this, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
