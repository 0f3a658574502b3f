/*
 * Wraps a course's featured offers with status and message. Each entry can be turned into a
 * DiscountModel through that class's offer constructor.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/featured_discounts_by_courseid: status, message and data.
 */
public class FeaturedDiscountsResponseModel {
    private int status;
    private String message;
    private List<FeaturedDiscountDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FeaturedDiscountDataModel> getData() {
        return data;
    }
}
