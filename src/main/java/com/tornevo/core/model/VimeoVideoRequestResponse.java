/*
 * Holds a list of Progressive entries as data; every field reads 0 or null until set, and
 * getData() hands back the list itself.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of config: status, message and data.
 */
public class VimeoVideoRequestResponse {
    private int status;
    private String message;
    private List<Progressive> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Progressive> getData() {
        return data;
    }
}
