/*
 * Binds a sheet list layout to a SheetViewModel. The progress bar is visible only while the view
 * model's loading LiveData is true, and the fab passes a removal action for the current sheet to
 * runIfEditable. Setting the view model, or a change in the observed LiveData, ORs a bit into
 * mDirtyFlags under a lock and requests a rebind. executeBindings swaps those bits for zero and
 * refreshes the views they cover. Variable id 80 lets generic callers reach setViewModel through
 * setVariable.
 */
package app.databinding;

import android.view.View;

import com.pellavan.android.R;
import com.pellavan.android.data.model.sheet.Sheet;

import app.binding.listener.PositionClickListener;
import app.sheet.SheetRemoveAction;
import app.sheet.SheetViewModel;

public class SheetListBinding extends SheetListBindingBase implements PositionClickListener.PositionClickCallback {

    /**
     * Slots for views found by id: the swipe-refresh layout goes to slot 3 and the recycler view
     * to slot 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 means the observed LiveData changed, 0x2 the view model was replaced, and 0x4 a
     * full rebind. The initial -1 counts as dirty until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public SheetListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the progress bar, 2 the fab, and 3 and 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SheetListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the LiveData returned by the view model's getLoading.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.fab.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new PositionClickListener(this, 1);
        // Makes the first executeBindings set the fab listener and the bar's visibility.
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside 0x7, so a new view model moves the slot 0 observer and refreshes the
            // bar. 0x4 is not set, so the fab keeps its listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed; other ids return false.
                return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
        // A value change sets 0x1, and returning true tells the library to schedule the rebind.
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
        // Reading and zeroing the flags together under the lock keeps any flag raised during the
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SheetViewModel ViewModel = mViewModel;
        java.lang.Boolean viewModelProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgress = null;
        int viewModelProgressViewInt2View0ViewGONE = 0;
        boolean viewModelProgressBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.progress
                    ViewModelProgress = ViewModel.getLoading();
                }
            // Passing null when there is no view model drops the old observer, so values from the
            // previous model stop triggering rebinds.
            updateLiveDataRegistration(0, ViewModelProgress);

            if (ViewModelProgress != null) {
                // read ViewModel.progress.getValue()
                viewModelProgressGetValue = ViewModelProgress.getValue();
            }

            // read safeUnbox(ViewModel.progress.getValue())
            viewModelProgressBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(ViewModel.progress.getValue()) ? View.VISIBLE : View.GONE
                viewModelProgressViewInt2View0ViewGONE = ((viewModelProgressBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.fab.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox gives false for null, so a null or false value yields GONE and true yields
            // VISIBLE.
            this.progressBar.setVisibility(viewModelProgressViewInt2View0ViewGONE);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        SheetViewModel ViewModel = mViewModel;

        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            // Takes the current sheet from getScore(). A null view model or a null sheet makes the
            // click a no-op.
            Sheet sheet = ViewModel.getScore().getValue();
            if (sheet != null) {
                // The view model and sheet are packed into a SheetRemoveAction, which
                // runIfEditable receives along with the sheet.
                ViewModel.runIfEditable(sheet, new SheetRemoveAction(ViewModel, sheet));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 80 is the id setViewModel notifies. Anything else returns false, so the caller knows the
        // value was not taken.
        if (80 == variableId) {
            setViewModel((SheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
