package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * A page of the test screen; testActivity is the TestActivity hosting it, which opens the test's
 * section list.
 */
public class TestHostFragment extends Fragment {
    // The hosting TestActivity.
    public Activity testActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        testActivity = (Activity) context;
    }
}
