// Stand-in for MPAndroidChart (not served): the base of a chart's components (axes, legend, description),
// which may be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
