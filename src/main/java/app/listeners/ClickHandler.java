/*
 * Serves two unrelated taps through one listener: kind 5 opens a store product's details from
 * ProductAdapter, and kind 26 opens a date picker for OfflineTestFormFragment. Each constructor
 * stores its owner in target and the branch casts it back, so the constructor used must match the
 * kind.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.adapter.ProductAdapter;
import com.tornevo.core.activity.StoreActivity;
import app.ui.OfflineTestFormFragment;
import app.ui.ProductInfoFragment;
import com.examo.android.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Kind 5: card of a store product, opens the product's details. Kind 26: date of birth field of
 * the offline test form, opens a date picker that reports to the form.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ClickHandler(ProductAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.position = position;
    }

    public ClickHandler(OfflineTestFormFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
        // The form has no row, so position is -1; this form suits only the kind 26 branch, which
        // never reads position.
        this.position = -1;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                ProductAdapter adapter = (ProductAdapter) target;
                // When openProduct returns true no fragment is pushed; otherwise the details
                // fragment replaces R.id.frame, with the product under the "data" key.
                if (StoreActivity.openProduct(adapter.context, adapter.products.get(position))) {
                    break;
                }
                ProductInfoFragment fragment = new ProductInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", adapter.products.get(position));
                fragment.setArguments(bundle);
                ((FragmentActivity) adapter.context).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame, fragment).addToBackStack("ProductInfo").commit();
                break;
            }
            case 26: {
                OfflineTestFormFragment fragment = (OfflineTestFormFragment) target;
                // Starts at today's date; the form itself receives the chosen date.
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                // The fragment is passed as the date listener, so it receives the chosen date;
                // Calendar.MONTH is zero-based, which is what the dialog expects.
                DatePickerDialog dialog = new DatePickerDialog(fragment.requireActivity(), fragment, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Back presses and outside taps do not close the picker; only its own buttons do.
                dialog.setCancelable(false);
                dialog.show();
                break;
            }
        }
    }
}
