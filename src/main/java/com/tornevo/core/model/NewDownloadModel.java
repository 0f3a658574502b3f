/*
 * Records one downloaded file: its id and name, image and source links, local saved path, type,
 * encryption, save flag, expiration text, course id, quality and a key. The full constructor fills
 * every field but the key. Afterwards only encryption, expiration and key can change, through
 * their setters; the other fields stay as constructed.
 */
package com.tornevo.core.model;

/**
 * A downloaded file (PDF or video) with where it is saved, its encryption and the expiry
 * of the course it came from.
 */
public class NewDownloadModel {
    private String id;
    private String name;
    private String imageLink;
    private String downloadLink;
    private String savedPath;
    private String type;
    private String encryption;
    private String saveFlag;
    /**
     * Stored as text; nothing here compares or parses it.
     */
    private String expiration;
    private String courseId;
    private String quality;
    private String key;

    /**
     * Leaves all twelve fields null; after that only encryption, expiration and key can be set
     * through methods.
     */
    public NewDownloadModel() {
    }

    /**
     * Takes eleven values in field order, id through quality; key is not among them and stays null
     * until setKey runs.
     */
    public NewDownloadModel(String id, String name, String imageLink, String downloadLink,
            String savedPath, String type, String encryption, String saveFlag, String expiration,
            String courseId, String quality) {
        this.id = id;
        this.name = name;
        this.imageLink = imageLink;
        this.downloadLink = downloadLink;
        this.savedPath = savedPath;
        this.type = type;
        this.encryption = encryption;
        this.saveFlag = saveFlag;
        this.expiration = expiration;
        this.courseId = courseId;
        this.quality = quality;
    }

    public String getName() {
        return name;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getSavedPath() {
        return savedPath;
    }

    public String getType() {
        return type;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order, with any still-null field shown as null.
        return "NewDownloadModel(id=" + id + ", name=" + name + ", imageLink=" + imageLink +
                ", downloadLink=" + downloadLink + ", savedPath=" + savedPath + ", type=" + type +
                ", encryption=" + encryption + ", saveFlag=" + saveFlag +
                ", expiration=" + expiration + ", courseId=" + courseId + ", quality=" + quality +
                ", key=" + key + ")";
    }
}
