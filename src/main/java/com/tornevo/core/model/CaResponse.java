package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/currentaffairs and get/examnotes: status, message and data.
 */
public class CaResponse {
    private int status;
    private String message;
    private List<CaModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CaModel> getData() {
        return data;
    }
}
