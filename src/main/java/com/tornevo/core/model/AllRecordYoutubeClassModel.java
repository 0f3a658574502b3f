/*
 * Holds one free YouTube-class entry as read-only text: title, concept, thumbnail, media and PDF
 * links, and status strings. Each getter returns its field with no conversion, and with no
 * constructor or setter shown, every field stays null until something writes it directly.
 */
package com.tornevo.core.model;

/**
 * A free YouTube-class record.
 */
public class AllRecordYoutubeClassModel {
    private String title;
    private String concept;
    private String thumbnail;
    private String file_link;
    private String download_link;
    private String pdf_link;
    /**
     * pdfLink2 is a second PDF link kept beside pdf_link; the two are separate fields and neither
     * getter falls back to the other.
     */
    private String pdfLink2;
    private String save_flag;
    private String chatStatus;
    private String material_type;

    public String getTitle() {
        return title;
    }

    public String getConcept() {
        return concept;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFile_link() {
        return file_link;
    }

    public String getDownload_link() {
        return download_link;
    }

    public String getPdf_link() {
        return pdf_link;
    }

    public String getPdfLink2() {
        return pdfLink2;
    }

    public String getSave_flag() {
        return save_flag;
    }

    public String getChatStatus() {
        return chatStatus;
    }

    public String getMaterial_type() {
        return material_type;
    }
}
