/*
 * Handles the result of a profile save request from ProfileFragment. Each outcome first closes the
 * progress dialog. A successful reply with a body stores the edited name and phone in userPrefs,
 * shows the server's message and swaps the fragment's container to a new GeneralFragment. A 401
 * calls refreshHost, and any other status shows the error body in a toast.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.model.StatusResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

public final class ProfileSaveCallback implements Callback<StatusResponseModel> {
    public final ProgressDialog dialog;
    public final  ProfileFragment fragment;

    public ProfileSaveCallback(ProfileFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<StatusResponseModel> call, Throwable t) {
        this.dialog.dismiss();
        // Shows the exception's message in a short toast (duration 0 is Toast.LENGTH_SHORT).
        Toast.makeText(this.fragment.getActivity(), t.getMessage(), 0).show();
    }

    @Override
    public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
        this.dialog.dismiss();
        if (response.isSuccessful()) {
            // A successful status with a null body does nothing beyond closing the dialog.
            if (response.body() != null) {
            	 // Values are read back from the form, so userPrefs changes only after the server
            	 // has accepted them.
            	 this.fragment.userPrefs.setName(this.fragment.binding.generalName.getText().toString());
                 this.fragment.userPrefs.setPhone(this.fragment.binding.generalMobileNo.getText().toString());
                Toast.makeText(this.fragment.getActivity(), ((StatusResponseModel) response.body()).getMessage(), 1).show();
                // Pops the current back-stack entry, then replaces fragment.container with a
                // GeneralFragment. The same id is passed under "container", and the transaction is
                // added to the back stack as "GeneralFragment".
                this.fragment.getActivity().getSupportFragmentManager().popBackStack();
                Bundle bundle = new Bundle();
                bundle.putInt("container", this.fragment.container);
                Fragment fragment = new GeneralFragment();
                fragment.setArguments(bundle);
                FragmentManager supportFragmentManager = this.fragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.addToBackStack("GeneralFragment");
                transaction.replace(this.fragment.container, fragment, null);
                transaction.commit();
            }
        } else if (401 == response.code()) {
        	this.fragment.refreshHost();
        } else {
            // Any other status shows "error " followed by response.errorBody().
            Toast.makeText(this.fragment.getActivity(), "error " + AppUtils.errorBodyText(response), 0).show();
        }
    }
}
