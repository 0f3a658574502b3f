package com.tornevo.core.model;

/**
 * Reply of Test_Series/check_test_attempts and its url form: status and message.
 */
public class AttemptTestModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
