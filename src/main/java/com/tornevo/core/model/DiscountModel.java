package com.tornevo.core.model;

/**
 * A coupon as the discount check returns it: flat or percent off, with a cap.
 */
public class DiscountModel {
    private String couponCode;
    private String couponMessage;
    private String flatPrice;
    private String percentOff;
    private String maxDiscount;

    public DiscountModel() {
    }

    /** The coupon of a featured offer the user picked. */
    public DiscountModel(FeaturedDiscountDataModel offer) {
        this.couponCode = offer.getCouponCode();
        this.flatPrice = offer.getFlatPrice();
        this.percentOff = offer.getPercentOff();
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponMessage() {
        return couponMessage;
    }

    public String getFlatPrice() {
        return flatPrice;
    }

    public String getPercentOff() {
        return percentOff;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }
}
