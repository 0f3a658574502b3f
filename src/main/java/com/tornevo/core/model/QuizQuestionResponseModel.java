package com.tornevo.core.model;

/**
 * One answer of a quiz attempt: the question id and the chosen option ("0" when none is chosen).
 */
public class QuizQuestionResponseModel {
    private String qid;
    private String option;

    public QuizQuestionResponseModel() {
    }

    public QuizQuestionResponseModel(String qid, String option) {
        this.qid = qid;
        this.option = option;
    }

    public String getQid() {
        return qid;
    }

    public String getOption() {
        return option;
    }
}
