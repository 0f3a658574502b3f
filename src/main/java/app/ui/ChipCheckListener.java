package app.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import lb.g_2;

/**
 * target must match kind: a VideoDownloadsFragment for 0 and a Chip for any other value, or the
 * cast throws ClassCastException.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public ChipCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                VideoDownloadsFragment self = (VideoDownloadsFragment) this.target;
                if (!isChecked) {
                    self.downloader.a(ri.n_2.ALL);
                } else {
                    self.downloader.a(ri.n_2.WIFI_ONLY);
                }
                break;
            }
            default: {
                Chip self = (Chip) this.target;
                // Both optional callbacks on the chip run in this order, and each is skipped when
                // null.
                g_2<Chip> checkedListener = self.B;
                if (checkedListener != null) {
                    checkedListener.a();
                }
                CompoundButton.OnCheckedChangeListener listener = self.A;
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
            }
        }
    }
}
