package com.tornevo.core.model;

/**
 * One option of a test question: its number and whether it is selected.
 */
public class TestOptionModel implements java.io.Serializable {
    private String option;
    private int optionNumber;
    private boolean selected;

    public int getOptionNumber() {
        return optionNumber;
    }

    public void setOptionNumber(int optionNumber) {
        this.optionNumber = optionNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getOption() {
        return option;
    }
}
