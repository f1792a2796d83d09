/*
 * Base binding for an event totals row: an icon, a title and a LinearLayout container, plus five
 * bindable values (a label, an array of names, two flags and an ActionCallback). Subclasses
 * implement each setter, the getters read the m-prefixed fields back, and inflate builds the row
 * from list_item_event_totals_row through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.billing.ActionCallback;

public abstract class InfoBaseBinding extends ViewDataBinding {

    public static final int VERSION_PLACEHOLDER = 0;

    public final ImageView iconView;
    public final TextView titleView;
    public final LinearLayout container;
    /**
     * These fields are public, so writing them directly bypasses the setters. InfoItemBinding
     * would then neither mark them dirty nor request a rebind, and the views keep their old
     * values.
     */
    public String mLabel;
    public boolean mFlagSecond;
    public String[] mNames;
    public boolean mFlagFirst;
    public ActionCallback mViewModel;

    public InfoBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView primaryLabel
        , android.widget.TextView secondaryLabel
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.container = container;
    }
    public abstract void setLabel(String label);
    public abstract void setViewModel(ActionCallback viewModel);
    public abstract void setNames(String[] names);
    public abstract void setFlagFirst(boolean flagFirst);
    public abstract void setFlagSecond(boolean flagSecond);

    /**
     * The generic DataBindingUtil.inflate result is cast to this type, so the layout must map to a
     * subclass of it.
     */
    public static InfoBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_event_totals_row, root, attachToRoot);
    }
    public String getLabel() { return mLabel; }
    public ActionCallback getViewModel() { return mViewModel; }
    public String[] getNames() { return mNames; }
    public boolean getFlagFirst() { return mFlagFirst; }
    public boolean getFlagSecond() { return mFlagSecond; }
}
