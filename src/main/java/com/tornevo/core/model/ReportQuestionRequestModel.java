package com.tornevo.core.model;

/**
 * Body of Test_Series/report_question. No caller builds one.
 */
public class ReportQuestionRequestModel {
}
