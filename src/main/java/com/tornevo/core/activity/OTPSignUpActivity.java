/*
 * Shows the first-time profile form from its inflated layout. It fills the state spinner from a
 * string array placed behind a hint entry, and hides the district field unless AppConfig enables
 * it. The submit and back buttons hand their clicks to listener objects built with this activity.
 * onProfileSaved and onProfileSaveFailed end a save: both hide the progress bar. Success opens
 * MainActivity as a fresh task and finishes, while failure makes the submit button usable again
 * and shows the message. phone holds the "phone" extra as it came in, null if absent.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;
import com.tornevo.core.viewmodel.UserProfileViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.AppConfig;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.SpinnerHintAdapter;

/**
 * The short profile a number signed in by OTP fills in the first time: name, state and, when the
 * configuration asks for it, district (post/update_profile). Saved, it opens the home screen.
 */
public class OTPSignUpActivity extends CheckoutActivity implements ActionHost {
    public Binding binding;
    public UserProfileViewModel profileViewModel;
    public Context context;
    public String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the same activity, kept under a Context-typed field for code that reads it.
        context = this;
        binding = Binding.bind(getLayoutInflater().inflate(R.layout.activity_otp_sign_up, null, false));
        setContentView(binding.root);
        profileViewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        // This is null when no "phone" extra was given.
        phone = getIntent().getStringExtra("phone");
        // The hint goes first: position 0 stands for no state chosen.
        List<String> states = new ArrayList<>();
        states.add("State");
        // Because of the hint at position 0, each state sits one place after its array index. The
        // array's first state shows at spinner position 1.
        states.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));
        binding.stateSpinner.setAdapter(new SpinnerHintAdapter(this, this, states));
        // GONE takes the field out of the layout, not just out of sight. Binding still requires
        // the district view in the layout even when the feature is off.
        binding.district.setVisibility(AppConfig.isDistrictEnabled() ? View.VISIBLE : View.GONE);
        binding.submitButton.setOnClickListener(new ActionClickListener2(this, 18));
        binding.backButton.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 22));
    }

    public void onProfileSaved() {
        binding.progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK empties the current task before MainActivity starts, so Back
        // from home cannot return to the sign-in or profile screens. finish() also ends this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void onProfileSaveFailed(String message) {
        binding.progressBar.setVisibility(View.GONE);
        // Enabled and clickable are both restored, so a second submit can be made after the error
        // toast.
        binding.submitButton.setEnabled(true);
        binding.submitButton.setClickable(true);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public static final class Binding {
        public final View root;
        public final ImageView backButton;
        public final EditText name;
        public final EditText district;
        public final Spinner stateSpinner;
        public final Button submitButton;
        public final ProgressBar progressBar;

        public Binding(View root, ImageView backButton, EditText name, EditText district, Spinner stateSpinner,
                       Button submitButton, ProgressBar progressBar) {
            this.root = root;
            this.backButton = backButton;
            this.name = name;
            this.district = district;
            this.stateSpinner = stateSpinner;
            this.submitButton = submitButton;
            this.progressBar = progressBar;
        }

        public static Binding bind(View root) {
            return new Binding(root, find(root, R.id.back_button), find(root, R.id.name), find(root, R.id.district),
                    find(root, R.id.state_spinner), find(root, R.id.submit_button), find(root, R.id.progress_bar));
        }

        /**
         * T is inferred from the constructor parameter each result goes to. A missing id throws
         * NullPointerException with the resource name, and a view of another class throws
         * ClassCastException in bind.
         */
        private static <T extends View> T find(View root, int id) {
            T view = ViewBindings.findChildViewById(root, id);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            return view;
        }
    }
}
