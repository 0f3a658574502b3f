/*
 * Collects the calculator answers one at a time through setters, and the object is then used whole
 * as a request body. Only attemptHistory has a getter; state and dob can be read back only through
 * toString.
 */
package com.tornevo.core.model;

import java.io.Serializable;

/**
 * The answers given to the eligibility calculator; it is the body of get/eligible_items.
 */
public class EligibilityCalculatorModel implements Serializable {
    private String state;
    private String attemptHistory;
    private String dob;

    public String getAttemptHistory() {
        return attemptHistory;
    }

    /**
     * String concatenation prints any unset field as the text null, for example state=null before
     * setState is called.
     */
    @Override
    public String toString() {
        return "EligibilityCalculatorModel(state=" + state + ", attemptHistory=" + attemptHistory + ", dob=" + dob + ")";
    }

    public void setAttemptHistory(String attemptHistory) {
        this.attemptHistory = attemptHistory;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
