package com.tornevo.core.model;

/**
 * One quick link.
 */
public class QuickLinkDataModel {
}
