// Stand-in for the MPAndroidChart library (not served by any registry here), written for this
// project with only the members the app calls. It keeps the data and settings it is given and
// draws nothing.
package com.github.mikephil.charting.components;

/** A part of a chart that can be switched on or off. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
