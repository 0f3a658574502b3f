package com.tornevo.core.model;

/**
 * Reply of post/updatedevicetoken: status and message.
 */
public class DeviceTokenResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
