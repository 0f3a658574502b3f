/*
 * Shows a single action view for the test subjective selected in TestSubjectiveViewModel. It
 * reports position 0 to an optional ResultCallback whenever the fragment resumes. Click handling
 * is delegated to ItemClickListener2 with this fragment, the selected item and code 22.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;
import com.examo.android.R;

import listeners.ResultCallback;
import app.binding.FolderItemBinding;
import app.adapter.ItemClickListener2;
import androidx.viewbinding.ViewBindings;

public class TestSubjectiveDownloadFragment extends CheckoutFragment2 {

    public TestSubjectiveViewModel viewModel;

    public FolderItemBinding binding;

    public TestSubjectiveActivity activity;

    public ResultCallback callback;

    public static final int DEFAULT_POSITION = 0 /* 0x0 */;

    public TestSubjectiveDownloadFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout's root must be a LinearLayout with an action view, or this method throws.
        View view = inflater.inflate(R.layout.fragment_test_subjective_download, null, false);

        int action_id = R.id.action;
        TextView actionView = (TextView) ViewBindings.findChildViewById(view, action_id);
        if (actionView == null) {
            String name = view.getResources().getResourceName(action_id);

            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        binding = new FolderItemBinding((LinearLayout) view, actionView, 3);

        viewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);
        // The host must be a TestSubjectiveActivity, or this cast throws.
        activity = (TestSubjectiveActivity) getActivity();

        // Read once per view creation and kept by the listener, so a later change of selection
        // reaches it only after the view is created again.
        TestSubjectiveModel testSubjective = viewModel.getSelectedTestSubjective();

        ((TextView) binding.action).setOnClickListener(new ItemClickListener2(this, testSubjective, 22));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is missing when the fragment is recreated through the no-arg constructor
        if (callback != null) {
            callback.onResult(DEFAULT_POSITION);
        }
    }

    /**
     * Only this constructor sets callback.
     */
    public TestSubjectiveDownloadFragment(ResultCallback callback) {
        this.callback = callback;
    }
}
