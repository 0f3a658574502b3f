/*
 * Carries a reply's status code, message and list of MyPurchaseModel purchases; any field never
 * filled reads 0 or null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/get_all_purchases: status, message and data.
 */
public class MyPurchaseResponse {
    private int status;
    private String message;
    private List<MyPurchaseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MyPurchaseModel> getData() {
        return data;
    }
}
