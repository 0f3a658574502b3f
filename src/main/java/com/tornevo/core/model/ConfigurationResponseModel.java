package com.tornevo.core.model;

/**
 * Reply of get/configuration: status, message and the configuration.
 */
public class ConfigurationResponseModel {
    private int status;
    private String message;
    private ConfigurationModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ConfigurationModel getData() {
        return data;
    }
}
