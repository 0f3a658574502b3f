/*
 * A click listener for HelpFragment whose action code picks the behaviour. Code 0 validates the
 * help form in order: required fields and category first, then the email pattern, then the phone
 * pattern. Only when all of them pass does it show the progress dialog and submit through
 * viewModel.callHelp. Each failed check shows its own short toast. Any other code opens the phone
 * dialer.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.examo.android.R;

public final class SubmitClickListener implements View.OnClickListener {
    public final int action;
    public final HelpFragment owner;

    public SubmitClickListener(HelpFragment helpFragment, int i) {
        this.action = i;
        this.owner = helpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HelpFragment helpFragment = this.owner;
                // Passes only when androidx.activity.k_2.b returns non-zero for the description,
                // email, phone and name fields, and the category spinner is not at position 0.
                if (!(androidx.activity.k_2.b((EditText) helpFragment.binding.description) == 0 || androidx.activity.k_2.b((EditText) helpFragment.binding.email) == 0 || androidx.activity.k_2.b((EditText) helpFragment.binding.phone) == 0 || androidx.activity.k_2.b((EditText) helpFragment.binding.name) == 0 || ((Spinner) helpFragment.binding.category).getSelectedItemPosition() == 0)) {
                    String obj = ((EditText) helpFragment.binding.email).getText().toString();
                    // The whole text must match Patterns.EMAIL_ADDRESS, because matches() is used
                    // rather than find().
                    if (!TextUtils.isEmpty(obj) && Patterns.EMAIL_ADDRESS.matcher(obj).matches()) {
                        String obj2 = ((EditText) helpFragment.binding.phone).getText().toString();
                        if (!TextUtils.isEmpty(obj2) && Patterns.PHONE.matcher(obj2).matches()) {
                            // Made non-cancelable so the back key doesn't close the dialog while
                            // the request runs.
                            helpFragment.progressDialog7.show();
                            helpFragment.progressDialog7.setMessage(helpFragment.getActivity().getResources().getString(R.string.submit_issue));
                            helpFragment.progressDialog7.setCancelable(false);
                            helpFragment.viewModel.callHelp(helpFragment.fragment, ((EditText) helpFragment.binding.email).getText().toString(), ((EditText) helpFragment.binding.name).getText().toString(), ((EditText) helpFragment.binding.phone).getText().toString(), ((Spinner) helpFragment.binding.category).getSelectedItem().toString(), ((EditText) helpFragment.binding.description).getText().toString(), helpFragment.encodedImage);
                        } else {
                            Toast.makeText(helpFragment.getActivity(), helpFragment.getActivity().getResources().getString(R.string.invalid_phone_number), 0).show();
                        }
                    } else {
                        Toast.makeText(helpFragment.getActivity(), helpFragment.getActivity().getResources().getString(R.string.invalid_email_address), 0).show();
                    }
                } else {
                    Toast.makeText(helpFragment.getActivity(), helpFragment.getActivity().getResources().getString(R.string.all_fields_are_mandatory), 0).show();
                }
                // Runs after every action-0 click, whether or not validation passed. When
                // paymentFailed is set, the host activity finishes.
                if (helpFragment.paymentFailed) {
                    helpFragment.getActivity().finish();
                    return;
                }
                return;
            default:
                HelpFragment helpFragment2 = this.owner;
                int i = HelpFragment.DEFAULT_ROTATION;
                // Action codes other than 0 send ACTION_DIAL with an empty tel: URI, so no number
                // is filled in.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:"));
                helpFragment2.startActivity(intent);
                return;
        }
    }
}
