package common;

import android.widget.EditText;

import com.tornevo.core.activity.NewSignUpActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date of birth picker of the sign-up form (kind 2): keeps the picked date in the calendar and
 * writes it into the form's date of birth field as yyyy-MM-dd.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final Calendar calendar;
    public final NewSignUpActivity activity;

    public DateSetListener(Calendar calendar, NewSignUpActivity activity, int kind) {
        this.kind = kind;
        this.calendar = calendar;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        switch (kind) {
            case 2:
                // monthOfYear is zero-based, as Calendar.MONTH.
                calendar.set(year, monthOfYear, dayOfMonth);
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
                ((EditText) activity.binding.dobField).setText(date);
                break;
        }
    }
}
