/*
 * Dialog button handler for CheckActivity that always dismisses the dialog and finishes the
 * activity. When it is built with mode 1, it first opens this app's Play Store listing through the
 * market: scheme, and falls back to the web listing if no app can handle that scheme.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tornevo.core.activity.CheckActivity;

public final class MarketRedirectListener implements DialogInterface.OnClickListener {
    public final CheckActivity activity;
    public final int mode;

    public MarketRedirectListener(CheckActivity CheckActivity, int i) {
        this.activity = CheckActivity;
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CheckActivity CheckActivity = this.activity;
        int i2 = this.mode;
        dialogInterface.dismiss();
        if (i2 == 1) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(android.support.v4.media.c_2.j("market://details?id=").append(CheckActivity.getPackageName()).toString()));
            // No history, new document, multiple task
            intent.addFlags(1208483840);
            // The market: URI needs an app that handles it; ActivityNotFoundException means none
            // exists, so the https listing is opened instead.
            try {
                CheckActivity.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                CheckActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(android.support.v4.media.c_2.j("https://play.google.com/store/apps/details?id=").append(CheckActivity.getPackageName()).toString())));
            }
        }
        // Runs for every mode, including right after starting the store, so the activity closes
        // either way.
        CheckActivity.finish();
    }
}
