package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/telegram and its url form: status, message and data.
 */
public class TelegramResponse {
    private int status;
    private String message;
    private List<TelegramModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TelegramModel> getData() {
        return data;
    }
}
