package com.tornevo.core.model;

/**
 * A featured offer of a course: coupon code, flat or percent off, and expiry.
 */
public class FeaturedDiscountDataModel {
    private String couponCode;
    private String flatPrice;
    private String percentOff;
    private String expiryDate;

    public String getCouponCode() {
        return couponCode;
    }

    public String getFlatPrice() {
        return flatPrice;
    }

    public String getPercentOff() {
        return percentOff;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
