package app.callbacks;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.TestSeriesModel;

import java.util.List;

/**
 * Search screens that show products and test series and open the series picked.
 */
public interface ProductView {
    default void showProducts(List<ProductDataItem> products) {
    }

    default void showTestSeries(List<TestSeriesModel> testSeries) {
    }

    /** Whether the series about to open is paid. */
    default void setPaidFlag(boolean paid) {
    }

    default void openSeries(TestSeriesModel series) {
        onTestSeriesSelected(series);
    }

    default void onTestSeriesSelected(TestSeriesModel series) {
    }

    /** Reloads the list after a series was opened. */
    default void refreshList() {
    }
}
