/*
 * Groups a course's classes into three LiveVideoModel lists (live, upcoming and recorded); a list
 * never filled reads null, not empty.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * A course's classes split into live, upcoming and recorded.
 */
public class LiveUpcomingRecordedModel {
    private List<LiveVideoModel> live;
    private List<LiveVideoModel> upcoming;
    private List<LiveVideoModel> recorded;

    public List<LiveVideoModel> getLive() {
        return live;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }

    public List<LiveVideoModel> getRecorded() {
        return recorded;
    }
}
