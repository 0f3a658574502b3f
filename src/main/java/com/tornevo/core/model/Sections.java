package com.tornevo.core.model;

/**
 * The sections part of the app configuration.
 */
public class Sections {
    public Sections() {
    }

    // The code reads none of these values, so none is kept.
    public Sections(String unread1, String unread2, String unread3) {
    }
}
