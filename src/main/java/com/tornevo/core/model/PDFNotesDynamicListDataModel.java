/*
 * Describes one PDF in a notes category. Its prices, links and status flags are all held as text
 * and read through getters only.
 */
package com.tornevo.core.model;

/**
 * A PDF of the categorised notes, free or paid.
 */
public class PDFNotesDynamicListDataModel {
    private String id;
    private String title;
    private String image;
    /**
     * The prices arrive as strings, so a caller must parse them before doing any arithmetic and
     * must handle text that is not a number.
     */
    private String price;
    private String mrp;
    private String installmentAmount;
    /**
     * The free and purchased states are strings. The class does not say which values mean yes, so
     * a caller must compare the text itself.
     */
    private String freeStatus;
    private String purchasedStatus;
    private String demoPdf;
    private String pdfLink;
    private String saveFlag;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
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

    public String getDemoPdf() {
        return demoPdf;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getSaveFlag() {
        return saveFlag;
    }
}
