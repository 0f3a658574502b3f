/*
 * Handles a tap on one live poll option by reporting a vote to the adapter's PollListener.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.LivePollOptionModel;

public final class PollOptionClickListener implements View.OnClickListener {
    public final PollOptionAdapter adapter;
    public final LivePollOptionModel option;

    public final int position;

    @Override
    public final void onClick(View view) {
        PollOptionAdapter adapter = this.adapter;
        LivePollOptionModel option = this.option;
        int position = this.position;
        PollOptionAdapter.PollListener pollListener = adapter.listener;
        // The count sent is the option's current votes plus one, so 4 becomes 5. The key is the
        // string returned for the "option_" prefix and this position.
        long voted = option.getVoted() + 1L;
        String optionKey = androidx.appcompat.widget.b_2.g("option_", position);
        pollListener.onVote(voted, optionKey,
                position);
    }

    public PollOptionClickListener(PollOptionAdapter pollOptionAdapter, LivePollOptionModel livePollOptionModel, int position) {
        this.adapter = pollOptionAdapter;
        this.option = livePollOptionModel;
        this.position = position;
    }
}
