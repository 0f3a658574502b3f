/*
 * Maps a compound button's checked state onto the downloader's global network type. Checked limits
 * downloads to Wi-Fi only, and unchecked allows all networks. The kind field selects the
 * behaviour, and only kind 0 has a case, so with any other kind toggling the button does nothing.
 */
package app.ui;

import android.widget.CompoundButton;

import com.tonyodev.fetch2.NetworkType;

/**
 * target must be a VideoDownloadsFragment (kind 0), or the cast throws ClassCastException.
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
                    self.downloader.setGlobalNetworkType(NetworkType.ALL);
                } else {
                    self.downloader.setGlobalNetworkType(NetworkType.WIFI_ONLY);
                }
                break;
            }
        }
    }
}
