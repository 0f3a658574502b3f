package com.tornevo.core.model;

/**
 * The result of a submitted quiz, as post/quizattempt sends it back. The code reads none of its
 * properties.
 */
public class QuizSolutionModel {
}
