/*
 * Describes one quiz question with up to five text options, each with a matching image. It also
 * holds the correct option, a score and the solution text, image and video. Java serialization can
 * write it whole, and all of its values are read through getters.
 */
package com.tornevo.core.model;

/**
 * A quiz question with five options, the answer (1-based option number) and its solution.
 */
public class QuizQuestionsModel implements java.io.Serializable {
    /**
     * The class declares no serialVersionUID. The computed one changes whenever a field is added
     * or removed.
     */
    private String id;
    private String question;
    private String questionImage;
    /**
     * The answer is text holding the number of the right option, counting from 1. For example, "3"
     * points to option3 and optionImage3, so matching it against a choice needs a parse or a
     * string comparison.
     */
    private String answer;
    /**
     * The score is text and must be parsed before it is added to a total.
     */
    private String correctScore;
    /**
     * The five options are separate fields rather than a list, so code that walks through them has
     * to name each getter in turn.
     */
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String option5;
    private String optionImage1;
    private String optionImage2;
    private String optionImage3;
    private String optionImage4;
    private String optionImage5;
    /**
     * A question with no solution leaves these four fields null.
     */
    private String solutionHeading;
    private String solutionText;
    private String solutionImage;
    private String solutionVideo;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCorrectScore() {
        return correctScore;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOption5() {
        return option5;
    }

    public String getOptionImage1() {
        return optionImage1;
    }

    public String getOptionImage2() {
        return optionImage2;
    }

    public String getOptionImage3() {
        return optionImage3;
    }

    public String getOptionImage4() {
        return optionImage4;
    }

    public String getOptionImage5() {
        return optionImage5;
    }

    public String getSolutionHeading() {
        return solutionHeading;
    }

    public String getSolutionText() {
        return solutionText;
    }

    public String getSolutionImage() {
        return solutionImage;
    }

    public String getSolutionVideo() {
        return solutionVideo;
    }
}
