package listeners;

import android.view.View;

import app.binding.InstallmentItemBinding;

/**
 * Tap anywhere on a PDF row of the course contents (kind 4): does what the row's view button
 * does.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final InstallmentItemBinding binding;

    public ClickDispatcher(InstallmentItemBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                binding.lockView.callOnClick();
                break;
        }
    }
}
