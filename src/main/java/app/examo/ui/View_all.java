package app.examo.ui;

import com.tornevo.core.model.QuizTestSeriesDataModel;

/** The screen listing all quiz test series, as the series rows see it. */
public interface View_all {

    /** Clears the series chosen before. */
    void resetSelection();

    /** Makes the series the chosen one, whose tests are shown next. */
    void selectQuizTestSeries(QuizTestSeriesDataModel series);
}
