/*
 * Builds a store order one field at a time through setters. Every value, price and quantity
 * included, is kept as a string with no parsing or checks.
 */
package com.tornevo.core.model;

/**
 * A book order from the store: the product, price and quantity, the user and the delivery
 * address.
 */
public class StoreOrderModel {
    /**
     * Only product id, price and quantity can be read back; the other fields have setters alone,
     * so this class never exposes them again.
     */
    private String productId;
    /**
     * Price and quantity are strings, so a total such as "150" times "2" giving 300 must be parsed
     * and computed by the caller.
     */
    private String price;
    private String quantity;
    private String color;
    private String size;
    private String userId;
    private String email;
    private String phone;
    private String phone2;
    private String careOf;
    private String address;
    private String landmark;
    private String post;
    private String city;
    private String state;
    /**
     * As a string, the pin code keeps any leading zero that a number would lose.
     */
    private String pinCode;

    public String getProductId() {
        return productId;
    }

    /**
     * No setter checks its argument, so null or empty text is stored just as given.
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
