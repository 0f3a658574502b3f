/*
 * Turns one click into one of three actions picked by the code given at construction, casting the
 * stored target to the type that code needs: opening a PDF picker, revealing the coupon field, or
 * passing the click to a player.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.binding.PaymentsDialogBinding;
import app.player.PlayerController;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    /**
     * The target must fit the action, a TestSubjectiveUploadFragment for 0 and a
     * PaymentsDialogBinding for 1, or the cast in onClick throws ClassCastException.
     */
    public ActionClickListener(Object obj, int action){
        this.action = action;
        this.target = obj;

    }
    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                TestSubjectiveUploadFragment fragment = (TestSubjectiveUploadFragment) target;
                Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                photoPickerIntent.setType("application/pdf");
                photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
                // The picked file returns to the fragment's result callback tagged with request
                // code 100.
                fragment.startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Answer Script"), 100);
                break;
            case 1:
                PaymentsDialogBinding paymentsBinding = (PaymentsDialogBinding) target;
                paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
                break;
            // Every action other than 0 and 1 treats target as a PlayerController.
            default:
                PlayerController controlsx = (PlayerController)this.target;
                controlsx.handleClick();
                break;
        }

    }
}
