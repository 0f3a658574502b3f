/*
 * Backs two buttons on the sign-up screen with extra fields: one finishes the activity, and the
 * other sends an ACTION_VIEW intent carrying the terms page address to whichever app handles web
 * links.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.activity.SignUpWithExtraFieldsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpExtraFieldsClickListener implements View.OnClickListener {
    // 0 closes the screen, anything else opens the terms page.
    public final int kind;
    public final SignUpWithExtraFieldsActivity activity;

    public SignUpExtraFieldsClickListener(SignUpWithExtraFieldsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int initFlag = SignUpWithExtraFieldsActivity.initFlag;
                // The check throws if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            default: {
                int initFlag = SignUpWithExtraFieldsActivity.initFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The data is set separately on the intent; with no app able to open web links,
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://company.example/terms.html"));
                activity.startActivity(intent);
                break;
            }
        }
    }
}
