package com.tornevo.core.model;

/**
 * Reply of get/appsettingsurlv2: status, message and the tiles configuration.
 */
public class DynamicTilesModel {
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
