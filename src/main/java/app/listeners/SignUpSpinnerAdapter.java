/*
 * Backs a sign-up spinner with a list of strings shown through the spinner_item layout, and treats
 * the first entry as a placeholder. getDropDownView colours each row and isEnabled stops the
 * placeholder from being picked, so both must agree on position 0.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tornevo.core.activity.SignUpActivity;
import com.examo.android.R;

import java.util.List;

public final class SignUpSpinnerAdapter extends ArrayAdapter<String> {
    public final SignUpActivity activity;

    public SignUpSpinnerAdapter(SignUpActivity signUpActivity, Context context, List list) {
        super(context, (int) R.layout.spinner_item, list);
        this.activity = signUpActivity;
    }

    @Override // android.widget.BaseAdapter, android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        View dropDownView = super.getDropDownView(position, view, viewGroup);
        // The cast assumes the root of spinner_item is a TextView; any other view throws
        // ClassCastException.
        TextView textView = (TextView) dropDownView;
        // The first entry is a hint and is shown in the hint colour
        if (position == 0) {
            textView.setTextColor(this.activity.context.getResources().getColor(R.color.hint_color));
        } else {
            textView.setTextColor(this.activity.context.getResources().getColor(R.color.dark_blue));
        }
        return dropDownView;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Returning false for position 0 makes the placeholder row unselectable, and every later
        // row stays enabled.
        return position != 0;
    }
}
