package com.tornevo.core.model;

/**
 * One entry of a quiz's top scorers.
 */
public class TopScorerItem {
    private String name;
    private String score;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }
}
