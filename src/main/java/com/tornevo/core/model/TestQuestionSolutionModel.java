/*
 * Holds a solution's id, text, video link and two image links, all read-only, and is Serializable.
 * Only solutionText has an initializer, so it starts as an empty string while the other four
 * fields start null. toString prints all five fields by name, with null ones shown as "null".
 */
package com.tornevo.core.model;

/**
 * The solution of a test question.
 */
public class TestQuestionSolutionModel implements java.io.Serializable {
    private String id;
    // Empty for a question with no solution, which TestSolutionFragment shows as such.
    private String solutionText = "";
    private String solutionVideo;
    private String solution_image_1;
    private String solution_image_2;

    public String getId() {
        return id;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }

    public String getSolution_image_1() {
        return solution_image_1;
    }

    public String getSolution_image_2() {
        return solution_image_2;
    }

    @Override
    public String toString() {
        return "TestQuestionSolutionModel(id=" + id + ", solutionText=" + solutionText +
                ", solutionVideo=" + solutionVideo + ", solution_image_1=" + solution_image_1 +
                ", solution_image_2=" + solution_image_2 + ")";
    }
}
