package app.views;

import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

/**
 * A screen listing Telegram links. The screens name the list call differently, so
 * showTelegramModels forwards to showTelegramList, and each screen overrides the one it has.
 */
public interface TelegramView {

    /** Nothing to list. */
    void showEmptyState();

    default void showTelegramModels(List<? extends TelegramModel> telegramModels) {
        showTelegramList(telegramModels);
    }

    default void showTelegramList(List<? extends TelegramModel> telegramModels) {
    }

    /** The test series whose links are to be loaded is known. */
    default void loadTelegramForSeries(TestSeriesModel testSeries) {
    }

    default void onNoData() {
    }

    default void setLoading(boolean loading) {
    }
}
