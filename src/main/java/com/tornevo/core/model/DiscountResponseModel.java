package com.tornevo.core.model;

/**
 * Reply of get/discount_coupon: status, message and the discount found.
 */
public class DiscountResponseModel {
    private int status;
    private String message;
    private DiscountModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DiscountModel getData() {
        return data;
    }
}
