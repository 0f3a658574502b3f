/*
 * Lists a test question's options as rows, each with a 1-based label from AppUtils.getOptionLabel,
 * the option's HTML text and a background that shows whether the option is selected. The option
 * list is taken from the question at construction, and the constructor also records the row of a
 * selected option in selectedPosition. Each bind attaches a new TestClickListener that gets the
 * adapter, the option, its position and the holder, so the tap path can reach both the model and
 * the row.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionModel;
import util.AppUtils;

import java.util.List;

/**
 * The options of the test question on screen. A tap selects or clears an option through the
 * test's quiz manager.
 */
public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {
    public final TestActivity activity;
    public final TestQuestionModel question;
    public final List<TestOptionModel> options;
    /** The selected row of a single-answer question. */
    public int selectedPosition;

    public OptionAdapter(TestActivity activity, TestQuestionModel question) {
        this.activity = activity;
        this.question = question;
        this.options = question.getTestOptionModelArrayList();
        // Scans every option and keeps the last selected index, so with several selected the
        // highest wins: selected at 1 and 3 gives 3. With none selected the field keeps its
        // default 0.
        for (int i = 0; i < this.options.size(); i++) {
            if (this.options.get(i).isSelected()) {
                this.selectedPosition = i;
            }
        }
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(new OptionBinding(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_option_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        TestOptionModel option = this.options.get(position);
        // Labels are 1-based, so row 0 asks for label 1.
        holder.binding.label.setText(AppUtils.getOptionLabel(position + 1));
        // A blank option text is replaced by an empty string before HTML parsing.
        holder.binding.text.setText(Html.fromHtml(AppUtils.isBlank(option.getOption()) ? "" : option.getOption()));
        // Both branches set the background because a recycled row would otherwise keep the
        // previous row's look.
        if (option.isSelected()) {
            holder.binding.layout.setBackgroundResource(R.drawable.option_selected_drawable);
        } else {
            holder.binding.layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.binding.layout.setOnClickListener(new TestClickListener(this, option, position, holder, 1));
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    /** Views of test_option_item. */
    public static final class OptionBinding {
        public final LinearLayout layout;
        public final TextView label;
        public final TextView text;

        public OptionBinding(View root) {
            // The root of test_option_item must be a LinearLayout, or this cast throws.
            layout = (LinearLayout) root;
            label = root.findViewById(R.id.option_label);
            text = root.findViewById(R.id.option_text);
        }
    }

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final OptionBinding binding;

        public OptionViewHolder(OptionBinding binding) {
            super(binding.layout);
            this.binding = binding;
        }
    }
}
