/*
 * Links a checkable control to the network policy of PdfDownloadFragment's download manager:
 * checked allows Wi-Fi only, unchecked allows any network.
 */
package app.ui;

import android.widget.CompoundButton;

import com.tonyodev.fetch2.NetworkType;

public final class WifiOnlyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PdfDownloadFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // The setting is global, so it applies to every download that manager handles, not
            // just new ones.
            this.fragment.downloadManager.setGlobalNetworkType(NetworkType.WIFI_ONLY);
        } else {
            this.fragment.downloadManager.setGlobalNetworkType(NetworkType.ALL);
        }
    }

    public WifiOnlyCheckListener(PdfDownloadFragment pdfDownloadFragment) {
        this.fragment = pdfDownloadFragment;
    }
}
