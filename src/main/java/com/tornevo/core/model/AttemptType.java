package com.tornevo.core.model;

/**
 * How a question of a test or quiz was answered; combined stands for all questions together.
 */
public enum AttemptType {
    correct,
    wrong,
    unattempted,
    combined
}
