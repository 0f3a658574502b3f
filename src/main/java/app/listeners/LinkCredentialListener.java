package app.listeners;

import app.adapter.UpcomingItemClickListener;

import android.widget.Toast;

import com.tornevo.core.activity.SignInActivity;
import com.examo.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import auth.AuthUser;
import auth.SignInResult;
import logging.Logger;
import tasks.CompletionListener;
import tasks.PendingTask;

/**
 * Handles the result of linking a credential. On success it requests a token for the linked user;
 * on failure it reports an error.
 */
public final class LinkCredentialListener implements CompletionListener<SignInResult> {
    public final SignInActivity activity;
    public final GoogleSignInAccount account;

    public LinkCredentialListener(SignInActivity signInActivity, GoogleSignInAccount googleSignInAccount) {
        this.activity = signInActivity;
        this.account = googleSignInAccount;
    }

    @Override // tasks.CompletionListener
    public final void onComplete(PendingTask<SignInResult> task) {
        if (task.isSuccessful()) {
            Logger.log("linkWithCredential:success");
            SignInActivity signInActivity = this.activity;
            // The user is stored on the activity before the token request reads it.
            signInActivity.firebaseUser = task.getResult().getUser();
            AuthUser user = signInActivity.firebaseUser;
            PendingTask tokenTask = FirebaseAuth.getInstance(user.getApp()).e(user, true);
            // SignInSuccessListener receives the Google account given to this listener.
            tokenTask.addOnSuccessListener(new SignInSuccessListener(this, this.account, 1)).addOnFailureListener(UpcomingItemClickListener.INSTANCE);
            return;
        }
        // Only the failure path cancels the progress dialog here; the success path leaves it open.
        this.activity.progressDialog.cancel();
        Logger.log("linkWithCredential:failure %s", task.getException());
        SignInActivity signInActivity2 = this.activity;
        Toast.makeText(signInActivity2, signInActivity2.getString(R.string.social_auth_failed), 0).show();
    }
    
}
