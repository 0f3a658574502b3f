package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.binding.OtpLayoutBinding;
import com.tornevo.core.model.TestTitleModel;
import com.examo.android.R;
import util.AppUtils;

/**
 * Submit button of a test's password dialog: checks the typed password against the test's and
 * hands the result to the fragment, which opens the test or asks again.
 */
public final class PasswordSubmitListener implements View.OnClickListener {
    public final OtpLayoutBinding binding;
    public final TestTitleModel model;
    public final Dialog dialog;
    public final TestTitleFragment fragment;

    public PasswordSubmitListener(OtpLayoutBinding binding, TestTitleModel model, Dialog dialog, TestTitleFragment fragment) {
        this.binding = binding;
        this.model = model;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String password = ((EditText) dialog.findViewById(R.id.password_et)).getText().toString();
        if (AppUtils.isBlank(password)) {
            Toast.makeText(dialog.getContext(), "Please enter the password to attempt the test", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean matched = password.equals(model.getPassword());
        if (!matched) {
            Toast.makeText(dialog.getContext(), "Invalid password", Toast.LENGTH_SHORT).show();
        }
        // On a mismatch the fragment opens a fresh dialog.
        dialog.dismiss();
        fragment.onPasswordResult(matched, model);
    }
}
