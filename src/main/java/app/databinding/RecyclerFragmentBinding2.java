/*
 * Binds a layout with no binding expressions: it hands the recycler view to the superclass and has
 * nothing to bind, so executeBindings only clears the flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.android.R;

import app.sharecode.EventShareViewModel;

public class RecyclerFragmentBinding2 extends RecyclerBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0x2 requests a full rebind of the layout.
    public long mDirtyFlags = -1L;

    static {
        // The recycler view is found by id and placed in slot 1 of the two slots mapBindings
        // fills.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public RecyclerFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private RecyclerFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports true from here until executeBindings clears the flag.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(EventShareViewModel listener) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is bound by this layout, so every id is reported as not handled.
        return false;
    }
}
