package com.tornevo.core.model;

/**
 * One recorded Zoom class: title, date and time, thumbnail and the link it plays from.
 */
public class ZoomRecordModel {
    private String title;
    private String datetime;
    private String thumbnail;
    private String zoomlink;

    public String getTitle() {
        return title;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getZoomlink() {
        return zoomlink;
    }
}
