/*
 * Describes one quiz test series: the title, logo, prices, a paid flag, three feature lines, test
 * counts and PDF links. Every value is text and is read through a getter, with no setters.
 * toString prints all sixteen fields, which makes a whole item easy to log.
 */
package com.tornevo.core.model;

/**
 * A quiz test series with its prices, features and test counts.
 */
public class QuizTestSeriesDataModel {
    private String id;
    private String title;
    private String logo;
    /**
     * There are three prices: the list price, the offer price and the price without GST, all
     * strings. A caller chooses which one to show and parses it before comparing or adding.
     */
    private String price;
    private String offerPrice;
    private String priceWithoutGst;
    private String priceKicker;
    /**
     * The instalment amount is text as well, and this class has no link between it and the prices.
     */
    private String installmentAmount;
    /**
     * The paid flag is a string, so a check must compare it with the expected text instead of
     * treating it as a boolean.
     */
    private String isPaid;
    /**
     * The three feature lines are fixed fields, so a series can show at most three.
     */
    private String feature1;
    private String feature2;
    private String feature3;
    /**
     * The free test count and the total tests title are text, and this class does no arithmetic on
     * them.
     */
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

    public String getIsPaid() {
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

    /**
     * Builds the text by joining fields with +. A null field appears as the word null rather than
     * causing an error.
     */
    @Override
    public String toString() {
        return "QuizTestSeriesDataModel(id=" + id + ", title=" + title + ", logo=" + logo +
                ", price=" + price + ", offerPrice=" + offerPrice +
                ", priceWithoutGst=" + priceWithoutGst + ", priceKicker=" + priceKicker +
                ", installmentAmount=" + installmentAmount + ", isPaid=" + isPaid +
                ", feature1=" + feature1 + ", feature2=" + feature2 + ", feature3=" + feature3 +
                ", freetest=" + freetest + ", freetestpdf=" + freetestpdf +
                ", paidtestpdf=" + paidtestpdf + ", totaltesttitle=" + totaltesttitle + ")";
    }
}
