/*
 * Declares the views and variables for an expandable detail section: a title, a visibility flag,
 * an expanded flag and an array of item strings. These are exposed through abstract setters and
 * through getters that read the m fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
    public static final int UNSET;
    public final ImageView visibleText;
    public final LinearLayout itemsLayout;
    public String[] mItems;
    public boolean mExpanded;
    public String mTitle;
    public boolean mVisible;
    public final TextView titleText;

    static {
        UNSET = 0;
    }

    /**
     * The ImageView is stored as visibleText, the summary TextView as titleText and the
     * LinearLayout as itemsLayout; title and label are not kept.
     */
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView label, ImageView icon, TextView summary, LinearLayout items) {
        super(_bindingComponent, _root, _localFieldCount);
        this.visibleText = icon;
        this.titleText = summary;
        this.itemsLayout = items;
    }

    public abstract void setTitle(String title);

    public abstract void setVisible(boolean visible);

    public abstract void setExpanded(boolean expanded);

    public abstract void setItems(String[] items);
    public String getTitle() { return mTitle; }
    public boolean getVisible() { return mVisible; }
    public boolean getExpanded() { return mExpanded; }
    public String[] getItems() { return mItems; }
}
