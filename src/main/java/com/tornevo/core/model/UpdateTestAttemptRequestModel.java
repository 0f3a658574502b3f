package com.tornevo.core.model;

/**
 * Body of Test_Series/end_test_attemptv4: the test, the user, the score worked out from the
 * answers, the highest score possible and the whole attempt.
 */
public class UpdateTestAttemptRequestModel {
    private String testId;
    private String userId;
    private double score;
    private double totalMarks;
    private TestPaperModel attempt;

    public UpdateTestAttemptRequestModel() {
    }

    public UpdateTestAttemptRequestModel(String testId, String userId, double score, double totalMarks, TestPaperModel attempt) {
        this.testId = testId;
        this.userId = userId;
        this.score = score;
        this.totalMarks = totalMarks;
        this.attempt = attempt;
    }
}
