/*
 * Opens a link from the owner's context when clicked, with the branch picked by id. Id 0 opens the
 * URL that AppUtils.getFacebookUrlPrefix builds from that context; every other id calls openUrl
 * with the empty string.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerClickListener implements View.OnClickListener {

    public final int id;
    public final HomeFragment3 owner;

    public OwnerClickListener(HomeFragment3 owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 0: {
                // owner is a HomeFragment3 but is used here through its CheckoutFragment2 type,
                // whose context field every branch reads.
                CheckoutFragment2 fragment = owner;
                int defaultValue = HomeFragment3.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    Context context = fragment.context;
                    AppUtils.openUrl(context, AppUtils.getFacebookUrlPrefix(context));
                } catch (Exception exception) {
                    AppUtils.openUrl(fragment.context, "");
                    exception.printStackTrace();
                }
                break;
            }
            case 1: {
                CheckoutFragment2 fragment = owner;
                int defaultValue = HomeFragment3.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.openUrl(fragment.context, "");
                break;
            }
            default: {
                CheckoutFragment2 fragment = owner;
                int defaultValue = HomeFragment3.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.openUrl(fragment.context, "");
                break;
            }
        }
    }
}
