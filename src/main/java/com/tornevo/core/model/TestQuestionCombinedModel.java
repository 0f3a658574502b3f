/*
 * Pairs one TestQuestionModel with an AttemptType, both fixed by the constructor.
 * TestQuestionModel does not override toString, so toString shows the question as its class name
 * and hash code.
 */
package com.tornevo.core.model;

/**
 * A quiz question with how it was attempted.
 */
public class TestQuestionCombinedModel {
    private TestQuestionModel questionModel;
    private AttemptType type;

    public TestQuestionCombinedModel(TestQuestionModel questionModel, AttemptType type) {
        this.questionModel = questionModel;
        this.type = type;
    }

    public TestQuestionModel getQuestionModel() {
        return questionModel;
    }

    public AttemptType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "TestQuestionCombinedModel(questionModel=" + questionModel + ", type=" + type + ")";
    }
}
