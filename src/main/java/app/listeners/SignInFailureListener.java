package app.listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.tornevo.core.activity.SettingActivity;

/**
 * Failure of the remote config fetch started from the settings screen (kind 0): says the fetch
 * failed; the screenshot setting stays as it was.
 */
public final class SignInFailureListener implements OnFailureListener {
    public final int kind;
    public final SettingActivity activity;

    public SignInFailureListener(SettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        switch (kind) {
            case 0:
                Toast.makeText(activity, "Fetch Failed", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
