/*
 * Holds one study-material item's eleven details as strings, read through getters only. Nothing in
 * the class sets them, so a new instance is all null.
 */
package com.tornevo.core.model;

/**
 * A study material item (PDF or e-book) with its price and status.
 */
public class StudyModel {
    private String id;
    private String title;
    private String image;
    private String pdfLink;
    private String demoPdf;
    private String saveFlag;
    /**
     * Price, mrp and installmentAmount are strings, so any sum or comparison, such as the saving
     * from an mrp of 500 to a price of 350, needs parsing first, and non-numeric text fails there,
     * not here.
     */
    private String price;
    private String mrp;
    private String installmentAmount;
    /**
     * freeStatus and purchasedStatus are kept apart, and nothing here makes them agree.
     */
    private String freeStatus;
    private String purchasedStatus;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getDemoPdf() {
        return demoPdf;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public String getPurchasedStatus() {
        return purchasedStatus;
    }

    /**
     * Lists all eleven fields in declaration order, with each null printed as the word null.
     */
    @Override
    public String toString() {
        return "StudyModel(id=" + id + ", title=" + title + ", image=" + image +
                ", pdfLink=" + pdfLink + ", demoPdf=" + demoPdf + ", saveFlag=" + saveFlag +
                ", price=" + price + ", mrp=" + mrp + ", installmentAmount=" + installmentAmount +
                ", freeStatus=" + freeStatus + ", purchasedStatus=" + purchasedStatus + ")";
    }
}
