package com.tornevo.core.model;

/**
 * A quiz or job-alert tab: its title and category code (-1 for none).
 */
public class QuizExam {
    private String exam;
    private int category;

    public QuizExam() {
    }

    public QuizExam(String exam, int category) {
        this.exam = exam;
        this.category = category;
    }

    public String getExam() {
        return exam;
    }

    public int getCategory() {
        return category;
    }
}
