package com.tornevo.core.model;

/**
 * Reply of post/create_transaction: status, message and the transaction created.
 */
public class BharatXResponseModel {
    private int status;
    private String message;
    private BharatXDataModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BharatXDataModel getData() {
        return data;
    }
}
