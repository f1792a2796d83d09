/*
 * Binds a String array to a LinearLayout by handing it to TextRowsKt.setSecondaryLabels whenever
 * the array is set or the binding is fully invalidated. setItems stores the array, ORs bit 0x1
 * into mDirtyFlags and requests a rebind. executeBindings clears the flags and calls the helper
 * only when 0x1 or 0x4 is pending.
 */
package app.databinding;

import android.view.View;

import com.pellavan.android.R;

import app.billing.TextRowsKt;

public class SheetTextBinding extends SheetTextBindingBase {

    /**
     * The title view and the two dummy text views carry no expressions and are found by id into
     * slots 2, 3 and 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.dummy_trap_text_view, 3);
        sViewsWithIds.put(R.id.dummy_skeet_text_view, 4);
    }
    public long mDirtyFlags = -1L;

    public SheetTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SheetTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, which is why onFieldChange always reports no change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is inside the 0x5 mask, so the first pass calls setSecondaryLabels even
                // while mItems is still null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setItems(java.lang.String[] Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String[] items = mItems;

        // For example, setItems sets 0x1, 0x1 & 0x5 is nonzero, and the container receives the new
        // items. With no bit pending, the helper is not called.
        if ((dirtyFlags & 0x5L) != 0) {
            TextRowsKt.setSecondaryLabels(this.container, items);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 matches the notifyPropertyChanged call in setItems; other ids return false.
        if (8 == variableId) {
            setItems((java.lang.String[]) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
