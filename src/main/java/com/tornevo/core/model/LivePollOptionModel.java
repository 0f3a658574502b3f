package com.tornevo.core.model;

/**
 * One option of a live poll: its text and the votes it has.
 */
public class LivePollOptionModel {
    private String option;
    private long voted;

    public String getOption() {
        return option;
    }

    public long getVoted() {
        return voted;
    }
}
