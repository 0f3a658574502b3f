/*
 * Holds one combo's id, title and price, all strings; the price is not parsed, so arithmetic needs
 * a conversion first.
 */
package com.tornevo.core.model;

/**
 * A combo offer.
 */
public class ComboModel {
    private String title;
    private String id;
    private String price;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
