package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.examo.android.R;

/**
 * The test page of TestActivity while its test loads or fails: pulling down, or tapping the
 * message, reloads the test through the activity; offline it shows the no-internet message.
 */
public class TestListFragment extends Fragment {
    public FragmentActivity activity;
    public SwipeRefreshLayout swipeRefresh;
    public View contentView;
    public View emptyView;
    public TextView messageText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();
        swipeRefresh = view.findViewById(R.id.test_list_refresh);
        contentView = view.findViewById(R.id.test_list_content);
        emptyView = view.findViewById(R.id.test_list_empty);
        messageText = view.findViewById(R.id.test_list_message);
        ClickDispatcher reload = new ClickDispatcher(this, 2);
        messageText.setOnClickListener(reload);
        swipeRefresh.setOnRefreshListener(() -> reload.onClick(swipeRefresh));
    }
}
