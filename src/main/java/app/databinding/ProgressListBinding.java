/*
 * Shows or hides a loading bar above a recycler view according to the isMerging LiveData of a view
 * model. Replacing the view model through setAdapter or setVariable, or a change in the observed
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock, registers the current isMerging data in observer slot 0, and sets the
 * bar to VISIBLE when the value is true and GONE otherwise. The bits are 0x1 for a LiveData
 * change, 0x2 for a new view model and 0x4 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.tallanix.TallaNixViewModel;

import com.pellavan.android.R;

public class ProgressListBinding extends ListFragmentBinding2 {

    /**
     * Maps the recycler_view id to index 2 of the array that mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Three views are mapped: the root ConstraintLayout at 0, the loading bar at 1 and the
        // recycler view at 2.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the superclass.
    private ProgressListBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single slot used for
        // isMerging.
        super(bindingComponent, rootView, 1

                , (ProgressBar) bindings[1], (RecyclerView) bindings[2]);
        this.recyclerLoadingBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask in executeBindings, so a full invalidation runs every
            // step there.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        boolean changed = false;
        // Only slot 0, the isMerging data registered in executeBindings(), is observed.
        if (variableId != 0) {
            return false;
        }
        LiveData data = (LiveData) variable;
        // Field id 0 is a change of the whole LiveData value; it sets bit 0x1 so the next pass
        // reads the new value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setAdapter(TallaNixViewModel adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // 0x2 makes the next pass swap the registered LiveData for the new view model's
            // isMerging.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final TallaNixViewModel adapter = this.mAdapter;

        LiveData<Boolean> isMergingData = null;
        Boolean isMergingValue = null;
        int loadingBarVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (adapter != null) {
                    isMergingData = adapter.isMerging;
                }
                // With no view model this registers null, so slot 0 is left with no data to
                // observe.
                updateLiveDataRegistration(0, isMergingData);


                if (isMergingData != null) {
                    isMergingValue = (Boolean) isMergingData.getValue();
                }


            // safeUnbox turns null into false, so a missing view model or an unset value hides the
            // bar.
            boolean isMerging = ViewDataBinding.safeUnbox(isMergingValue);
            if((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= isMerging ? 0x10L : 0x8L;
            }

            // For example, a value of true gives VISIBLE and false gives GONE, which also removes
            // the bar from layout.
            loadingBarVisibility = isMerging ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerLoadingBar.setVisibility(loadingBarVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidation until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 80 is the view model's variable id; any other id returns false to tell the caller the
        // variable was not taken.
        if (80 == variableId) {
            setAdapter((TallaNixViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
