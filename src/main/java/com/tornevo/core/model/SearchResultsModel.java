package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/search for the search screen: the courses found (data), and the test series and
 * store items whose title holds the text.
 */
public class SearchResultsModel extends CourseResponseModel {
    private List<TestSeriesModel> testSeries;
    private List<ProductDataItem> products;

    public List<TestSeriesModel> getTestSeries() {
        return testSeries;
    }

    public List<ProductDataItem> getProducts() {
        return products;
    }
}
