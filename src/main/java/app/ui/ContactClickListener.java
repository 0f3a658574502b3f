package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import util.AppUtils;

/**
 * One listener class serves three contact buttons, and action picks the behaviour.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final ContactFragment owner;
    public final int action;

    public ContactClickListener(ContactFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens Telegram, 1 starts an email, and any other value opens the phone dialer.
        switch (action) {
            case 0:
                ContactFragment contactFragment = owner;
                AppUtils.openTelegram(contactFragment.activity, "");
                return;
            case 1:
                ContactFragment contactFragment2 = owner;
                AppUtils.sendEmail(contactFragment2.activity);
                return;
            default:
                ContactFragment contactFragment3 = owner;
                Intent intent = new Intent("android.intent.action.DIAL");
                // "tel:" carries no number, so the dialer opens with nothing filled in.
                intent.setData(Uri.parse("tel:"));
                contactFragment3.startActivity(intent);
                return;
        }
    }
}
