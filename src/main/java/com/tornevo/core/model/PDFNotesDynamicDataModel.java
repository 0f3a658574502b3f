package com.tornevo.core.model;

/**
 * One category of the dynamic PDF notes.
 */
public class PDFNotesDynamicDataModel {
}
