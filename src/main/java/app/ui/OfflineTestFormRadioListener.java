package app.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Yes/No choice "enrolled" of the offline test form: keeps the chosen button's text in the form.
 */
public final class OfflineTestFormRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final OfflineTestFormFragment fragment;

    public OfflineTestFormRadioListener(OfflineTestFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton checked = (RadioButton) group.findViewById(checkedId);
        // checkedId is -1 when the choice is cleared.
        fragment.formModel.setEnrolled(checked != null ? checked.getText().toString() : "");
    }
}
