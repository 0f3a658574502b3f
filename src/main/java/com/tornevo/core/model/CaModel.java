/*
 * Holds one current affairs entry as three strings, title, type and PDF link, returned as stored
 * and null when unset.
 */
package com.tornevo.core.model;

/**
 * A current affairs item.
 */
public class CaModel {
    private String title;
    private String type;
    private String pdfLink;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPdfLink() {
        return pdfLink;
    }
}
