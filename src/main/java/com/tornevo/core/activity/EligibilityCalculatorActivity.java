/*
 * Collects the eligibility answers into one EligibilityCalculatorModel through a stepped form.
 * Each step's button first runs its handler, then reads the views that handler changed to decide
 * whether the progress bar moves on: 0% at the start, 33% after the state step, and 66% after the
 * date step, when the check button also appears. The attempts field needs no button, because every
 * edit is written straight into the model. The model is held under three field names that all
 * point to the same object.
 */
package com.tornevo.core.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.ViewClickDispatcher;
import util.AppUtils;

import com.amplifyframework.devmenu.c_2;
import com.examo.android.R;
import com.tornevo.core.model.EligibilityCalculatorModel;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Asks for the state, the attempts made so far and the date of birth, then opens
 * EligibilityCalculatorResultActivity with the answers, where the eligible courses and tests are
 * listed (get/eligible_items). The bar on top shows how far the form has got.
 */
public class EligibilityCalculatorActivity extends CheckoutActivity implements ActionHost {
    // The answers; the state and date steps know them by their own names.
    public EligibilityCalculatorModel calculatorModel;
    public EligibilityCalculatorModel eligibilityHelper;
    public EligibilityCalculatorModel eligibilityRequest;
    public List<String> stateList;

    public ProgressBar progressBar;
    public TextView progressText;
    public LinearLayout formLayout;
    public LinearLayout stateSelectLayout;
    public LinearLayout submitLayout;
    public LinearLayout resultLayout;
    public LinearLayout inputLayout;
    public LinearLayout dobLayout;
    public LinearLayout progressLayout;
    public LinearLayout errorLayout;
    public AutoCompleteTextView stateInput;
    public EditText attemptInput;
    public TextView dobText;
    public Button calculateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_calculator);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        calculatorModel = new EligibilityCalculatorModel();
        // All three fields refer to the one model created above, so a value set through any name
        // is seen through the others; giving one of them a new model would split the answers.
        eligibilityHelper = calculatorModel;
        eligibilityRequest = calculatorModel;
        // Arrays.asList returns a fixed-size list, so adding to or removing from the adapter built
        // on it throws UnsupportedOperationException.
        stateList = Arrays.asList(getResources().getStringArray(R.array.india_states));

        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.progress_text);
        formLayout = findViewById(R.id.form_layout);
        stateSelectLayout = findViewById(R.id.state_select_layout);
        submitLayout = findViewById(R.id.submit_layout);
        resultLayout = findViewById(R.id.result_layout);
        inputLayout = findViewById(R.id.input_layout);
        dobLayout = findViewById(R.id.dob_layout);
        progressLayout = findViewById(R.id.progress_layout);
        errorLayout = findViewById(R.id.error_layout);
        stateInput = findViewById(R.id.state_input);
        attemptInput = findViewById(R.id.attempt_history_input);
        dobText = findViewById(R.id.dob_text);
        calculateButton = findViewById(R.id.calculate_button);

        stateInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, stateList));
        // The form starts at 0% until the first step's section is shown.
        showStep(0);
        // The step handlers show the next section; the bar moves on once it is shown.
        View.OnClickListener submitState = new ActionClickListener2(this, 9);
        findViewById(R.id.submit_button).setOnClickListener(view -> {
            submitState.onClick(view);
            // If the handler leaves the result section hidden, the bar stays where it was, so
            // pressing submit again simply retries the step.
            if (resultLayout.getVisibility() == View.VISIBLE) {
                showStep(33);
            }
        });
        attemptInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String attempts = s.toString().trim();
                // The model gets the trimmed text on every edit, and null when the text is blank.
                // For example, "  " stores null and " 2 " stores "2".
                calculatorModel.setAttemptHistory(AppUtils.isBlank(attempts) ? null : attempts);
            }
        });
        dobText.setOnClickListener(v -> pickDob());
        View.OnClickListener submitDob = new c_2(this, 10);
        calculateButton.setOnClickListener(view -> {
            submitDob.onClick(view);
            // The date step counts as done only when its handler has hidden the calculate button;
            // while the button stays visible, the bar and the check button are left unchanged.
            if (calculateButton.getVisibility() != View.VISIBLE) {
                showStep(66);
                findViewById(R.id.check_button).setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.check_button).setOnClickListener(new ViewClickDispatcher(this, 7));
    }

    /** Shows the date picker; the chosen date is written as dd-MM-yyyy. */
    private void pickDob() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date and reports a zero-based month, hence month + 1. For
        // example, 5 March 2001 arrives as month 2 and is shown as "05-03-2001". Locale.ENGLISH
        // keeps ASCII digits whatever the device language.
        new DatePickerDialog(this, (picker, year, month, day) ->
                dobText.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showStep(int percent) {
        progressBar.setProgress(percent);
        // The label mirrors the bar, for example "33%".
        progressText.setText(percent + "%");
    }
}
