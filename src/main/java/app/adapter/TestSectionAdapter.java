/*
 * Shows the sections of a test as selectable title rows. The activity passed in supplies the
 * layout inflater and the drawables, and, cast to TestSectionListener, decides which section is
 * selected. Each bind picks the background from that answer and attaches a click handler built
 * with the adapter and the section. A selection change therefore shows on a row only once that row
 * is rebound.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.interfaces.TestSectionListener;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.TestSectionServerModel;
import com.examo.android.R;

import java.util.List;

public final class TestSectionAdapter extends RecyclerView.Adapter {

    public Activity activity;

    public TestSectionListener listener;

    public List<TestSectionServerModel> sections;

    public TestSectionAdapter(List<TestSectionServerModel> list, Activity activity) {
        this.sections = list;
        this.activity = activity;
        // The activity must implement TestSectionListener, or this cast throws ClassCastException
        // at construction.
        this.listener = (TestSectionListener) activity;
    }

    public static final class TestSectionViewHolder extends RecyclerView.ViewHolder {

        public androidx.navigation.i_2 binding;

        public TestSectionViewHolder(androidx.navigation.i_2 binding) {
            super(binding.c());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestSectionViewHolder viewHolder = (TestSectionViewHolder) holder;
        // A selected section gets option_selected_drawable and any other gets
        // round_unattempted_test_option. This choice is made afresh on every bind.
        TestSectionServerModel testSectionServerModel = this.sections.get(position);
        ((TextView) viewHolder.binding.z).setText(testSectionServerModel.getSectionTitle());
        ((LinearLayout) viewHolder.binding.y).setBackground(this.activity.getResources().getDrawable(this.listener.isSectionSelected(testSectionServerModel) ? R.drawable.option_selected_drawable : R.drawable.round_unattempted_test_option));
        ((LinearLayout) viewHolder.binding.y).setOnClickListener(new MultiClickListener(this, testSectionServerModel, 10));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layoutId = R.layout.element_test_section;
        // Uses the activity's inflater rather than the parent's context, so rows take the
        // activity's theme.
        LayoutInflater layoutInflater = LayoutInflater.from(this.activity);
        View inflate = layoutInflater.inflate(layoutId, viewGroup, false);

        // The layout's root must be a LinearLayout. It doubles as the clickable, tinted row
        // background.
        LinearLayout linearLayout = (LinearLayout) inflate;
        TextView view = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);

        // The title child is required, and without it creation fails with an exception naming that
        // id.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.title)));
        } else {

            return new TestSectionViewHolder(new androidx.navigation.i_2(linearLayout, linearLayout, view, 5));
        }
    }
}
