package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/productlist and get/product_by_teacher_id: status, message and data.
 */
public class ProductResponse {
    private int status;
    private String message;
    private List<ProductDataItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductDataItem> getData() {
        return data;
    }
}
