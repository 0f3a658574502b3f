package com.tornevo.core.model;

/**
 * A saved attempt of a test or quiz.
 */
public class TestPaperModel {
    private boolean completed;

    public boolean isCompleted() {
        return completed;
    }
}
