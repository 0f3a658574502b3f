/*
 * Sends a single help request and reports the server's answer. Every outcome first closes the
 * form's progress dialog. After that, a 401 goes to PaymentViewModel.sessionExpired, and any other
 * outcome shows a toast.
 */
package com.tornevo.core.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.model.HelpResponseModel;

import app.network.ApiClient;
import app.ui.HelpFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends a help request (post/help): the user's contact details, the issue category and text, and
 * an optional screenshot as Base64. The server's answer is shown as a toast.
 */
public class HelpViewModel extends ViewModel {

    public void callHelp(final HelpFragment fragment, String email, String name, String phone, String category,
                         String description, String encodedImage) {
        ApiClient.getInstance().getApi().postHelpRequest(email, category, phone, description, name, encodedImage)
                .enqueue(new Callback<HelpResponseModel>() {
                    @Override
                    public void onResponse(Call<HelpResponseModel> call, Response<HelpResponseModel> response) {
                        // Dismissing before the 401 check ensures the dialog never stays open,
                        // whatever the outcome.
                        dismiss(fragment);
                        if (response.code() == 401) {
                            PaymentViewModel.sessionExpired(fragment);
                            return;
                        }
                        // getContext is null once the fragment has been detached while the request
                        // was running; the toast is then skipped.
                        Context context = fragment.getContext();
                        if (context != null) {
                            // A response without a body, including a non-2xx one, shows the
                            // no-response text.
                            Toast.makeText(context, response.body() != null ? response.body().getMessage()
                                    : context.getString(R.string.no_response_from_server), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<HelpResponseModel> call, Throwable t) {
                        Timber.d("callHelp: %s", t.getMessage());
                        dismiss(fragment);
                        Context context = fragment.getContext();
                        if (context != null) {
                            Toast.makeText(context, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /** Closes the progress dialog the form showed while sending. */
    private static void dismiss(HelpFragment fragment) {
        // The dialog is null if it was never created, and isShowing keeps an already closed dialog
        // from being dismissed a second time.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }
}
