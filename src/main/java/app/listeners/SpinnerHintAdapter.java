/*
 * Makes the first spinner entry act as a hint on the sign-up screen. That entry is drawn in the
 * hint color and cannot be selected, while every other entry is enabled and drawn in dark blue.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tornevo.core.activity.OTPSignUpActivity;
import com.examo.android.R;

import java.util.List;

public final class SpinnerHintAdapter extends ArrayAdapter<String> {
    public final OTPSignUpActivity activity;

    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        // The cast assumes the root view of the spinner item layout is a TextView.
        TextView textView = (TextView) dropDownView;
        if (i == 0) {
            textView.setTextColor(this.activity.getResources().getColor(R.color.hint_color));
        } else {
            textView.setTextColor(this.activity.getResources().getColor(R.color.dark_blue));
        }
        return dropDownView;
    }

    public final boolean isEnabled(int i) {
        return i != 0;
    }

    public SpinnerHintAdapter(OTPSignUpActivity oTPSignUpActivity, Context context, List<String> list) {
        super(context, R.layout.spinner_item, list);
        this.activity = oTPSignUpActivity;
    }
}
