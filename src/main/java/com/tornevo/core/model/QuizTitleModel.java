/*
 * Holds one quiz's seven details as strings, read through getters only. Nothing in the class
 * assigns them, so an instance built with new stays all null until something fills its fields from
 * outside.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * A quiz of a quiz list.
 */
public class QuizTitleModel implements Serializable {
    /**
     * Every field is a String, which is itself serializable, so the whole object can pass through
     * Java serialization.
     */
    private String id;
    private String exam;
    private String marks;
    private String time;
    private String checkattempt;
    private String showSolutions;
    private String showExplanation;

    public String getId() {
        return id;
    }

    public String getExam() {
        return exam;
    }

    public String getMarks() {
        return marks;
    }

    public String getTime() {
        return time;
    }

    public String getCheckattempt() {
        return checkattempt;
    }

    public String getShowSolutions() {
        return showSolutions;
    }

    public String getShowExplanation() {
        return showExplanation;
    }

    /**
     * Prints all seven fields in declaration order, with a missing one shown as the word null, for
     * example QuizTitleModel(id=7, exam=null, ...).
     */
    @Override
    public String toString() {
        return "QuizTitleModel(id=" + id + ", exam=" + exam + ", marks=" + marks +
                ", time=" + time + ", checkattempt=" + checkattempt +
                ", showSolutions=" + showSolutions + ", showExplanation=" + showExplanation + ")";
    }
}
