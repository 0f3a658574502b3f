package com.tornevo.core.model;

/**
 * A test question with its section and how it was attempted.
 */
public class NewTestQuestionCombinedModel {
    private TestQuestionModel questionModel;
    private String section;
    private AttemptType type;

    public TestQuestionModel getQuestionModel() {
        return questionModel;
    }

    public String getSection() {
        return section;
    }

    public AttemptType getType() {
        return type;
    }
}
