/*
 * Handles the confirm tap of a test's password dialog by comparing the typed text with the
 * password held in TestTitleModel. A blank entry shows a prompt toast. An exact match closes the
 * dialog and has the owning TestTitleFragment open the test, and anything else shows an 'Invalid
 * password' toast.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.binding.OtpLayoutBinding;
import util.AppUtils;

import com.tornevo.core.model.TestTitleModel;
import kotlin.jvm.internal.Intrinsics;


public final class PasswordClickListener implements View.OnClickListener {
    public final OtpLayoutBinding dialogBinding;
    public final TestTitleModel testTitleModel;
    public final Dialog dialog;
    public final TestTitleFragment owner;

    public PasswordClickListener(OtpLayoutBinding otpLayoutBinding, TestTitleModel testTitleModel, Dialog dialog, TestTitleFragment testTitleFragment) {
        this.dialogBinding = otpLayoutBinding;
        this.testTitleModel = testTitleModel;
        this.dialog = dialog;
        this.owner = testTitleFragment;
    }

    @Override
    public void onClick(View view) {
        OtpLayoutBinding otpLayoutBinding = this.dialogBinding;
        TestTitleModel testTitleModel = this.testTitleModel;
        Dialog dialog = this.dialog;
        TestTitleFragment testTitleFragment = this.owner;
        int defaultCode = TestTitleFragment.DEFAULT_CODE;
        // Each check throws a NullPointerException naming the captured value if that value is
        // null.
        Intrinsics.checkNotNullParameter(otpLayoutBinding, "$dialogBinding");
        Intrinsics.checkNotNullParameter(testTitleModel, "$testTitleModel");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(testTitleFragment, "this$0");
        String obj = ((EditText) otpLayoutBinding.badgeView).getText().toString();
        // Intrinsics.areEqual in the next branch is null-safe equals, so the match is exact and
        // case-sensitive, and a null stored password never equals the typed text.
        if (AppUtils.isBlank(obj)) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(dialog.getContext(), "Please enter the password to attempt the test", 0).show();
        } else if (Intrinsics.areEqual(testTitleModel.getPassword(), obj)) {
            dialog.dismiss();
            testTitleFragment.openTest(testTitleModel);
        } else {
            Toast.makeText(dialog.getContext(), "Invalid password", 0).show();
        }
    }
}
