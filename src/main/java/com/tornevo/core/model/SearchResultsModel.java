package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/search for the search screen: the courses found (data), and the test series, store
 * items, free recorded classes and recorded lectures of the user's bought courses whose title holds
 * the text.
 */
public class SearchResultsModel extends CourseResponseModel {
    private List<TestSeriesModel> testSeries;
    private List<ProductDataItem> products;
    private List<AllRecordYoutubeClassModel> freeRecords;
    private List<AllRecordModel> paidRecords;

    public List<TestSeriesModel> getTestSeries() {
        return testSeries;
    }

    public List<ProductDataItem> getProducts() {
        return products;
    }

    public List<AllRecordYoutubeClassModel> getFreeRecords() {
        return freeRecords;
    }

    public List<AllRecordModel> getPaidRecords() {
        return paidRecords;
    }
}
