/*
 * Abstract base for the text-rows binding. It keeps the items array and the container
 * LinearLayout, declares setItems for subclasses, and offers inflate, which builds the totals
 * header layout through DataBindingUtil and returns its binding typed as this base.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SheetTextBindingBase extends ViewDataBinding {
    public static final int NONE;
    public java.lang.String[] mItems;
    public final android.widget.LinearLayout container;

    static {
        NONE = 0;
    }

    public SheetTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView dummySkeetTextView
        , android.widget.TextView dummyTrapTextView
        , android.widget.TextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setItems(java.lang.String[] Items);

    public static SheetTextBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_event_totals_header, root, attachToRoot);
    }
    /**
     * Returns the array last given to setItems, or null before any call.
     */
    public java.lang.String[] getItems() { return mItems; }
}
