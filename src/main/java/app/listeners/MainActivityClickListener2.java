/*
 * Runs one of six actions on the main screen, selected by a type code: opening preference
 * categories, opening social links, starting a billing purchase, or closing an alert dialog. The
 * social-link cases pass openSocialLink a prefix. That prefix is empty except in type 1, where it
 * depends on whether a particular app package is installed and on its version code.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;

public final class MainActivityClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    // Selects which action of the activity the click runs.
    public final int type;

    public MainActivityClickListener2(MainActivity mainActivity, int paymentType) {
        this.type = paymentType;
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0: {
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(new Intent(mainActivity, PreferenceCategoryActivity.class));
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                try {
                    PackageManager packageManager = mainActivity.getPackageManager();
                    String prefix;
                    try {
                        if (packageManager.getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
                            prefix = "fb://facewebmodal/f?href=";
                        } else {
                            prefix = "fb://page/";
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                        prefix = "";
                    }
                    mainActivity.openSocialLink(prefix);
                    return;
                } catch (Exception e) {
                    mainActivity.openSocialLink("");
                    e.printStackTrace();
                    return;
                }
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                // Types 2 and 3 behave the same, opening the link with an empty prefix.
                mainActivity.openSocialLink("");
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                mainActivity.openSocialLink("");
                return;
            }
            case 4: {
                MainActivity mainActivity = this.activity;
                // The purchase starts before the payment dialog closes.
                mainActivity.playBillingHelper.startPurchase();
                mainActivity.paymentDialog.dismiss();
                return;
            }
            default:
                // Every type other than 0 to 4, negatives included, only dismisses the alert
                // dialog.
                this.activity.alertDialog.dismiss();
                return;
        }
    }
}
