/*
 * Binds a title, checked state and ActionCallback to a switch row: executeBindings sets the switch
 * text and checked state, and clicks on either the row or the switch call onAction. Setters set
 * bits 0x1 view model, 0x2 title and 0x4 checked; invalidateAll sets 0x8, which attaches the click
 * listeners and refreshes everything.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;

import app.billing.ActionCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class SwitchBindingImpl extends SwitchBindingBase implements app.binding.listener.PositionClickListener.PositionClickCallback {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Row and switch listeners with ids 1 and 2; onItemClick handles both ids the same way.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    public long mDirtyFlags = -1L;
    public SwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root and the switch, both found through binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private SwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback12 = new app.binding.listener.PositionClickListener(this, 1);
        this.mCallback13 = new app.binding.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Both values are read once outside the lock; a setter racing this pass also sets its bit,
        // so the next pass catches up.
        java.lang.Boolean checked = mChecked;
        boolean checkedJavaLangBooleanFalse = false;
        // Mask 0xc is checked (0x4) or full invalidation (0x8); safeUnbox turns a null checked
        // into false. Example: setChecked(null) sets 0x4, 0x4 & 0xc is nonzero, and the switch is
        // set unchecked.
        if ((dirtyFlags & 0xcL) != 0) {

                // read safeUnbox(checked)
                checkedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
        // Only 0x8 attaches listeners, so they are set once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
            this.switchView.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The switch's own toggle on click is overwritten only when a later pass runs with bit
            // 0x4 or 0x8, that is after setChecked or invalidateAll.
            CompoundButtonBindingAdapter.setChecked(this.switchView, checkedJavaLangBooleanFalse);
        }
        // Mask 0xa is title (0x2) or full invalidation; SwitchCompat is a TextView, so the title
        // becomes the switch's own text.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.switchView, title);
        }
    }
    /**
     * Both branches make the same null check and call onAction; the callback is read at click
     * time, so the view-model bit 0x1 is in no mask of executeBindings. Ids other than 1 and 2 do
     * nothing.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        ActionCallback viewModel = mViewModel;



        switch(callbackArg_0) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAction();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;



                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel.onAction();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x8, which every mask includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
        public void setViewModel(@Nullable ActionCallback ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
        public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }
    @Override
        public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    /**
     * Ids 6, 27 and 77 reach the view model, checked and title setters; any other id returns
     * false, and a value of the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((ActionCallback) variable);
        }
        else if (27 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (77 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
