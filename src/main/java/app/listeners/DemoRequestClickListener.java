/*
 * Drives a request-demo dialog on the slider course screen. With kind 0, it first needs the course
 * to have an id, showing error_request_demo if the id is null or reading it throws. Otherwise it
 * builds a title-less dialog with a transparent background, stores the dialog, number field and
 * buttons on the activity, and shows it. Cancel is then wired to a kind-1 instance of this class
 * and submit to DemoSubmitClickListener. Any other kind dismisses activity.dialog, so a kind-0
 * click must have created it first.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.SliderCourseActivity;
import com.examo.android.R;

public final class DemoRequestClickListener implements View.OnClickListener {
    public final int kind;
    public final SliderCourseActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                SliderCourseActivity activity = this.activity;
                // The catch also covers a null courseModel; it ends with the same toast as a null
                // id, and no dialog is built.
                try {
                    if (activity.courseModel.getId() == null) {
                        Toast.makeText(activity, activity.getString(R.string.error_request_demo), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, activity.getString(R.string.error_request_demo), Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.dialog = new Dialog(activity);
                // requestWindowFeature must run before setContentView, because Window features
                // cannot be requested once content has been added.
                activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent background lets the layout draw its own shape instead of the
                // default dialog frame.
                activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.dialog.setContentView(R.layout.dialog_request_demo);
                activity.numberInput = (EditText) activity.dialog.findViewById(R.id.number);
                activity.submitButton = (Button) activity.dialog.findViewById(R.id.submit_request);
                activity.cancelButton = (Button) activity.dialog.findViewById(R.id.cancel_request);
                activity.dialog.show();
                // The cancel instance gets kind 1, which routes it to the default branch that
                // dismisses activity.dialog.
                activity.cancelButton.setOnClickListener(new DemoRequestClickListener(activity, 1));
                activity.submitButton.setOnClickListener(new DemoSubmitClickListener(activity, 1));
                return;
            }
            default: {
                this.activity.dialog.dismiss();
                return;
            }
        }
    }
    
    public DemoRequestClickListener(final SliderCourseActivity activity, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
