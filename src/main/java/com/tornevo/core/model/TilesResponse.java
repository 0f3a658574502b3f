/*
 * Carries the app-settings reply with a single TilesModel as data; no field is initialised, so
 * getData() returns null if data was never set.
 */
package com.tornevo.core.model;

/**
 * Reply of get/appsettings: status, message and data.
 */
public class TilesResponse {
    private int status;
    private String message;
    private TilesModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TilesModel getData() {
        return data;
    }
}
