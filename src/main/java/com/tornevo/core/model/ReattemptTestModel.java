package com.tornevo.core.model;

/**
 * Body of Test_Series/reattempt_test: the test and the user whose attempt is cleared.
 */
public class ReattemptTestModel {
    private String testId;
    private String userId;

    public ReattemptTestModel() {
    }

    public ReattemptTestModel(String testId, String userId) {
        this.testId = testId;
        this.userId = userId;
    }
}
