package com.tornevo.core.model;

import java.io.Serializable;

/**
 * The answers given to the eligibility calculator; it is the body of get/eligible_items.
 */
public class EligibilityCalculatorModel implements Serializable {
    private String attemptHistory;

    public String getAttemptHistory() {
        return attemptHistory;
    }

    @Override
    public String toString() {
        return "EligibilityCalculatorModel(attemptHistory=" + attemptHistory + ")";
    }
}
