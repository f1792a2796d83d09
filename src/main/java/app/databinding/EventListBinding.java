/*
 * Binds a list screen to an EventViewModel. The progress bar is visible only while the view
 * model's loading LiveData holds true, and a fab click runs an edit-permission check on the
 * current event. setViewModel and LiveData callbacks OR a bit into mDirtyFlags under a lock and
 * ask for a rebind. executeBindings then takes and clears those bits and updates only the views
 * they cover. setVariable lets generic code set the view model through id 80, which ends in the
 * same path as setViewModel.
 */
package app.databinding;

import android.view.View;

import com.pellavan.android.R;
import com.pellavan.android.data.model.event.Event;

import ui.home.event.EventViewModel;
import ui.home.event.ForwardEventLambdaB;
import app.binding.listener.PositionClickListener;

public class EventListBinding extends RefreshableListBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps view ids that have no binding expression to slots in the bindings array, so mapBindings
     * puts the swipe-refresh layout at slot 3 and the recycler view at slot 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bits of pending work: 0x1 means the loading value changed, 0x2 the view model was replaced,
     * and 0x4 a full rebind. Starting at -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll sets the flags to 0x4.
     */
    public long mDirtyFlags = -1L;

    public EventListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views into a five-slot array. Slots 0 to 2 come from tagged views
        // and slots 3 and 4 from sViewsWithIds; the private constructor casts each entry by its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private EventListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, used for the loading LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.fab.setTag(null);
        this.progressBar.setTag(null);
        // Tags the root with this binding so the library can find the binding again from the view.
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new PositionClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the fab listener and sets
        // the progress bar's visibility.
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
                // Assigns rather than ORs, because 0x4 alone falls inside every mask
                // executeBindings tests (0x7 and 0x4), so earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(EventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask, so the next rebind re-reads loading from the new
            // view model and moves the observer to it. 0x4 is not set, so the fab listener is left
            // as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading LiveData registered with
                // updateLiveDataRegistration(0, ...). Any other id is not observed here and
                // reports no change.
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Field id 0 marks a change in the LiveData's value; returning true lets the library
        // schedule a rebind for the 0x1 bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means a bit set by another thread
        // during this pass survives for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventViewModel ViewModel = mViewModel;
        java.lang.Boolean viewModelProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading = null;
        boolean viewModelProgressBoolean = false;
        int viewModelProgressViewInt2View0ViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.loading
                    ViewModelLoading = ViewModel.getLoading();
                }
            // Re-registers slot 0 on every pass so the observer follows whichever LiveData the
            // current view model returns. With a null view model, null is registered, which drops
            // the earlier observer.
            updateLiveDataRegistration(0, ViewModelLoading);

            if (ViewModelLoading != null) {
                // read ViewModel.loading.getValue()
                viewModelProgressGetValue = ViewModelLoading.getValue();
            }

            // read safeUnbox(ViewModel.loading.getValue())
            viewModelProgressBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(ViewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelProgressViewInt2View0ViewGONE = ((viewModelProgressBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener is attached only on a full rebind because mCallback2 is final and never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fab.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing view model or an unset
            // loading value hides the bar. For example, null gives GONE and true gives VISIBLE.
            this.progressBar.setVisibility(viewModelProgressViewInt2View0ViewGONE);
        }
    }

    /**
     * Target of mCallback2. The position argument is not checked, so any click routed here runs
     * the same path.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        EventViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            // Reads the current value of the event LiveData. With a null view model or a null
            // value, the click does nothing.
            Event event = ViewModel.getEventWithSheets().getValue();
            if (event != null) {
                // Packs the view model and the event into a ForwardEventLambdaB, which
                // checkEditPermission receives along with the event.
                ViewModel.checkEditPermission(event, new ForwardEventLambdaB(ViewModel, event));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 80 is the only variable id this binding accepts; returning false tells the caller the
        // value was not taken.
        if (80 == variableId) {
            setViewModel((EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
