/*
 * Stand-in for MPAndroidChart's components.Description (not served here). The chart's description
 * label; the app only switches it off, and the stand-in charts write no description text.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
