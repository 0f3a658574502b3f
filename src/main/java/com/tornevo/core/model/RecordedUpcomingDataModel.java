package com.tornevo.core.model;

import java.util.List;

/**
 * A course's recorded classes and its upcoming ones.
 */
public class RecordedUpcomingDataModel {
    private List<AllRecordModel> recorded;
    private List<LiveVideoModel> upcoming;

    public List<AllRecordModel> getRecorded() {
        return recorded;
    }

    public List<LiveVideoModel> getUpcoming() {
        return upcoming;
    }
}
