package com.tornevo.core.model;

/**
 * One current-affairs byte.
 */
public class CurrentAffairBytesModel {
}
