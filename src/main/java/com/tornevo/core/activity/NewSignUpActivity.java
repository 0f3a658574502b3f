/*
 * Runs a sign-up form with names, phone, e-mail, password, gender, birth date, weight, height and
 * a terms check box. onCreate gets the layout from inflateForm, binds its views, gets the
 * AuthenticationViewModel, fills the gender spinner and attaches listeners to the date field and
 * the sign-up button. showError returns the form to a state where it can be sent again. onSignedIn
 * clears the task and opens MainActivity.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.tornevo.core.model.NewSignUpPostModel;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import java.util.Arrays;

import app.listeners.CheckoutActivity;
import app.listeners.ViewClickDispatcher;

/**
 * Sign-up with the extra fields: first and last name, phone, e-mail, password, gender, date of
 * birth (picked from a calendar), weight and height (post/userSignup). Signed up, the home screen
 * opens.
 */
public class NewSignUpActivity extends CheckoutActivity {
    /**
     * Built in onCreate; bind throws if any of the form's twelve views is missing.
     */
    public Binding binding;
    /**
     * Obtained from ViewModelProvider with this activity as owner, so it survives configuration
     * changes.
     */
    public AuthenticationViewModel viewModel;
    public NewSignUpPostModel postModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before setContentView, because it supplies the root that becomes the
        // content.
        binding = Binding.bind(inflateForm());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // The choices are fixed in code in this order: position 0 is "Male", 1 is "Female" and 2
        // is "Other".
        binding.genderSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, Arrays.asList("Male", "Female", "Other")));
        binding.dobField.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 19));
        binding.signUpButton.setOnClickListener(new ViewClickDispatcher(this, 19));
    }

    /**
     * Public, and the class is not final, so a subclass can return another layout, as long as it
     * has every id that bind requires.
     */
    public View inflateForm() {
        return getLayoutInflater().inflate(R.layout.activity_new_sign_up, null, false);
    }

    /** Shows what stopped the sign-up; the form can be sent again. */
    public void showError(String message) {
        binding.progressBar.setVisibility(View.GONE);
        // Restoring both enabled and clickable lets the sign-up button take another tap.
        binding.signUpButton.setEnabled(true);
        binding.signUpButton.setClickable(true);
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Success hides the progress and starts MainActivity as the root of a fresh task (NEW_TASK |
     * CLEAR_TASK), so Back from home does not come back to this form.
     */
    public void onSignedIn() {
        binding.progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * passwordField is typed as TextInputEditText, so the layout's password_field must be that
     * class or bind fails with a ClassCastException.
     */
    public static final class Binding {
        public final View root;
        public final EditText firstNameField;
        public final EditText lastNameField;
        public final EditText phoneField;
        public final EditText emailField;
        public final TextInputEditText passwordField;
        public final Spinner genderSpinner;
        public final EditText dobField;
        public final EditText weightField;
        public final EditText heightField;
        public final CheckBox termsCheckBox;
        public final Button signUpButton;
        public final ProgressBar progressBar;

        public Binding(View root, EditText firstNameField, EditText lastNameField, EditText phoneField, EditText emailField,
                       TextInputEditText passwordField, Spinner genderSpinner, EditText dobField, EditText weightField,
                       EditText heightField, CheckBox termsCheckBox, Button signUpButton, ProgressBar progressBar) {
            this.root = root;
            this.firstNameField = firstNameField;
            this.lastNameField = lastNameField;
            this.phoneField = phoneField;
            this.emailField = emailField;
            this.passwordField = passwordField;
            this.genderSpinner = genderSpinner;
            this.dobField = dobField;
            this.weightField = weightField;
            this.heightField = heightField;
            this.termsCheckBox = termsCheckBox;
            this.signUpButton = signUpButton;
            this.progressBar = progressBar;
        }

        /**
         * Ids must follow the constructor's parameter order. The EditText slots share one type, so
         * swapping two ids compiles and silently binds the wrong fields.
         */
        public static Binding bind(View root) {
            return new Binding(root, find(root, R.id.first_name_field), find(root, R.id.last_name_field), find(root, R.id.phone_field),
                    find(root, R.id.email_field), find(root, R.id.password_field), find(root, R.id.gender_spinner),
                    find(root, R.id.dob_field), find(root, R.id.weight_field), find(root, R.id.height_field),
                    find(root, R.id.terms_check_box), find(root, R.id.sign_up_button), find(root, R.id.progress_bar));
        }

        /**
         * Searches root's descendants for the id and throws if none matches.
         */
        private static <T extends View> T find(View root, int id) {
            T view = ViewBindings.findChildViewById(root, id);
            if (view == null) {
                // The message ends with the resource's full name, for example the terms_check_box
                // id when the layout lacks that box.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            return view;
        }
    }
}
