/*
 * Forwards in-app update install state changes from the Play Core library to MainActivity. While
 * the update downloads, it logs the bytes received against the total. Once the download finishes,
 * it calls the activity's onUpdateDownloaded.
 */
package app.listeners;

import com.tornevo.core.activity.MainActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import timber.log.Timber;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStateUpdate(InstallState obj) {
        MainActivity mainActivity = this.activity;
        InstallState installState = (InstallState) obj;
        // Install status 2: downloading, 11: downloaded
        if (installState.installStatus() == 2) {
            Timber.d("Bytes Downloaded - %s | Total Bytes To Download - %s", installState.bytesDownloaded(), installState.totalBytesToDownload());
        }
        // Checked separately from the downloading case; a given state matches at most one of the
        // two statuses.
        if (installState.installStatus() == 11) {
            mainActivity.onUpdateDownloaded();
        }
    }
}
