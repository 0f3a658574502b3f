/*
 * Shows each test of a series with its title, date text, lock icon and action label. On every bind
 * the adapter asks the listener whether an attempt exists and whether it is completed. That answer
 * picks the view_results, resume_test or attempt string, and reattempt is shown only for completed
 * tests. isLocked both draws the lock and, through openTest, stops a click with a toast before the
 * listener is reached. init must run before setItems, because setItems clears the list that init
 * creates.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PdfItemListener2;
import com.examo.android.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import listener.TestTitleCallbacks;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests of a test series. A test shows whether it can be attempted, resumed or its result viewed;
 * tests that are not free stay closed while the series is not purchased.
 */
public final class TestTitleAdapter extends RecyclerView.Adapter<TestTitleAdapter.TestViewHolder> {

    /** The test title screen: it answers attempt lookups and opens tests. */
    public interface Listener extends PdfItemListener2 {
    }

    /**
     * Context for the toast shown when a locked test is tapped.
     */
    public final FragmentActivity activity;
    public final Listener listener;
    public final TestSeriesModel testSeriesModel;
    public final TestTitleCallbacks callbacks;
    /** "0" while the series is not purchased. */
    public final String purchaseStatus;
    /**
     * Null until init runs; setItems needs it to be non-null.
     */
    public List<TestTitleModel> items;

    public TestTitleAdapter(FragmentActivity activity, Listener listener, TestSeriesModel testSeriesModel, TestTitleCallbacks callbacks, String purchaseStatus) {
        this.activity = activity;
        this.listener = listener;
        this.testSeriesModel = testSeriesModel;
        this.callbacks = callbacks;
        this.purchaseStatus = purchaseStatus;
    }

    /** Starts with an empty list. */
    public void init() {
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * The contents are replaced in place, so the list object made by init is kept and the given
     * list is copied element by element.
     */
    public void setItems(List<TestTitleModel> tests) {
        this.items.clear();
        this.items.addAll(tests);
        notifyDataSetChanged();
    }

    public boolean isLocked(TestTitleModel test) {
        // Without a status from the screen, the series' own bought flag decides.
        String status = this.purchaseStatus != null ? this.purchaseStatus : this.testSeriesModel.getIsPaid();
        // Example: free flag "0" with purchaseStatus null and getIsPaid "1" is unlocked; the same
        // test with purchaseStatus "0" is locked. A free flag other than "0", null included, never
        // locks. A non-null purchaseStatus always overrides the series flag.
        return "0".equals(test.getFreeFlag()) && !"1".equals(status);
    }

    /** Opens the test, or its result once completed; the reattempt flag asks for a new attempt. */
    public void openTest(TestTitleModel test, boolean reattempt) {
        // The lock is checked again at tap time because the buttons of locked rows still get
        // listeners.
        if (isLocked(test)) {
            Toast.makeText(this.activity, "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
            return;
        }
        this.listener.onTestClicked(test, reattempt);
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(TestViewHolder holder, int position) {
        TestTitleModel test = this.items.get(position);
        holder.title.setText(test.getTitle());
        holder.status.setText(test.getDateTime());
        holder.lock.setVisibility(isLocked(test) ? View.VISIBLE : View.GONE);
        boolean attempted = this.listener.isTestAttemptPresent(test);
        // getTestAttemptPresent is called only after isTestAttemptPresent returned true, so it is
        // never asked about a missing attempt.
        boolean completed = attempted && this.listener.getTestAttemptPresent(test).isCompleted();
        holder.attemptText.setText(AppUtils.getAppString(completed ? R.string.view_results : attempted ? R.string.resume_test : R.string.attempt));
        holder.reattempt.setVisibility(completed ? View.VISIBLE : View.GONE);
        // These lambdas capture this bind's test, so recycled rows act on the item they currently
        // show.
        holder.attempt.setOnClickListener(v -> openTest(test, false));
        holder.reattempt.setOnClickListener(v -> openTest(test, true));
        holder.icon.setOnClickListener(v -> this.listener.showTestDialog(test));
    }

    @Override
    public int getItemCount() {
        // The null check covers the time before init, when the RecyclerView may already ask for a
        // count.
        return this.items == null ? 0 : this.items.size();
    }

    public static final class TestViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView status;
        public final ImageView lock;
        public final TextView reattempt;
        public final LinearLayout attempt;
        public final TextView attemptText;

        public TestViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            status = view.findViewById(R.id.status);
            lock = view.findViewById(R.id.lock);
            reattempt = view.findViewById(R.id.reattempt);
            attempt = view.findViewById(R.id.attempt);
            attemptText = view.findViewById(R.id.attempt_text);
        }
    }
}
