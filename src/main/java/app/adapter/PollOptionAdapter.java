/*
 * Renders the options of a live poll. Each option has its text, a progress bar scaled to the total
 * vote count, a percentage label and a check mark. selectedIndex sets the mode. -1 leaves rows
 * clickable with results hidden, and -2 locks rows without showing results. Any index of 0 or more
 * locks rows, shows each option's share and marks the row at that index. setSelectedIndex switches
 * modes and redraws every row. Each row's tap goes to a PollOptionClickListener built with this
 * adapter, the option and its position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PopUpBinding;
import app.callback.PollOptionListener;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.LivePollOptionModel;
import com.examo.android.R;

import java.util.List;

public final class PollOptionAdapter
        extends RecyclerView.Adapter {

    public final PollOptionListener listener;

    public final List<LivePollOptionModel> options;

    /**
     * The total is final, so a new vote total needs a new adapter. It serves as the progress
     * maximum and as the divisor for every percentage.
     */
    public final long totalVotes;

    /**
     * Holds -1, -2 or a row position; onBindViewHolder shows how each value is drawn.
     */
    public int selectedIndex;

    // ===== Constructor =====

    public PollOptionAdapter(

            PollOptionListener listener,

            List<LivePollOptionModel> options,

            long totalVotes,

            int selectedIndex) {

        this.listener = listener;

        this.options = options;

        this.totalVotes = totalVotes;

        this.selectedIndex =
                selectedIndex;
    }

    // ===== Set Selected =====

    public void setSelectedIndex(int index) {

        // There is no range check. An index past the last row locks every row and shows results,
        // but marks no row.
        selectedIndex = index;

        notifyDataSetChanged();
    }

    // ===== Bind =====

    @Override

    public void onBindViewHolder(

            RecyclerView.ViewHolder holder,

            int position) {

        PollOptionViewHolder viewHolder =
                (PollOptionViewHolder)
                        holder;

        LivePollOptionModel item =
                options.get(position);

        PopUpBinding binding =
                viewHolder.binding;

        // Enable / Disable

        switch (selectedIndex) {

            // Only -1 enables the header. -2 and every other value, including any row position,
            // disable it, so the default branch covers the selected modes.
            case -2:

                binding.getHeaderLayout()
                        .setEnabled(false);

                break;

            case -1:

                binding.getHeaderLayout()
                        .setEnabled(true);

                break;

            default:

                binding.getHeaderLayout()
                        .setEnabled(false);

                break;
        }

        // Progress Max

        ProgressBar progressBar =
                (ProgressBar)
                        binding.closeView;

        // Max and progress both use raw vote counts, so the bar shows each option's share directly
        // instead of going through the rounded percentage.
        progressBar.setMax(
                (int) totalVotes);

        // Title

        TextView titleView =
                (TextView)
                        binding.titleView;

        titleView.setText(
                item.getOption()
                        .toString());

        ImageView selectedImage =
                (ImageView)
                        binding.listView;

        // The mark is hidden first and shown again below only for the selected row, so a recycled
        // row never keeps an old mark.
        selectedImage.setVisibility(
                View.GONE);

        // Selected State

        if (selectedIndex >= 0) {

            selectedImage.setVisibility(

                    selectedIndex == position

                            ? View.VISIBLE

                            : View.GONE);

            // Float division followed by truncation toward zero: 3 votes out of 8 gives 0.375 ×
            // 100 = 37.5, shown as 37 %. With totalVotes 0 the division yields Infinity, or NaN
            // when the option also has 0 votes; the int cast turns these into Integer.MAX_VALUE
            // and 0.
            int percentage =

                    (int) (

                            ((float)
                                    item.getVoted()
                                    / totalVotes)

                            * 100);

            // Logger

            Timber.d(

                    item.getOption()
                            + " - "

                            + percentage
                            + " %");

            TextView percentageView =
                    (TextView)
                            binding.cardLayout;

            percentageView.setVisibility(
                    View.VISIBLE);

            // Because each value is truncated on its own, the shown shares need not add up to 100:
            // three options with 1 vote each out of 3 show 33 % apiece, 99 in total.
            percentageView.setText(

                    percentage + " %");

            progressBar.setProgress(

                    (int) item.getVoted());

        } else {

            TextView percentageView =
                    (TextView)
                            binding.cardLayout;

            percentageView.setVisibility(
                    View.GONE);
        }

        // Click Listener

        binding.getHeaderLayout()
                .setOnClickListener(

                        new PollOptionClickListener(

                                this,

                                item,

                                position));
    }

    // ===== Create =====

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(

            ViewGroup parent,

            int viewType) {

        // The view produced here must hold option_text, percentage, progress_bar and selected
        // children, or the holder constructor throws.
        View itemView =

                androidx.appcompat.widget.b_2.d(

                        parent,

                        R.layout
                                .live_class_poll_option_item_layout,

                        parent,

                        false,

                        "from(parent.context)\n   \u2026em_layout, parent, false)");

        return new PollOptionViewHolder(
                itemView);
    }

    // ===== Item Count =====

    @Override

    public int getItemCount() {

        return options.size();
    }

    // ===== ViewHolder =====

    public final class PollOptionViewHolder
            extends RecyclerView.ViewHolder {

        public final PopUpBinding binding;

        public PollOptionViewHolder(
                View view) {

            super(view);

            // id tracks the lookup in progress, so the exception names the first missing child.
            // With option_text and percentage present but no progress_bar, it reports
            // progress_bar.
            int id =
                    R.id.option_text;

            // Title

            TextView titleView =
                    (TextView)
                            ViewBindings.findChildViewById(

                                    view,

                                    id);

            if (titleView != null) {

                id =
                        R.id.percentage;

                // Percentage

                TextView percentageView =
                        (TextView)
                                ViewBindings.findChildViewById(

                                        view,

                                        id);

                if (percentageView != null) {

                    id =
                            R.id.progress_bar;

                    // Progress

                    ProgressBar progressBar =
                            (ProgressBar)
                                    ViewBindings.findChildViewById(

                                            view,

                                            id);

                    if (progressBar != null) {

                        id =
                                R.id.selected;

                        // Selected

                        ImageView selectedView =
                                (ImageView)
                                        ViewBindings.findChildViewById(

                                                view,

                                                id);

                        if (selectedView != null) {

                            // The root must be a RelativeLayout for this cast to succeed.
                            // onBindViewHolder later reads the views through the binding fields
                            // titleView, cardLayout, closeView and listView, casting them to
                            // TextView, TextView, ProgressBar and ImageView.
                            binding =
                                    new PopUpBinding(

                                            (RelativeLayout) view,

                                            titleView,

                                            percentageView,

                                            progressBar,

                                            selectedView);

                            return;
                        }
                    }
                }
            }

            // This is reached only when one of the four lookups returned null.
            String missingId =

                    view.getResources()
                            .getResourceName(id);

            throw new NullPointerException(
                    "Missing required view with ID: "
                            + missingId);
        }
    }

    // Told of a vote: the option's new vote count, its key ("option_" + position) and position.
    public interface PollListener {
        void onVote(long votes, String optionKey, int position);
    }
}
