/*
 * Handles the opening screen's buttons by kind: 0 starts the OTP sign-in screen tagged
 * "SignUpActivity" under the "activity" extra, 1 passes an empty string and the activity to
 * AppUtils.performAction, and any other kind calls continueWith with an empty string.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.OpeningActivity;

import java.util.Objects;

import util.AppUtils;

public final class OpeningActivityClickListener implements View.OnClickListener {
    // Selects which of the opening screen's actions this listener performs.
    public final int kind;
    public final OpeningActivity activity;

    public OpeningActivityClickListener(OpeningActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Context context = activity;
                int initFlag = OpeningActivity.initFlag;
                // A null activity fails here with NullPointerException before the intent is built.
                Objects.requireNonNull(context);
                Intent intent = new Intent(context, OTPSignInActivity.class);
                intent.putExtra("activity", "SignUpActivity");
                context.startActivity(intent);
                break;
            }
            case 1: {
                int initFlag = OpeningActivity.initFlag;
                Objects.requireNonNull(activity);
                AppUtils.performAction("", activity);
                break;
            }
            // Every kind other than 0 and 1 lands here.
            default: {
                int initFlag = OpeningActivity.initFlag;
                activity.continueWith("");
                break;
            }
        }
    }
}
