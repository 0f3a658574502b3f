/*
 * Holds one playable or readable item. The fields read from a reply have only getters. A few
 * player settings (course id, current and secondary URL, image URL, YouTube flag, quality toggle)
 * have setters. Three constructors build items without a reply: from an id, title and stream link;
 * from a free YouTube-class record plus its links; or from a live class's fields. Fields a
 * constructor does not take stay null, 0 or false. toString writes out every field on one line.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * One recorded lecture or content row: video links, PDFs, counts and flags. The player
 * settings (current and secondary URL, image, qualities) are set by the screen that opens it.
 */
public class AllRecordModel {
    private String id;
    private String title;
    private String thumbnail;
    private String fileLink;
    private String downloadLink;
    private String downloadLink2;
    private String embedUrl;
    private String mediaId;
    private String recordingType;
    private String pdfLink;
    private String pdfLink2;
    private String isPdfEncrypted;
    private String isPdf2Encrypted;
    private String pdfEncryptionKey;
    private String pdf2EncryptionKey;
    private String saveFlag;
    private String materialType;
    private String quizTitleId;
    private String dateAndTime;
    private String liveStatus;
    private String duration;
    private String maxTimeAllowed;
    private String freeFlag;
    private String videosCount;
    private String filesCount;
    private String testsCount;
    private String chatStatus;
    private String courseId;
    private String currentUrl;
    private String secondaryUrl;
    private String imageUrl;
    /**
     * Set only through setYtFlag; the default 0 stays unless the opening screen sets it.
     */
    private int ytFlag;
    /**
     * False until the opening screen calls setShowQualities.
     */
    private boolean showQualities;
    /**
     * Named as in the reply, unlike the camelCase fields. No constructor or setter here sets it,
     * so it is null unless filled from outside this class.
     */
    private List<QualityModel> download_links;

    /**
     * Leaves every field at its default: strings and the list null, ytFlag 0, showQualities false.
     */
    public AllRecordModel() {
    }

    /** A playable item known only by id, title and the link to stream. */
    public AllRecordModel(String id, String title, String downloadLink) {
        this.id = id;
        this.title = title;
        this.downloadLink = downloadLink;
    }

    /** A free YouTube-class record to be streamed from the given links. */
    public AllRecordModel(AllRecordYoutubeClassModel record, String downloadLink, String downloadLink2,
            String thumbnail) {
        // Copies the record's title, file and PDF links, save flag, chat status and material type.
        // The id is not copied, so getId returns null for items built this way.
        this.title = record.getTitle();
        this.fileLink = record.getFile_link();
        this.pdfLink = record.getPdf_link();
        this.pdfLink2 = record.getPdfLink2();
        this.saveFlag = record.getSave_flag();
        this.chatStatus = record.getChatStatus();
        this.materialType = record.getMaterial_type();
        // The stream links and thumbnail are the caller's arguments, not values read from the
        // record.
        this.downloadLink = downloadLink;
        this.downloadLink2 = downloadLink2;
        this.thumbnail = thumbnail;
    }

    /** A live class to be streamed from its download links. */
    public AllRecordModel(String chatStatus, String fileLink, String pdfLink, String id, String title,
            String downloadLink2, String downloadLink, String thumbnail) {
        // Sets only the eight given fields; pdfLink2, the save flag, the material type and the
        // player settings stay null, 0 or false.
        this.chatStatus = chatStatus;
        this.fileLink = fileLink;
        this.pdfLink = pdfLink;
        this.id = id;
        this.title = title;
        // The parameter order puts the secondary link before the primary one, so callers must pass
        // downloadLink2 first.
        this.downloadLink2 = downloadLink2;
        this.downloadLink = downloadLink;
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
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

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getDownloadLink2() {
        return downloadLink2;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getRecordingType() {
        return recordingType;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getIsPdfEncrypted() {
        return isPdfEncrypted;
    }

    public String getIsPdf2Encrypted() {
        return isPdf2Encrypted;
    }

    public String getPdfEncryptionKey() {
        return pdfEncryptionKey;
    }

    public String getPdf2EncryptionKey() {
        return pdf2EncryptionKey;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getQuizTitleId() {
        return quizTitleId;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getDuration() {
        return duration;
    }

    public String getMaxTimeAllowed() {
        return maxTimeAllowed;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getVideosCount() {
        return videosCount;
    }

    public String getFilesCount() {
        return filesCount;
    }

    public String getTestsCount() {
        return testsCount;
    }

    /**
     * These player settings have setters so the opening screen can fill them after the item is
     * built; no constructor takes them.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getYtFlag() {
        return ytFlag;
    }

    public void setYtFlag(int ytFlag) {
        this.ytFlag = ytFlag;
    }

    public void setShowQualities(boolean showQualities) {
        this.showQualities = showQualities;
    }

    public List<QualityModel> getDownload_links() {
        return download_links;
    }

    @Override
    public String toString() {
        // Every field goes into one line, with nulls written as "null" and download_links rendered
        // by the list's own toString.
        return "AllRecordModel(id=" + id + ", title=" + title + ", thumbnail=" + thumbnail +
                ", fileLink=" + fileLink + ", downloadLink=" + downloadLink +
                ", downloadLink2=" + downloadLink2 + ", embedUrl=" + embedUrl +
                ", mediaId=" + mediaId + ", recordingType=" + recordingType +
                ", pdfLink=" + pdfLink + ", pdfLink2=" + pdfLink2 +
                ", isPdfEncrypted=" + isPdfEncrypted + ", isPdf2Encrypted=" + isPdf2Encrypted +
                ", pdfEncryptionKey=" + pdfEncryptionKey +
                ", pdf2EncryptionKey=" + pdf2EncryptionKey + ", saveFlag=" + saveFlag +
                ", materialType=" + materialType + ", quizTitleId=" + quizTitleId +
                ", dateAndTime=" + dateAndTime + ", liveStatus=" + liveStatus +
                ", duration=" + duration + ", maxTimeAllowed=" + maxTimeAllowed +
                ", freeFlag=" + freeFlag + ", videosCount=" + videosCount +
                ", filesCount=" + filesCount + ", testsCount=" + testsCount +
                ", chatStatus=" + chatStatus + ", courseId=" + courseId +
                ", currentUrl=" + currentUrl + ", secondaryUrl=" + secondaryUrl +
                ", imageUrl=" + imageUrl + ", ytFlag=" + ytFlag +
                ", showQualities=" + showQualities + ", download_links=" + download_links + ")";
    }

    /**
     * The getters for the screen-set fields sit below toString. They return null, or false for
     * showQualities, until the matching setter runs.
     */
    public String getCourseId() {
        return courseId;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    public boolean isShowQualities() {
        return showQualities;
    }
}
