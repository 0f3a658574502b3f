package com.tornevo.core.model;

/**
 * One short video, as get/shorts lists them. The code reads none of its properties.
 */
public class ShortsDataModel {
}
