package com.tornevo.core.model;

/**
 * A rank among all who took the same test or quiz, and how many took it.
 */
public class RankModel {
    private String rank;
    private String total;

    public String getRank() {
        return rank;
    }

    public String getTotal() {
        return total;
    }
}
