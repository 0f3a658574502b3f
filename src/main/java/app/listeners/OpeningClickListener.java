/*
 * Handles clicks on the opening screen, and the type given at construction picks the action. Type
 * 0 starts the system dialer through an ACTION_DIAL intent with a tel: URI. That intent only opens
 * the dialer and places no call. Every other type calls the activity's openLink.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tornevo.core.activity.OpeningActivity;

public final class OpeningClickListener implements View.OnClickListener {
    public final int type;

    public final OpeningActivity activity;

    public OpeningClickListener(OpeningActivity openingActivity, int type) {
        this.type = type;
        this.activity = openingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OpeningActivity openingActivity = this.activity;
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:"));
                openingActivity.startActivity(intent);
                return;
            case 1:
                OpeningActivity openingActivity2 = this.activity;
                openingActivity2.openLink("");
                return;
            default:
                OpeningActivity openingActivity3 = this.activity;
                openingActivity3.openLink("");
                return;
        }
    }
}
