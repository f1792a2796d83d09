/*
 * Binding for a layout whose only mapped view is its root, so it has no variables and no LiveData
 * to watch. The constructor clears the root's tag, registers itself on the root and calls
 * invalidateAll(), which sets the single dirty bit and requests a rebind. executeBindings() then
 * only consumes the flags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;

/**
 * Binding for a layout with no bound views. Only the root fills the single binding slot, so executeBindings()
 * just takes and clears the dirty flags.
 */
public class ContainerBindingImpl extends FabSpacerItemBinding  {

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped and there are no include or id tables, so bindings[0] is the root
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views collected by mapBindings
    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll() overwrites it with 0x1.
     */
    public long dirtyFlags = -1;
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
