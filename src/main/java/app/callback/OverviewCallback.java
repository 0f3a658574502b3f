package app.callback;

import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.TopScorerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The quiz result screen: the rank request in progress, the rank, the top scorers and the popups.
 */
public interface OverviewCallback {
    void showRankProgress(boolean showProgress);

    void showRank(RankModel rank);

    void showTopScorers(List<TopScorerItem> topScorers);

    void showPopup(ArrayList<PopUpModel> popup);
}
