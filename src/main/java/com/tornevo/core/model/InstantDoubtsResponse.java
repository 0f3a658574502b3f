package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of post/doubtnut_ask: status, message and the questions matched.
 */
public class InstantDoubtsResponse {
    private int status;
    private String message;
    private List<MatchedQuestion> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MatchedQuestion> getData() {
        return data;
    }
}
