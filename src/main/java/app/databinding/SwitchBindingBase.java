/*
 * Abstract binding for a titled switch row: it exposes the switch view and holds the action
 * callback, title and checked state that the subclass binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.billing.ActionCallback;

public abstract class SwitchBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchView;
    public ActionCallback mViewModel;
    public java.lang.String mTitle;
    /**
     * Boxed so it can be null; the subclass unboxes it with safeUnbox, turning null into false.
     */
    public Boolean mChecked;

    static {
        DEFAULT_VALUE = 0;
    }

    public SwitchBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.SwitchCompat switchView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.switchView = switchView;
    }
    /**
     * Subclass setters also mark dirty bits; writing the public fields directly does not schedule
     * a rebind.
     */
    public abstract void setViewModel(@Nullable ActionCallback viewModel);
    public abstract void setChecked(@Nullable Boolean checked);
    public abstract void setTitle(@Nullable java.lang.String title);
    public ActionCallback getViewModel() { return mViewModel; }
    public Boolean getChecked() { return mChecked; }
    public java.lang.String getTitle() { return mTitle; }
}
