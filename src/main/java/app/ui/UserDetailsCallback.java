package app.ui;

import android.widget.RelativeLayout;

import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;

import java.util.List;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the user-details request for a ChangePasswordFragment. Both outcomes clear the progress
 * indicator first.
 */
public final class UserDetailsCallback implements Callback<GeneralResponse> {
    public final ChangePasswordFragment owner;

    public UserDetailsCallback(ChangePasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call<GeneralResponse> call, Throwable t) {
        this.owner.dismissProgress();
        ChangePasswordFragment userDetailsFragment = this.owner;
        // On failure the form is shown so the details can be entered.
        userDetailsFragment.isUpdating = false;
        ((RelativeLayout) userDetailsFragment.binding.formLayout).setVisibility(0);
    }

    @Override
    public final void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
        this.owner.dismissProgress();
        // Only the first element is used; an empty data list is skipped. The form is hidden
        // (8) when isBlank() is true. An unsuccessful response leaves the form as it was.
        if (response.isSuccessful() && response.body().getData() != null && !response.body().getData().isEmpty()) {
            List<GeneralModel> data = response.body().getData();
            this.owner.preferences.edit().putString("USER_DETAILS", new Gson().toJson(((GeneralModel) data.get(0)))).apply();
            this.owner.isUpdating = ((GeneralModel) data.get(0)).isBlank();
            ChangePasswordFragment fragment = this.owner;
            ((RelativeLayout) fragment.binding.formLayout).setVisibility(fragment.isUpdating ? 8 : 0);
        }
    }
}
