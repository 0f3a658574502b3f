/*
 * Handles a profile menu tap in one of two ways, chosen by the action code given at construction.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.DeveloperAccessActivity;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment owner;

    public ProfileMenuClickListener(ProfileFragment profileFragment, int i) {
        this.action = i;
        this.owner = profileFragment;
    }

    @Override
    public void onClick(View view) {
        // Action 0 replaces the owner's container with UpdateProfileFragment on the back stack
        // under "UpdateProfile", so Back returns to the profile; every other code opens
        // DeveloperAccessActivity.
        switch (this.action) {
            case 0: {
                ProfileFragment owner = this.owner;
                // The owner must be attached to an activity, or getActivity() returns null here.
                FragmentManager supportFragmentManager = owner.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.addToBackStack("UpdateProfile");
                transaction.replace(owner.containerId, new UpdateProfileFragment(owner.containerId), null);
                transaction.commit();
                return;
            }
            default: {
                ProfileFragment owner = this.owner;
                owner.startActivity(new Intent(owner.activityContext, DeveloperAccessActivity.class));
                return;
            }
        }
    }
}
