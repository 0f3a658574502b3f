/*
 * Hosts the profile editor: it sets the layout and a toolbar with a back arrow, then places
 * UpdateProfileFragment in update_profile_container.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.listeners.CheckoutActivity;

/**
 * Edits the user's name and phone (UpdateProfileFragment, post/update_profile). Once saved the
 * account details are shown in the same place.
 */
public class UpdateProfileActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar can return null, so the title and back arrow are set only when a bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Update Profile");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }
        // On recreation the fragment manager restores the editor, and replacing it again would
        // drop its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.update_profile_container, new UpdateProfileFragment(R.id.update_profile_container), "UpdateProfile")
                    .commit();
        }
    }
}
