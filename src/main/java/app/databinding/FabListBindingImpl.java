/*
 * Wires the two floating buttons of the list screen to a PeopleSearchViewModel. Both buttons share
 * one PositionClickCallback, this binding, and are told apart by the id each PositionClickListener
 * carries: 1 for the secondary button, 2 for the primary. executeBindings only attaches those
 * listeners, on a full invalidation; the view model is read at click time, so changing it needs no
 * view update. No LiveData is observed, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pellavan.android.R;

import app.adapter.OnClickNewPersonCoroutine;
import app.adapter.PeopleSearchViewModel;
import app.binding.listener.PositionClickListener;
import app.binding.listener.PositionClickListener.PositionClickCallback;
import app.util.deque.CoroutineLauncher;
import androidx.lifecycle.ViewModelKt;

public class FabListBindingImpl extends FabListBinding implements PositionClickCallback {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final View.OnClickListener onPrimaryClick;
    public final View.OnClickListener onSecondaryClick;

    static {
        viewIdMap.put(R.id.recycler_view, 3);
    }

    public FabListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FabListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slot 2 is fabPrimary, slot 1 fabSecondary, slot 3 the RecyclerView
        // found through viewIdMap, and slot 0 the root layout.
        super(bindingComponent, root, 0
                , (ExtendedFloatingActionButton) bindings[2]
                , (ExtendedFloatingActionButton) bindings[1]
                , (RecyclerView) bindings[3]
        );
        fabPrimary.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        fabSecondary.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These ids must match the cases in onItemClick: 2 starts select-all and 1 starts the
        // new-person coroutine.
        onPrimaryClick = new PositionClickListener(this, 2);
        onSecondaryClick = new PositionClickListener(this, 1);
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
            // Only bit 0x2 attaches listeners; the 0x1 that setViewModel sets binds nothing by
            // itself.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.fabPrimary.setOnClickListener(onPrimaryClick);
            this.fabSecondary.setOnClickListener(onSecondaryClick);
        }
    }

    @Override
    public void setViewModel(PeopleSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same variable id as setVariable, then requests a pass that changes no view
        // unless 0x2 is also set.
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Ids other than 1 and 2 fall through with no effect, and both cases do nothing while
        // viewModel is null.
        switch (position) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PeopleSearchViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Starts OnClickNewPersonCoroutine in the view model's viewModelScope, so the
                    // work is cancelled when that view model is cleared.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new OnClickNewPersonCoroutine(viewModel, null), 3, null);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PeopleSearchViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Sets _isSelectingAll to true; nothing in this binding resets it.
                    viewModel._isSelectingAll.setValue((boolean) true);
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 80 is accepted; any other id returns false.
        if (80 == variableId) {
            setViewModel((PeopleSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
