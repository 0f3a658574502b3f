package com.tornevo.core.model;

/**
 * Body of Test_Series/end_test_attemptv4. No caller builds one.
 */
public class UpdateTestAttemptRequestModel {
}
