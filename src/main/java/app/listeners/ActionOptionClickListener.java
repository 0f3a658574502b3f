package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.tornevo.core.activity.ExoLiveActivity;
import com.examo.android.R;

/**
 * First option of the live class report dialog (kind 2): marks it as chosen, resets the second
 * option and records in chosen[0] that a choice was made. The second option is
 * ActionClickListener4 kind 3.
 */
public final class ActionOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final ExoLiveActivity activity;
    public final String option;
    public final Boolean[] chosen;

    public ActionOptionClickListener(ExoLiveActivity activity, String option, Boolean[] chosen, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.option = option;
        this.chosen = chosen;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // -1 is white (0xFFFFFFFF).
                ((TextView) activity.warningBinding.secondOption).setBackgroundColor(-1);
                ((TextView) activity.warningBinding.firstOption).setBackgroundResource(R.drawable.option_selected_drawable);
                chosen[0] = true;
                break;
        }
    }
}
