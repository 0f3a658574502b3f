/*
 * Holds one test section's counts of correct, incorrect and unattempted answers and the time spent
 * on each kind. The fields are public, so any code may set them directly, and the getters only
 * read them back.
 */
package com.tornevo.core.model;

/**
 * Result of one section of a test: the answers counted by outcome and the seconds spent on
 * each kind.
 */
public class SectionOverviewEntity {
    public String sectionName;
    public int correct;
    public int incorrect;
    public int unattempted;
    /**
     * Nothing here ties this total to the three per-outcome times, so a caller that needs them to
     * add up must keep that itself.
     */
    public long totalTimeConsumed;
    public long correctAnswerTimeConsumed;
    public long wrongAnswerTimeConsumed;
    public long unAttemptedAnswerTimeConsumed;

    public String getSectionName() {
        return sectionName;
    }

    public int getCorrect() {
        return correct;
    }

    public int getIncorrect() {
        return incorrect;
    }

    public int getUnattempted() {
        return unattempted;
    }

    public long getTotalTimeConsumed() {
        return totalTimeConsumed;
    }

    public long getCorrectAnswerTimeConsumed() {
        return correctAnswerTimeConsumed;
    }

    public long getWrongAnswerTimeConsumed() {
        return wrongAnswerTimeConsumed;
    }

    public long getUnAttemptedAnswerTimeConsumed() {
        return unAttemptedAnswerTimeConsumed;
    }
}
