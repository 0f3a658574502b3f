/*
 * A free class entry held as six strings with getters only, each null until filled from outside.
 */
package com.tornevo.core.model;

/**
 * A free (YouTube) class.
 */
public class FreeClassModel {
    private String title;
    private String thumbnail;
    private String file_link;
    private String pdf_link;
    /**
     * date_and_time and live_status stay raw strings; this class does no date parsing and does not
     * map the status to any state.
     */
    private String date_and_time;
    private String live_status;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFile_link() {
        return file_link;
    }

    public String getPdf_link() {
        return pdf_link;
    }

    public String getDate_and_time() {
        return date_and_time;
    }

    public String getLive_status() {
        return live_status;
    }
}
