package com.tornevo.core.model;

/**
 * One question of the BharatX question list.
 */
public class QuestionResponseModel {
}
