/*
 * Wraps one reply as an int status, a message and a list of AllRecordYoutubeClassModel entries. A
 * status never set reads as 0 and a list never set as null, so check getData() before iterating.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/freeclassmaterialbyexamsubtopapiv2 and get/youtubeclassbyexamsubtopconceptapiv2:
 * status, message and data.
 */
public class AllRecordYoutubeClassResponse {
    private int status;
    private String message;
    private List<AllRecordYoutubeClassModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllRecordYoutubeClassModel> getData() {
        return data;
    }
}
