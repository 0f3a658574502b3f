package com.tornevo.core.model;

/**
 * One entry of a quiz's top scorers.
 */
public class TopScorerItem {
}
