/*
 * Bundles the four values of a coupon check as strings. The four-argument constructor sets them
 * once, getters read them, and the empty constructor leaves all four null.
 */
package com.tornevo.core.model;

/**
 * The values of a get/discount_coupon request.
 */
public class DiscountRequestModel {
    private String couponCode;
    private String userId;
    private String itemType;
    private String itemId;

    public DiscountRequestModel() {
    }

    /**
     * All four parameters are String, so swapping itemType and itemId still compiles; keep the
     * order coupon, user, item type, item id.
     */
    public DiscountRequestModel(String couponCode, String userId, String itemType, String itemId) {
        this.couponCode = couponCode;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }
}
