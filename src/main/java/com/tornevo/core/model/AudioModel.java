package com.tornevo.core.model;

/**
 * An audio class. decryptedDownloadLink is read as the backend sends it; no decryption of
 * media links is part of this tree.
 */
public class AudioModel {
    private String id;
    private String title;
    private String dateAndTime;
    private String decryptedDownloadLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getDecryptedDownloadLink() {
        return decryptedDownloadLink;
    }
}
