/*
 * Three independent flags, set through the constructor or the setters and read through get-style
 * getters. Nothing keeps them consistent, so liveAndUpcoming and onlyLive can both be true at
 * once, and readers must settle which one wins.
 */
package com.tornevo.core.model;

/**
 * Which tabs the free classes screen shows and whether recorded classes come first.
 */
public class FreeCourseTabOrdering {
    private boolean recordedAsFirst;
    private boolean liveAndUpcoming;
    private boolean onlyLive;

    /**
     * Leaves all three flags false, the boolean default, until a setter changes them.
     */
    public FreeCourseTabOrdering() {
    }

    public FreeCourseTabOrdering(boolean recordedAsFirst, boolean liveAndUpcoming,
            boolean onlyLive) {
        this.recordedAsFirst = recordedAsFirst;
        this.liveAndUpcoming = liveAndUpcoming;
        this.onlyLive = onlyLive;
    }

    public boolean getRecordedAsFirst() {
        return recordedAsFirst;
    }

    public void setRecordedAsFirst(boolean recordedAsFirst) {
        this.recordedAsFirst = recordedAsFirst;
    }

    public boolean getLiveAndUpcoming() {
        return liveAndUpcoming;
    }

    public void setLiveAndUpcoming(boolean liveAndUpcoming) {
        this.liveAndUpcoming = liveAndUpcoming;
    }

    public boolean getOnlyLive() {
        return onlyLive;
    }

    public void setOnlyLive(boolean onlyLive) {
        this.onlyLive = onlyLive;
    }

    /**
     * Builds the text from the current values on each call, for example
     * FreeCourseTabOrdering(recordedAsFirst=true, liveAndUpcoming=false, onlyLive=false).
     */
    @Override
    public String toString() {
        return "FreeCourseTabOrdering(recordedAsFirst=" + recordedAsFirst
                + ", liveAndUpcoming=" + liveAndUpcoming
                + ", onlyLive=" + onlyLive
                + ")";
    }
}
