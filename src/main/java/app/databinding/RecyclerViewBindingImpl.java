/*
 * Implements ListBinding for a layout that holds a single RecyclerView and has no binding
 * expressions: setItems ignores its argument, setVariable accepts no id, and executeBindings only
 * clears the dirty flags. The RecyclerView comes from viewIdMap slot 1 and is handed to the base
 * constructor, so callers must set it up directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.android.R;
import app.chooseevent.ActionViewModel;

public class RecyclerViewBindingImpl extends ListBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recycler_view, 1);
    }
	
	public RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
	}

	private RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
	}

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the bits under the lock so hasPendingBindings turns false after the first
            // pass; there are no views to update.
            dirtyFlags = 0;
        }
    }

    @Override
    public void setItems(ActionViewModel items) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so nothing can be set through the generic variable path.
        return false;
    }
}
