/*
 * Holds a test series' id, title, logo, pricing fields, paid flag, three feature lines, free and
 * paid test counts and title texts, all as strings. Besides the empty constructor, a second
 * constructor copies sixteen fields from a QuizTestSeriesDataModel so that a quiz series can be
 * held as a TestSeriesModel. It does not copy totaltestpdf or offlineTest, which stay null. The
 * paid flag is the only field that can change after construction: setPaid writes it, and both
 * getIsPaid and isPaid read it.
 */
package com.tornevo.core.model;

/**
 * A test series with its price, counts of tests and PDFs, and paid flag.
 */
public class TestSeriesModel {
    private String id;
    private String title;
    private String logo;
    private String price;
    private String offerPrice;
    private String priceWithoutGst;
    private String priceKicker;
    private String installmentAmount;
    private String isPaid;
    private String feature1;
    private String feature2;
    private String feature3;
    private String freeTest;
    private String freeTestpdf;
    private String paidTestpdf;
    private String totalTestTitle;
    private String totaltestpdf;
    private String offlineTest;

    public TestSeriesModel() {
    }

    /** A quiz test series shown with the test series screens. */
    public TestSeriesModel(QuizTestSeriesDataModel quiz) {
        // A null quiz throws NullPointerException here, before any field is set.
        this.id = quiz.getId();
        this.title = quiz.getTitle();
        this.logo = quiz.getLogo();
        this.price = quiz.getPrice();
        this.offerPrice = quiz.getOfferPrice();
        this.priceWithoutGst = quiz.getPriceWithoutGst();
        this.priceKicker = quiz.getPriceKicker();
        this.installmentAmount = quiz.getInstallmentAmount();
        this.isPaid = quiz.getIsPaid();
        this.feature1 = quiz.getFeature1();
        this.feature2 = quiz.getFeature2();
        this.feature3 = quiz.getFeature3();
        // The quiz getters use different casing, such as getFreetest for freeTest, so a renamed
        // field on either side must be matched here by hand.
        this.freeTest = quiz.getFreetest();
        this.freeTestpdf = quiz.getFreetestpdf();
        this.paidTestpdf = quiz.getPaidtestpdf();
        // totaltestpdf and offlineTest have no counterpart in this copy and keep null.
        this.totalTestTitle = quiz.getTotaltesttitle();
    }

    public String getIsPaid() {
        return isPaid;
    }

    /**
     * Replaces the flag set at construction, and takes the new flag as a string.
     */
    public void setPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getPrice() {
        return price;
    }

    public String getOfferPrice() {
        return offerPrice;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    /**
     * Returns the same string as getIsPaid. Despite its name it is not a boolean, so callers
     * compare the text.
     */
    public String isPaid() {
        return isPaid;
    }

    public String getFeature1() {
        return feature1;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getFeature3() {
        return feature3;
    }

    public String getFreeTest() {
        return freeTest;
    }

    public String getFreeTestpdf() {
        return freeTestpdf;
    }

    public String getPaidTestpdf() {
        return paidTestpdf;
    }

    public String getTotalTestTitle() {
        return totalTestTitle;
    }

    public String getTotaltestpdf() {
        return totaltestpdf;
    }

    public String getOfflineTest() {
        return offlineTest;
    }

    @Override
    public String toString() {
        // Null fields appear as the text "null" because of string concatenation.
        return "TestSeriesModel(id=" + id + ", title=" + title + ", logo=" + logo +
                ", price=" + price + ", offerPrice=" + offerPrice +
                ", priceWithoutGst=" + priceWithoutGst + ", priceKicker=" + priceKicker +
                ", installmentAmount=" + installmentAmount + ", isPaid=" + isPaid +
                ", feature1=" + feature1 + ", feature2=" + feature2 + ", feature3=" + feature3 +
                ", freeTest=" + freeTest + ", freeTestpdf=" + freeTestpdf +
                ", paidTestpdf=" + paidTestpdf + ", totalTestTitle=" + totalTestTitle +
                ", totaltestpdf=" + totaltestpdf + ", offlineTest=" + offlineTest + ")";
    }
}
