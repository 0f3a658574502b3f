/*
 * Reacts to a click on one of the owner fragment's contact entries, choosing the reaction from the
 * action code given at construction: code 0 calls AppUtils.openTelegram and code 1 calls
 * AppUtils.sendEmail, each with the owner's activity, while any other code opens the dialer from
 * the owner.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import util.AppUtils;

public final class ContactClickListener implements View.OnClickListener {
    public final HomeFragment3 owner;
    public final int action;

    public ContactClickListener(HomeFragment3 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 or 1 falls to the default branch, so an unknown code still opens
        // the dial screen.
        switch (action) {
            case 0:
                HomeFragment3 contactFragment = owner;
                AppUtils.openTelegram(contactFragment.activity, "");
                return;
            case 1:
                HomeFragment3 contactFragment2 = owner;
                AppUtils.sendEmail(contactFragment2.activity);
                return;
            default:
                HomeFragment3 contactFragment3 = owner;
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:"));
                contactFragment3.startActivity(intent);
                return;
        }
    }
}
