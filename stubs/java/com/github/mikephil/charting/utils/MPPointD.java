/*
 * Stand-in for MPAndroidChart's utils.MPPointD (not served here). A point with double coordinates,
 * made through getInstance.
 */
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    private MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }
}
