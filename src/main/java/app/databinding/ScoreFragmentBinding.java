/*
 * Binds a screen holding a recycler view and an included button layout, and passes its
 * ScoreViewModel down to the included binding. setItemModel and invalidateAll set a bit and
 * request a rebind. executeBindings() then gives the model to the included binding and always runs
 * that binding's own pending work. The included binding is also local field 0, so its change
 * notifications mark this binding dirty, and lifecycle owner and invalidation are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.android.R;

import app.scoreboard.ScoreViewModel;

public class ScoreFragmentBinding extends StationListBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    /**
     * All bits start set. The constructor's call to invalidateAll() then replaces them with the single
     * full-rebind bit 4.
     */
    public long mDirtyFlags = -1L;

    static {
        // Layout 0 includes view_score_buttons as binding slot 1. The recycler view has no binding
        // expression and is found by id as slot 2.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"view_score_buttons"}, new int[]{1}, new int[]{R.layout.view_score_buttons});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recycler_view, 2);
    }

    public ScoreFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The three slots hold the root layout at 0, the included bar at 1 and the recycler view
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ScoreFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for the included binding. Null is passed for five of
        // the parent's view parameters.
        super(bindingComponent, root, 1, null, null, null, null, null, (RecyclerView) bindings[2], (ButtonsBaseBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding footer = this.mFooterView;
        if (footer != null) {
            // mark this binding as the containing binding of the included layout
            setContainedBinding(footer);
        }
        root.setTag(R.id.dataBinding, this);
        // This call must follow the view setup, because it also invalidates the included binding
        // through mFooterView.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScoreViewModel itemModel = mItemModel;
        // 6 = 0x2 | 0x4: a new item model from setItemModel, or a full rebind from invalidateAll(). A footer
        // change alone (0x1) does not push the view model again.
        if ((dirtyFlags & 6) != 0) {
            mFooterView.setViewModel(itemModel);
        }
        // The included binding's pending work runs in the same pass, whether or not this binding's
        // own bits changed.
        ViewDataBinding.executeBindingsOn(mFooterView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is the full-rebind bit. The included binding is invalidated too, so both
            // bindings redraw.
            mDirtyFlags = 4;
        }
        mFooterView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported even when only the included binding is dirty.
        if (mFooterView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its own observers follow this
        // screen's lifecycle.
        mFooterView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterView((ButtonsBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooterView(ButtonsBaseBinding FooterView, int fieldId) {
        // Only field id 0 marks bit 0x1, because it covers a change to the whole included binding.
        // Other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemModel(ScoreViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        // Property id 80 is the one setVariable matches.
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            setItemModel((ScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
