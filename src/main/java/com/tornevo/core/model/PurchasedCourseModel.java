/*
 * Describes one purchased course and what extending its validity would cost. The extension price
 * is the only value the class lets a caller change.
 */
package com.tornevo.core.model;

/**
 * A course of a purchase, with the price to extend its validity ("-1" when it cannot be extended).
 */
public class PurchasedCourseModel {
    private String id;
    private String courseName;
    private String courseThumbnail;
    private String testid;
    /**
     * The validity is text, and this class does not parse or compare it.
     */
    private String extendedValidity;
    private String extendedValidityPrice;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getTestid() {
        return testid;
    }

    public String getExtendedValidity() {
        return extendedValidity;
    }

    public String getExtendedValidityPrice() {
        return extendedValidityPrice;
    }

    /**
     * A caller can overwrite the price with the text -1 to mark the course as not extendable.
     * Readers must therefore compare against that string before parsing it as an amount.
     */
    public void setExtendedValidityPrice(String extendedValidityPrice) {
        this.extendedValidityPrice = extendedValidityPrice;
    }
}
