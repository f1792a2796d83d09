/*
 * Abstract base for item bindings whose constructor passes only the binding component, root view
 * and local field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {

    public ItemBindingBase(Object obj, View view, int i, ImageView iconView, TextView subtitleView, TextView titleView) {
        super(obj, view, i);
    }
}
