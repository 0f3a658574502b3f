/*
 * Handles the test-title callbacks for mock test results through a TestSeriesViewModel scoped to
 * this fragment. showInfoDialog builds a dialog with no title and a transparent window, and its
 * action button hands the test title to a TestSeriesClickListener of kind 14. updateTestMode and
 * startTest write the mode and the chosen title to the view model, and startTest then closes the
 * progress indicator and opens TestActivity.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.TestSeriesClickListener;
import app.callbacks.PdfItemListener2;
import app.dispatch.DialogTestTitleBinding;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;

/**
 * Opens the result of a mock test: its info dialog's button loads the user's attempt (only when
 * the test shows results), and the loaded attempt opens in TestActivity.
 */
public class MockTestResultFragment extends CheckoutFragment2 implements PdfItemListener2 {
    public TestSeriesViewModel testSeriesViewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callbacks below use this field, so they rely on onViewCreated having run; it is null
        // before that.
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
    }

    @Override
    public void showInfoDialog(TestTitleModel testTitleModel) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is transparent, so only the inflated layout's own shape shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogTestTitleBinding binding = DialogTestTitleBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.actionButton.setOnClickListener(new TestSeriesClickListener(testTitleModel, this, 14));
        dialog.show();
    }

    @Override
    public void updateTestMode(int mode) {
        testSeriesViewModel.setTestMode(mode);
    }

    @Override
    public void startTest(TestTitleModel testTitleModel) {
        testSeriesViewModel.setSelectedTestTitle(testTitleModel);
        // Closes the progress indicator before TestActivity is started.
        dismissProgress();
        startActivity(new Intent(requireActivity(), TestActivity.class));
    }
}
