package app.callbacks;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

/**
 * Screens that list test series and open the one picked. The screens name most calls
 * differently; in each group every default passes on to the next name, so the one a screen
 * overrides receives the call. Messages and errors come through FolderCourseErrorListener.
 */
public interface TestSeriesView extends FolderCourseErrorListener.EmptyStateView {

    /** Before a series opens from the list: leave the "my test series" mode. */
    default void prepareOpen() {
        clearMyTestSeries();
    }

    default void clearMyTestSeries() {
        resetMyTestSeries();
    }

    default void resetMyTestSeries() {
        onMyTestSeriesCleared();
    }

    default void onMyTestSeriesCleared() {
        showAllTestSeries();
    }

    default void showAllTestSeries() {
    }

    /** Opens the series picked in the list. */
    default void openSeries(TestSeriesModel series) {
        onTestSeriesSelected(series);
    }

    default void onTestSeriesSelected(TestSeriesModel series) {
        selectTestSeries(series);
    }

    default void selectTestSeries(TestSeriesModel series) {
    }

    /** The loaded test series. */
    default void showTestSeries(List<TestSeriesModel> list) {
        showFreeTestSeries(list);
    }

    default void showFreeTestSeries(List<TestSeriesModel> list) {
        showMyTestSeries(list);
    }

    default void showMyTestSeries(List<TestSeriesModel> list) {
        onTestSeriesListLoaded(list);
    }

    default void onTestSeriesListLoaded(List<TestSeriesModel> list) {
        onTestSeriesLoaded(list);
    }

    default void onTestSeriesLoaded(List<TestSeriesModel> list) {
    }

    /** The loaded quiz test series. */
    default void showQuizTestSeriesList(List<QuizTestSeriesDataModel> list) {
        showQuizTestSeries(list);
    }

    default void showQuizTestSeries(List<QuizTestSeriesDataModel> list) {
        showSeries(list);
    }

    default void showSeries(List<QuizTestSeriesDataModel> list) {
        onQuizSeriesList(list);
    }

    default void onQuizSeriesList(List<QuizTestSeriesDataModel> list) {
        onQuizSeriesListLoaded(list);
    }

    default void onQuizSeriesListLoaded(List<QuizTestSeriesDataModel> list) {
        onQuizListLoaded(list);
    }

    default void onQuizListLoaded(List<QuizTestSeriesDataModel> list) {
        onFreeTestSeriesLoaded(list);
    }

    default void onFreeTestSeriesLoaded(List<QuizTestSeriesDataModel> list) {
    }

    /** One quiz test series, loaded. */
    default void showQuizTestSeries(QuizTestSeriesDataModel series) {
        showQuizTestSeriesItem(series);
    }

    default void showQuizTestSeriesItem(QuizTestSeriesDataModel series) {
        onQuizSeriesLoaded(series);
    }

    default void onQuizSeriesLoaded(QuizTestSeriesDataModel series) {
        onQuizDataLoaded(series);
    }

    default void onQuizDataLoaded(QuizTestSeriesDataModel series) {
    }

    /** One quiz test series, picked. */
    default void selectTestSeries(QuizTestSeriesDataModel series) {
        onQuizSeriesSelected(series);
    }

    default void onQuizSeriesSelected(QuizTestSeriesDataModel series) {
    }

    /** Closing the purchase sheet ends the progress it showed. */
    default void onPurchaseClosed() {
    }

    default void onLiveTestSeriesUpdated() {
    }
}
