package callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ui.TestTitleFragment;
import com.tornevo.core.model.TestTitleModel;
import com.examo.android.R;

/**
 * "View result" button of a test's info dialog (kind 15): loads the test's attempt to show its
 * result when the test allows it (showResult "1"), otherwise says it is not available. The dialog
 * closes either way.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final TestTitleModel model;
    public final TestTitleFragment fragment;
    public final Dialog dialog;

    public DialogClickListener(TestTitleModel model, TestTitleFragment fragment, Dialog dialog, int kind) {
        this.kind = kind;
        this.model = model;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 15:
                if ("1".equals(model.getShowResult())) {
                    fragment.testSeriesViewModel.getTestAttempt(fragment, model);
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
                break;
        }
    }
}
