/*
 * Describes one class as read-only data: ids, title and thumbnail, video, download and PDF links,
 * schedule text, status and feature flags kept as strings, an int ytFlag, an optional CourseModel
 * and its LiveStreamModel streams. Nothing in the class assigns a field, so each getter returns
 * whatever was filled from outside, or null or 0 when nothing was. Being Serializable, an instance
 * is written out with every field it holds.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A live or upcoming class with its stream links and player flags.
 */
public class LiveVideoModel implements Serializable {
    private String id;
    private String courseId;
    private String title;
    private String thumbnail;
    private String fileLink;
    private String videoId;
    private String downloadLink;
    private String downloadLink2;
    private String pdfLink;
    private String pdfLink2;
    /**
     * Kept as raw text; nothing here parses it, so its format is whatever the source supplied.
     */
    private String dateAndTime;
    /**
     * This and the status and flag fields below, through recordingSchedule, are strings, so
     * callers compare them as text rather than as numbers or booleans.
     */
    private String liveStatus;
    private String liveType;
    private String appStatus;
    private String chatStatus;
    private String saveFlag;
    private String isPremiere;
    private String liveRewindEnable;
    private String liveQuizId;
    private String recordingSchedule;
    /**
     * A primitive int, so a missing value reads as 0 rather than null, unlike the string flags
     * above.
     */
    private int ytFlag;
    /**
     * Java serialization of an instance also writes specialCourse and every stream link, so when
     * non-null their classes must be Serializable; LiveStreamModel is.
     */
    private CourseModel specialCourse;
    private List<LiveStreamModel> liveStreamLinks;

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFileLink() {
        return fileLink;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDownloadLink2() {
        return downloadLink2;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getIsPremiere() {
        return isPremiere;
    }

    public String getLiveRewindEnable() {
        return liveRewindEnable;
    }

    public String getLiveQuizId() {
        return liveQuizId;
    }

    public String getRecordingSchedule() {
        return recordingSchedule;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public CourseModel getSpecialCourse() {
        return specialCourse;
    }

    public List<LiveStreamModel> getLiveStreamLinks() {
        return liveStreamLinks;
    }

    @Override
    public String toString() {
        // Prints all 23 fields in declaration order; null fields print as null, and specialCourse
        // and the stream list print through their own toString.
        return "LiveVideoModel(id=" + id + ", courseId=" + courseId + ", title=" + title +
                ", thumbnail=" + thumbnail + ", fileLink=" + fileLink + ", videoId=" + videoId +
                ", downloadLink=" + downloadLink + ", downloadLink2=" + downloadLink2 +
                ", pdfLink=" + pdfLink + ", pdfLink2=" + pdfLink2 +
                ", dateAndTime=" + dateAndTime + ", liveStatus=" + liveStatus +
                ", liveType=" + liveType + ", appStatus=" + appStatus +
                ", chatStatus=" + chatStatus + ", saveFlag=" + saveFlag +
                ", isPremiere=" + isPremiere + ", liveRewindEnable=" + liveRewindEnable +
                ", liveQuizId=" + liveQuizId + ", recordingSchedule=" + recordingSchedule +
                ", ytFlag=" + ytFlag + ", specialCourse=" + specialCourse +
                ", liveStreamLinks=" + liveStreamLinks + ")";
    }
}
