package com.tornevo.core.model;

/**
 * One category of notes, as get/notes_unique_categories lists them. The code reads none of its
 * properties.
 */
public class NoteCategoryModel {
}
