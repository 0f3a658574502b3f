/*
 * Keeps twelve study-material settings as strings, each returned unchanged by its getter. The long
 * constructor takes thirteen values by position and drops the fourth, so the order of its
 * parameters must match the order callers pass them in.
 */
package com.tornevo.core.model;

/**
 * The study-material section of the app configuration: each flag is "1" when on, each _NAME the
 * title of its tab.
 */
public class StudyMaterial {
    /**
     * Five flags have a _NAME title beside them: e-books, notes, store, syllabus and web store.
     * GRID_LAYOUT_IN_STORE and PDF_IN_STUDY_MATERIAL have none.
     */
    private String EBOOKS_IN_STUDY_MATERIAL;
    private String EBOOKS_IN_STUDY_MATERIAL_NAME;
    private String GRID_LAYOUT_IN_STORE;
    private String NOTES_IN_STUDY_MATERIAL;
    private String NOTES_IN_STUDY_MATERIAL_NAME;
    private String STORE_IN_STUDY_MATERIAL;
    private String STORE_IN_STUDY_MATERIAL_NAME;
    private String STUDY_MATERIAL_SYLLABUS;
    private String STUDY_MATERIAL_SYLLABUS_NAME;
    private String WEB_STORE_IN_STUDY_MATERIAL;
    private String WEB_STORE_IN_STUDY_MATERIAL_NAME;
    private String PDF_IN_STUDY_MATERIAL;

    /**
     * Leaves all twelve settings null.
     */
    public StudyMaterial() {
    }

    // Values at the positions of properties the code never reads are taken and not kept.
    public StudyMaterial(
            String EBOOKS_IN_STUDY_MATERIAL, String EBOOKS_IN_STUDY_MATERIAL_NAME,
            String GRID_LAYOUT_IN_STORE, String unread1, String NOTES_IN_STUDY_MATERIAL,
            String NOTES_IN_STUDY_MATERIAL_NAME, String STORE_IN_STUDY_MATERIAL,
            String STORE_IN_STUDY_MATERIAL_NAME, String STUDY_MATERIAL_SYLLABUS,
            String STUDY_MATERIAL_SYLLABUS_NAME, String WEB_STORE_IN_STUDY_MATERIAL,
            String WEB_STORE_IN_STUDY_MATERIAL_NAME, String PDF_IN_STUDY_MATERIAL) {
        // The assignments skip unread1, so after GRID_LAYOUT_IN_STORE, the third argument, the
        // next stored value is NOTES_IN_STUDY_MATERIAL, the fifth. Passing only twelve values in
        // field order does not compile, and inserting a parameter shifts every later field.
        this.EBOOKS_IN_STUDY_MATERIAL = EBOOKS_IN_STUDY_MATERIAL;
        this.EBOOKS_IN_STUDY_MATERIAL_NAME = EBOOKS_IN_STUDY_MATERIAL_NAME;
        this.GRID_LAYOUT_IN_STORE = GRID_LAYOUT_IN_STORE;
        this.NOTES_IN_STUDY_MATERIAL = NOTES_IN_STUDY_MATERIAL;
        this.NOTES_IN_STUDY_MATERIAL_NAME = NOTES_IN_STUDY_MATERIAL_NAME;
        this.STORE_IN_STUDY_MATERIAL = STORE_IN_STUDY_MATERIAL;
        this.STORE_IN_STUDY_MATERIAL_NAME = STORE_IN_STUDY_MATERIAL_NAME;
        this.STUDY_MATERIAL_SYLLABUS = STUDY_MATERIAL_SYLLABUS;
        this.STUDY_MATERIAL_SYLLABUS_NAME = STUDY_MATERIAL_SYLLABUS_NAME;
        this.WEB_STORE_IN_STUDY_MATERIAL = WEB_STORE_IN_STUDY_MATERIAL;
        this.WEB_STORE_IN_STUDY_MATERIAL_NAME = WEB_STORE_IN_STUDY_MATERIAL_NAME;
        // PDF_IN_STUDY_MATERIAL is the thirteenth and last parameter.
        this.PDF_IN_STUDY_MATERIAL = PDF_IN_STUDY_MATERIAL;
    }

    /**
     * The getters do no parsing. A flag of null, empty text or anything other than "1" is returned
     * the same way, and reading it as on or off is left to the caller.
     */
    public String getEBOOKS_IN_STUDY_MATERIAL() {
        return EBOOKS_IN_STUDY_MATERIAL;
    }

    /**
     * Returns null when no title was given, so any fallback tab title must come from the caller.
     */
    public String getEBOOKS_IN_STUDY_MATERIAL_NAME() {
        return EBOOKS_IN_STUDY_MATERIAL_NAME;
    }

    public String getGRID_LAYOUT_IN_STORE() {
        return GRID_LAYOUT_IN_STORE;
    }

    public String getNOTES_IN_STUDY_MATERIAL() {
        return NOTES_IN_STUDY_MATERIAL;
    }

    public String getNOTES_IN_STUDY_MATERIAL_NAME() {
        return NOTES_IN_STUDY_MATERIAL_NAME;
    }

    public String getSTORE_IN_STUDY_MATERIAL() {
        return STORE_IN_STUDY_MATERIAL;
    }

    public String getSTORE_IN_STUDY_MATERIAL_NAME() {
        return STORE_IN_STUDY_MATERIAL_NAME;
    }

    public String getSTUDY_MATERIAL_SYLLABUS() {
        return STUDY_MATERIAL_SYLLABUS;
    }

    public String getSTUDY_MATERIAL_SYLLABUS_NAME() {
        return STUDY_MATERIAL_SYLLABUS_NAME;
    }

    public String getWEB_STORE_IN_STUDY_MATERIAL() {
        return WEB_STORE_IN_STUDY_MATERIAL;
    }

    public String getWEB_STORE_IN_STUDY_MATERIAL_NAME() {
        return WEB_STORE_IN_STUDY_MATERIAL_NAME;
    }

    public String getPDF_IN_STUDY_MATERIAL() {
        return PDF_IN_STUDY_MATERIAL;
    }
}
