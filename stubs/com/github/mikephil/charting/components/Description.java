// Stand-in for the MPAndroidChart library (not served by any registry here), written for this
// project with only the members the app calls. It keeps the data and settings it is given and
// draws nothing.
package com.github.mikephil.charting.components;

/** The chart's description text. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
