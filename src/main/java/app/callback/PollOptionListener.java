package app.callback;

import app.adapter.PollOptionAdapter;

/**
 * The live poll screen, told of the vote cast on an option.
 */
public interface PollOptionListener extends PollOptionAdapter.PollListener {
}
