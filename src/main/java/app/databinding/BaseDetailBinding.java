/*
 * Abstract base for a detail binding that holds five text views and a divider, plus the variable
 * values that subclasses bind into them. The constructor only stores view references; subclasses
 * implement the abstract setters, and the getters return the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding {

    public final TextView labelThreeView;
    public final TextView captionView;
    public final TextView labelFourView;
    public final TextView labelTwoView;
    public final TextView labelOneView;
    public final View divider;
    public static final int sCount;
    public String caption;
    public String labelOne;
    public String labelTwo;
    public String labelThree;
    public Boolean flagOne;
    public String labelFour;
    public Boolean flagTwo;

    static {
        sCount = 0;
    }

    public BaseDetailBinding(Object bindingComponent, View root, int id, TextView firstView, TextView secondView, TextView thirdView, View divider, TextView fourthView, TextView fifthView, TextView sixthView) {
        super(bindingComponent, root, id);
        // Views are assigned by argument position, not by name: the second argument becomes
        // labelTwoView and the third becomes labelOneView.
        this.captionView = firstView;
        this.labelTwoView = secondView;
        this.labelOneView = thirdView;
        this.divider = divider;
        this.labelFourView = fourthView;
        this.labelThreeView = fifthView;
    }

    public abstract void setLabelOne(String label);

    public abstract void setLabelTwo(String subtitle);

    public abstract void setLabelThree(String label);

    public abstract void setSubtitle(String subtitle);

    public abstract void setFlagOne(Boolean flag);

    public abstract void setFlagTwo(Boolean flag);

    public abstract void setCaption(String caption);
    /**
     * Getters return the fields directly; each holds null until something assigns it.
     */
    public String getLabelOne() { return labelOne; }
    public String getLabelTwo() { return labelTwo; }
    public String getLabelThree() { return labelThree; }
    public Boolean getFlagOne() { return flagOne; }
    public Boolean getFlagTwo() { return flagTwo; }
    public String getCaption() { return caption; }
}
