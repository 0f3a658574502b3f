package app.listeners;

import com.tornevo.core.activity.MainActivity;
import com.google.android.play.core.install.InstallState;

/**
 * Reacts to in-app update install states. Only statuses 2 and 11 act; every other status is
 * ignored.
 */
public final class InstallStateListener implements gc.a_2 {
    public final MainActivity activity;

    public InstallStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        InstallState installState = (InstallState) obj;
        // Install status 2: downloading, 11: downloaded
        if (installState.c() == 2) {
            em.a_2.b("Bytes Downloaded - %s | Total Bytes To Download - %s", installState.a(), installState.e());
        }
        if (installState.c() == 11) {
            mainActivity.onUpdateDownloaded();
        }
    }
}
