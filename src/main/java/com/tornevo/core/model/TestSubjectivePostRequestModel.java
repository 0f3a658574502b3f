package com.tornevo.core.model;

/**
 * Body of post/postsubjectivetest. No caller builds one.
 */
public class TestSubjectivePostRequestModel {
}
