/*
 * Stand-in for MPAndroidChart's interfaces.datasets.IDataSet (not served here). The settings of a
 * data set the app changes through this interface.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    void setValueTextColor(int color);

    void setDrawValues(boolean enabled);
}
