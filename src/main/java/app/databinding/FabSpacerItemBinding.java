/*
 * Abstract binding for a layout with no views or variables of its own; inflate builds it from
 * list_item_fab_spacer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pellavan.android.R;

public abstract class FabSpacerItemBinding extends ViewDataBinding {
    public FabSpacerItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static FabSpacerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Reading this field loads the data binding utility class.
        DataBindingComponent bindingDefault = DataBindingUtil.getDefaultComponent();
        // With attachToParent true, the inflated root is added to viewGroup. The cast holds only
        // if the binding generated for list_item_fab_spacer is a FabSpacerItemBinding.
        return (FabSpacerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_fab_spacer, viewGroup, attachToParent, null);
    }
}
