package com.tornevo.core.model;

/**
 * Body of Test_Series/reattempt_test. No caller builds one.
 */
public class ReattemptTestModel {
}
