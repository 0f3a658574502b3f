package com.tornevo.core.model;

/**
 * Body of post/postsubjectivetest: the test, the user, the answer sheet (Base64) and the note.
 */
public class TestSubjectivePostRequestModel {
    private String testId;
    private String userId;
    private String file;
    private String note;

    public TestSubjectivePostRequestModel() {
    }

    public TestSubjectivePostRequestModel(String testId, String userId, String file, String note) {
        this.testId = testId;
        this.userId = userId;
        this.file = file;
        this.note = note;
    }
}
