/*
 * Declares the binding contract for a list item of five cards, each showing one text. It holds
 * five string values with abstract setters for a subclass and getters that return the stored
 * fields. The constructor keeps only the five text views. inflate() builds the item through
 * DataBindingUtil from a fixed layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public String mValue;
    public String mUnit;
    public String mLabel;
    public String mFirst;
    public String mSecond;
    public final TextView valueView;
    public final TextView firstView;
    public final TextView labelView;
    public final TextView secondView;
    public final TextView unitView;

    /**
     * Each card arrives as a layout, image, text triple. Only textView1 to textView5 are stored,
     * as valueView, firstView, labelView, secondView and unitView; the card layouts and images
     * are not kept.
     */
    public SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cardView1, ImageView imageView1, TextView textView1, ConstraintLayout cardView2, ImageView imageView2, TextView textView2, ConstraintLayout cardView3, ImageView imageView3, TextView textView3, ConstraintLayout cardView4, ImageView imageView4, TextView textView4, ConstraintLayout cardView5, ImageView imageView5, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueView = textView1;
        this.firstView = textView2;
        this.labelView = textView3;
        this.secondView = textView4;
        this.unitView = textView5;
    }

    public abstract void setValue(String value);

    public abstract void setUnit(String unit);

    public abstract void setLabel(String label);

    public abstract void setFirst(String first);

    public abstract void setSecond(String second);

    /**
     * The generic return casts the binding DataBindingUtil creates for this layout to
     * SummaryBinding. With attachToRoot false, the caller must add the root view itself.
     */
    public static SummaryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_stats_target_directions, root, attachToRoot);
    }
    /**
     * The getters return the fields as stored, without reading the views.
     */
    public String getValue() { return mValue; }
    public String getUnit() { return mUnit; }
    public String getLabel() { return mLabel; }
    public String getFirst() { return mFirst; }
    public String getSecond() { return mSecond; }
}
