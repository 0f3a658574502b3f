/*
 * Carries one store product, with its descriptive and price fields as text. The order fields
 * (colours, sizes, status and price) can be overwritten through setters once a choice is made. It
 * implements Serializable, so a whole item can be written out with Java serialization.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A product of the store (book) and, when ordering, the chosen colour, size, quantity
 * (status) and total price.
 */
public class ProductDataItem implements Serializable {
    /**
     * The class declares no serialVersionUID. Java therefore computes one from the class shape,
     * and adding or removing a field makes earlier serialized copies unreadable.
     */
    private String id;
    private String title;
    private String description;
    private String image;
    /**
     * All money values are strings. Total price, shipping and base price must be parsed before
     * they are added up.
     */
    private String price;
    private String mrp;
    private String priceWithoutShipping;
    private String shippingPrice;
    private String installmentAmount;
    private String demoPdf;
    private String colors;
    private String sizes;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    /**
     * An order can overwrite the catalogue price with the computed total, so the getter then
     * returns the total instead of the unit price.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPriceWithoutShipping() {
        return priceWithoutShipping;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public String getDemoPdf() {
        return demoPdf;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public String getSizes() {
        return sizes;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    /**
     * Quantity is kept as text in this field, so the caller converts it before multiplying it by a
     * price.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
