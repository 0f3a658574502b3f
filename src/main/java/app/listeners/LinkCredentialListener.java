/*
 * Handles the result of linking a Google sign-in credential to the current Firebase user on the
 * sign-in screen. On success it stores the linked user on the activity, requests a refreshed ID
 * token, and passes the account on to the next listener. On failure it closes the progress dialog
 * and shows an error toast.
 */
package app.listeners;

import app.adapter.UpcomingItemClickListener;

import android.widget.Toast;

import com.tornevo.core.activity.SignInActivity;
import com.examo.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import timber.log.Timber;

public final class LinkCredentialListener implements OnCompleteListener<AuthResult> {
    public final SignInActivity activity;
    public final GoogleSignInAccount account;

    public LinkCredentialListener(SignInActivity signInActivity, GoogleSignInAccount googleSignInAccount) {
        this.activity = signInActivity;
        this.account = googleSignInAccount;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Timber.d("linkWithCredential:success");
            SignInActivity signInActivity = this.activity;
            signInActivity.firebaseUser = task.getResult().getUser();
            FirebaseUser user = signInActivity.firebaseUser;
            // true forces a token refresh instead of using a cached one. The progress dialog is
            // not cancelled on this path.
            Task tokenTask = user.getIdToken(true);
            tokenTask.addOnSuccessListener(new SignInSuccessListener(this, this.account, 1)).addOnFailureListener(UpcomingItemClickListener.INSTANCE);
            return;
        }
        this.activity.progressDialog.cancel();
        Timber.d("linkWithCredential:failure %s", task.getException());
        SignInActivity signInActivity2 = this.activity;
        Toast.makeText(signInActivity2, signInActivity2.getString(R.string.social_auth_failed), 0).show();
    }
    
}
