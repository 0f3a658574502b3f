/*
 * Draws each option of an answered question with a letter label, its HTML text and a background
 * colour that marks it correct, wrongly chosen or neither. The correct options come as a list of
 * option numbers and are matched against each option's own number, not its position in the list.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.TestOptionModel;
import util.AppUtils;

import java.util.List;

/**
 * The options of a solved test question: the right answers are marked green and a wrong chosen
 * option red.
 */
public final class TestOptionsAdapter extends RecyclerView.Adapter<TestOptionsAdapter.ViewHolderWithRow> {
    public final List<TestOptionModel> options;
    public final Context context;
    /** The numbers of the correct options. */
    public final List<Integer> answers;

    public TestOptionsAdapter(List<TestOptionModel> options, Context context, List<Integer> answers) {
        this.options = options;
        this.context = context;
        this.answers = answers;
    }

    @Override
    public ViewHolderWithRow onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderWithRow(new OptionRowBinding(LayoutInflater.from(parent.getContext()).inflate(R.layout.test_option_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolderWithRow holder, int position) {
        TestOptionModel option = this.options.get(position);
        OptionRowBinding binding = holder.binding;
        // Labels follow position, not option number: the first row gets
        // AppUtils.getOptionLabel(1), the second getOptionLabel(2), and so on.
        binding.label.setText(AppUtils.getOptionLabel(position + 1));
        // When AppUtils.isBlank reports the option text blank, an empty string is parsed instead,
        // leaving the row's text empty.
        binding.text.setText(Html.fromHtml(AppUtils.isBlank(option.getOption()) ? "" : option.getOption()));
        // Correctness is checked first, so a chosen option that is also correct stays green; only
        // a chosen option outside the answers turns red. Each branch sets a colour, so a recycled
        // row never keeps its previous colour.
        if (this.answers.contains(option.getOptionNumber())) {
            binding.row.setBackgroundColor(ContextCompat.getColor(this.context, R.color.green_500));
        } else if (option.isSelected()) {
            binding.row.setBackgroundColor(ContextCompat.getColor(this.context, R.color.red_500));
        } else {
            binding.row.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
        }
        // Touches on the text count as touches on the row
        binding.text.setOnTouchListener(new ActionTouchListener(holder, 0));
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    /** Views of test_option_item. */
    public static final class OptionRowBinding {
        public final LinearLayout row;
        public final TextView label;
        public final TextView text;

        public OptionRowBinding(View root) {
            // The layout's root view must itself be a LinearLayout; it is both the row whose
            // colour is set and the holder's item view.
            row = (LinearLayout) root;
            label = root.findViewById(R.id.option_label);
            text = root.findViewById(R.id.option_text);
        }
    }

    public static final class ViewHolderWithRow extends RecyclerView.ViewHolder {
        public final OptionRowBinding binding;

        public ViewHolderWithRow(OptionRowBinding binding) {
            super(binding.row);
            this.binding = binding;
        }
    }
}
