package app.callbacks;

/**
 * Messages and states a screen shows while its data loads: errors, info messages, loading, empty
 * data and no network (the Play billing flow uses the first two). The screens name these calls
 * differently; in each group every default passes on to the next name, so the one a screen
 * overrides receives the call. Screen interfaces extend this one so that these names are declared
 * in one place.
 */
public interface FolderCourseErrorListener {

    /** An error for the user. */
    default void showError(String message) {
        showErrorToast(message);
    }

    default void showErrorToast(String message) {
        showErrorMessage(message);
    }

    default void showErrorMessage(String message) {
        onPaymentError(message);
    }

    default void onPaymentError(String message) {
    }

    /** An info message for the user. */
    default void showMessage(String message) {
        showToastMessage(message);
    }

    default void showToastMessage(String message) {
        showToast(message);
    }

    default void showToast(String message) {
        onToastMessage(message);
    }

    default void onToastMessage(String message) {
    }

    /** Loading starts (true) or ends (false). */
    default void setLoading(boolean loading) {
        showLoading(loading);
    }

    default void showLoading(boolean loading) {
        onLoadingChanged(loading);
    }

    default void onLoadingChanged(boolean loading) {
    }

    /** A load starts. */
    default void refresh() {
        refreshSeries();
    }

    default void refreshSeries() {
        refreshData();
    }

    default void refreshData() {
        retry();
    }

    default void retry() {
        onRetry();
    }

    default void onRetry() {
    }

    /** A load ends. */
    default void onLoadFinished() {
        onLoadingDone();
    }

    default void onLoadingDone() {
        onFetchComplete();
    }

    default void onFetchComplete() {
        hideProgress();
    }

    default void hideProgress() {
        hideLoading();
    }

    default void hideLoading() {
    }

    /** There is no network. */
    default void showNoNetwork() {
        showNoConnectionLayout();
    }

    default void showNoConnectionLayout() {
        showErrorState();
    }

    default void showErrorState() {
        showNoData();
    }

    /** There is nothing to show. */
    default void showNoData() {
        showEmpty();
    }

    default void showEmpty() {
        onNoData();
    }

    default void onNoData() {
    }

    /**
     * Screens whose loaders report "nothing to show" as showEmptyState. The name is kept out of
     * the outer interface because some screens implementing it declare their own showEmptyState
     * that is not an override.
     */
    interface EmptyStateView extends FolderCourseErrorListener {
        default void showEmptyState() {
            showNoData();
        }
    }
}
