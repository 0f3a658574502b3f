package app.callback;

import com.tornevo.core.model.RankModel;

/**
 * Receives the rank of a test attempt, which arrives after the rest of the result.
 */
public interface TestRankListener {
    void showRank(RankModel model);
}
