package com.tornevo.core.model;

/**
 * One offline centre, by name.
 */
public class OfflineCenterModel {
    private String offlineCenter;

    public String getOfflineCenter() {
        return offlineCenter;
    }
}
