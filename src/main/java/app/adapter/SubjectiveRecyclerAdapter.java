/*
 * Shows the subjective tests of a series as title rows with one button each, hiding the layout's
 * icon and subtitle. The list stays null until initialize creates it; addItems then appends one
 * page after another. Each button gets a TestSeriesClickListener built from this adapter, the test
 * and the kind number 5.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PdfItemListener2;
import com.examo.android.R;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Subjective tests of a test series, shown page by page. A test that is not free stays closed
 * while the series is not purchased.
 */
public final class SubjectiveRecyclerAdapter extends RecyclerView.Adapter<SubjectiveRecyclerAdapter.SubjectiveViewHolder> {
    public final Context context;
    public final PdfItemListener2 listener;
    public final TestSeriesModel testSeriesModel;
    /** "0" while the series is not purchased. */
    public final String purchasedFlag;
    public List<TestSubjectiveModel> items;

    public SubjectiveRecyclerAdapter(Context context, PdfItemListener2 listener, TestSeriesModel testSeriesModel, String purchasedFlag) {
        this.context = context;
        this.listener = listener;
        this.testSeriesModel = testSeriesModel;
        this.purchasedFlag = purchasedFlag;
    }

    /** Starts with an empty list; pages are added with addItems. */
    public void initialize() {
        // initialize must run before addItems, which reads items.size() and would otherwise meet a
        // null list; calling it again drops every loaded page and redraws the empty list.
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addItems(List<TestSubjectiveModel> tests) {
        // Appending notifies only the new range: with 20 rows loaded and a page of 10, positions
        // 20 to 29 are inserted.
        int start = this.items.size();
        this.items.addAll(tests);
        notifyItemRangeInserted(start, tests.size());
    }

    @Override
    public SubjectiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.title_button_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectiveViewHolder holder, int position) {
        TestSubjectiveModel test = this.items.get(position);
        holder.title.setText(test.getTitle());
        // Icon and subtitle are hidden on every bind; these rows use only the title and the
        // button.
        holder.icon.setVisibility(View.GONE);
        holder.subtitle.setVisibility(View.GONE);
        holder.button.setOnClickListener(new TestSeriesClickListener(this, test, 5));
    }

    @Override
    public int getItemCount() {
        // Reports zero until initialize has created the list, so the RecyclerView can lay out
        // before any page arrives.
        return this.items == null ? 0 : this.items.size();
    }

    public static final class SubjectiveViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView subtitle;
        public final Button button;

        public SubjectiveViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            button = view.findViewById(R.id.button);
        }
    }
}
