/*
 * Abstract binding for a labelled spinner header: it exposes the label text and spinner views and
 * the label string the subclass shows.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SpinnerBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.Spinner stationSpinner;
    public java.lang.String mLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    public SpinnerBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView labelText, android.widget.Spinner stationSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.stationSpinner = stationSpinner;
    }
    public abstract void setLabel(@Nullable java.lang.String label);

    /**
     * Inflates the fixed list_item_sp_edit_station_header layout; the binding type is inferred
     * from this method's return type, so that layout must bind to a SpinnerBindingBase subtype or
     * the cast fails at runtime.
     */
    public static SpinnerBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_sp_edit_station_header, root, attachToRoot);
    }
    public java.lang.String getLabel() { return mLabel; }
}
