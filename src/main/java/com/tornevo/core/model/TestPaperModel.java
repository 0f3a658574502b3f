package com.tornevo.core.model;

import java.util.List;

/**
 * A test paper and, once attempted, the attempt: its sections with their questions (and the
 * options chosen, state and seconds spent on each), the test time in minutes, the milliseconds
 * left when the attempt was put aside, and whether it was submitted. The paper comes from the
 * test's question url; an attempt is kept as TEST_PAPER_{test id} and sent with the submission.
 */
public class TestPaperModel {
    private boolean completed;
    private long duration;
    private long remainingTime;
    private List<TestSectionServerModel> sections;

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public long getDuration() {
        return duration;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public List<TestSectionServerModel> getSections() {
        return sections;
    }

    public void setSections(List<TestSectionServerModel> sections) {
        this.sections = sections;
    }
}
