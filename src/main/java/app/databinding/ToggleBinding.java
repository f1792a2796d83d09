/*
 * Abstract data-binding holder for a header row with two text views, storing an enabled flag and a
 * value string for a subclass to bind; the getters read the stored fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
    public static final int sDefaultValue = 0x0;
    public final TextView mValueView, mOffView;
    public Boolean mEnabled;
    public String mValue;


    public ToggleBinding(Object component, View root, int count, TextView on, TextView off) {
        super(component, root, count);
        mValueView = on;
        mOffView = off;
    }

    public abstract void setEnabled(Boolean enabled);
    public abstract void setValue(String value);

    /**
     * DataBindingUtil.inflate returns the binding class of list_item_stats_station_header; the
     * return fails with ClassCastException unless that class extends ToggleBinding.
     */
    public static ToggleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_stats_station_header, root, attachToRoot);
    }
    public Boolean getEnabled() { return mEnabled; }
    public String getValue() { return mValue; }
}
