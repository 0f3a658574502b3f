/*
 * Stand-in for MPAndroidChart's components.ComponentBase (not served here). What the chart parts
 * (description, legend, axes) share: whether they are drawn and their vertical offset in dp.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setYOffset(float offsetDp) {
        this.yOffset = offsetDp;
    }

    public float getYOffset() {
        return yOffset;
    }
}
