/*
 * Holds a test series' id, title, logo and its free, paid and total-title strings, read only
 * through getters; it overrides neither equals nor hashCode, so two instances match only when they
 * are the same object.
 */
package com.tornevo.core.model;

/**
 * A test series of a course.
 */
public class CourseTestSeriesDataModel {
    private String id;
    private String title;
    private String logo;
    private String freetest;
    private String freetestpdf;
    private String paidtestpdf;
    private String totaltesttitle;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getFreetest() {
        return freetest;
    }

    public String getFreetestpdf() {
        return freetestpdf;
    }

    public String getPaidtestpdf() {
        return paidtestpdf;
    }

    public String getTotaltesttitle() {
        return totaltesttitle;
    }
}
