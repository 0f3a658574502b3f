package com.tornevo.core.model;

/**
 * Reply of youtube/update_apiquota: status and message.
 */
public class ApiQuotaModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
