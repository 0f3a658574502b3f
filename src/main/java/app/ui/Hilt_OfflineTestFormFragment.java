package app.ui;

import androidx.fragment.app.Fragment;

/**
 * Base that Hilt generates for OfflineTestFormFragment. The form injects nothing (it takes its
 * view model from the activity's ViewModelProvider), so it is a plain fragment here.
 */
public abstract class Hilt_OfflineTestFormFragment extends Fragment {
}
