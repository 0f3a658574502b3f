package app.ui;

import android.widget.CompoundButton;

import app.download.DownloadMode;

/**
 * Checked limits the fragment's downloads to WIFI_ONLY; unchecked allows ALL. The mode is set
 * again on every toggle.
 */
public final class WifiOnlyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PdfDownloadFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.fragment.downloadManager.setMode(DownloadMode.WIFI_ONLY);
        } else {
            this.fragment.downloadManager.setMode(DownloadMode.ALL);
        }
    }

    public WifiOnlyCheckListener(PdfDownloadFragment pdfDownloadFragment) {
        this.fragment = pdfDownloadFragment;
    }
}
