/*
 * Handles the server's reply to a name update sent from GeneralFragment's save button. On success
 * it stores the typed name in the session and shows the server's message. A 401 triggers the
 * session-timeout handling, while other error codes and failures each show a toast. It works
 * directly on the fragment's binding, sessionManager and activity, and dismisses the progress
 * dialog in both onResponse and onFailure.
 */
package app.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.UpdateNameResponse;
import com.examo.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

public final class UpdateNameCallback implements Callback<UpdateNameResponse> {
    public final GeneralFragment fragment;
    public final ProgressDialog dialog;

    @Override
    public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
        if (response.isSuccessful()) {
            if (response.body().getData() != null) {
                GeneralFragment generalFragment = this.fragment;
                // The stored name is read from the field when the reply arrives, untrimmed, so it
                // can differ from the trimmed value that was sent.
                generalFragment.sessionManager.setName(generalFragment.binding.generalName.getText().toString());
                Toast.makeText(fragment.getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (401 != response.code()) {
            Toast.makeText(fragment.getActivity(), "error " + AppUtils.errorBodyText(response), Toast.LENGTH_SHORT).show();
        } else {
            FragmentActivity host = this.fragment.activity;
            androidx.appcompat.widget.b_2.m(host, R.string.session_timeout, host, 0);
            this.fragment.refreshHost();
        }
        dialog.dismiss();
    }

    public UpdateNameCallback(GeneralFragment general, ProgressDialog progressDialog) {
        this.fragment = general;
        this.dialog = progressDialog;
    }

    @Override
    public void onFailure(Call<UpdateNameResponse> call, Throwable th) {
        this.dialog.dismiss();
        Toast.makeText(this.fragment.getActivity(), th.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
