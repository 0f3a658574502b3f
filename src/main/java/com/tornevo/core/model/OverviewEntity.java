/*
 * Collects the outcome of one test attempt in public fields that callers write and read directly.
 * There are counts of answers by kind, the score against the total, time totals and a list of
 * per-section results; toString prints every field.
 */
package com.tornevo.core.model;

import java.util.ArrayList;

/**
 * The result of one test attempt: counts, score and the time spent, in total, per answer kind
 * and per section.
 */
public class OverviewEntity {
    /**
     * The three counts are separate fields, and nothing here checks that they add up to the number
     * of questions.
     */
    public int correct;
    public int incorrect;
    public int unattempted;
    public double score;
    public double total;
    /**
     * These time values are plain longs, and the class does no arithmetic with them.
     */
    public long totalTimeConsumed;
    public long correctAnswerTimeConsumed;
    public long wrongAnswerTimeConsumed;
    public long unAttemptedAnswerTimeConsumed;
    /**
     * When this list is null, toString prints the word null instead of the sections.
     */
    public ArrayList<SectionOverviewEntity> sectionOverviewEntityArrayList;

    @Override
    public String toString() {
        return "OverviewEntity(correct=" + correct + ", incorrect=" + incorrect
                + ", unattempted=" + unattempted + ", score=" + score + ", total=" + total
                + ", totalTimeConsumed=" + totalTimeConsumed
                + ", correctAnswerTimeConsumed=" + correctAnswerTimeConsumed
                + ", wrongAnswerTimeConsumed=" + wrongAnswerTimeConsumed
                + ", unAttemptedAnswerTimeConsumed=" + unAttemptedAnswerTimeConsumed
                + ", sectionOverviewEntityArrayList=" + sectionOverviewEntityArrayList + ")";
    }
}
