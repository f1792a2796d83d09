/*
 * Binds a login form to a NewEventViewModel in both directions: executeBindings copies four
 * LiveData strings into the login button and the three EditTexts, and a text-change listener on
 * each EditText writes typed text back into the LiveData it displays. Changes flow through
 * mDirtyFlags: LiveData observers, setViewModel and invalidateAll set bits, requestRebind
 * schedules a pass, and executeBindings reads and clears the bits under the lock and refreshes
 * only the views whose bits are set. A click on the login button sets the view model's focusTitle
 * to true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;

import app.event.NewEventViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoginFormBindingImpl extends LoginFormBindingBase implements app.binding.listener.PositionClickListener.PositionClickCallback {
    /**
     * Click listener for the login button, built with this binding as its callback and id 1; it is
     * attached in the 0x20 pass of executeBindings.
     */
    @Nullable
    public final View.OnClickListener mCallback36;
    /**
     * Inverse listeners, one per EditText, created in the constructor and attached as text
     * watchers in the first binding pass; each pushes the field's current text into the view
     * model.
     */
    @Nullable
    public androidx.databinding.InverseBindingListener emailEditTexttextAttrChanged;
    @Nullable
    public androidx.databinding.InverseBindingListener passwordEditTexttextAttrChanged;
    @Nullable
    public androidx.databinding.InverseBindingListener nameEditTexttextAttrChanged;
    /**
     * Dirty bits: 0x1 dateText, 0x2 notesLiveData, 0x4 titleLiveData, 0x8 locationLiveData, 0x10
     * viewModel, 0x20 full invalidation; all bits start set until the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Views with no binding expressions, found by id into slots 5 and 6; slots 1 to 4 hold the
     * bound views and slot 0 the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_constraint_layout, 5);
        sViewsWithIds.put(R.id.notes_constraint_layout, 6);
    }

    public LoginFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, four bound views and the two id-mapped layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private LoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 4 reserves the observer slots 0 to 3 in which executeBindings registers the
        // four LiveData objects.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                );
        // Clears the tags mapBindings used to find the bound views.
        this.loginButton.setTag(null);
        this.emailEditText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.passwordEditText.setTag(null);
        this.nameEditText.setTag(null);
        // Lets DataBindingUtil.getBinding return this instance from the root view.
        root.setTag(R.id.dataBinding, this);
        emailEditTexttextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.locationLiveData.getValue()
                String emailEditTextTextvalue = TextViewBindingAdapter.getTextString(emailEditText);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.locationLiveData
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocationLiveData = null;
                // viewModel
                NewEventViewModel viewModel = mViewModel;
                // viewModel.locationLiveData != null
                boolean viewModelLocationLiveDataJavaLangObjectNull = false;


                // With no view model yet, or a null LiveData, the typed text is dropped rather
                // than stored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelLocationLiveData = (viewModel).locationLiveData;

                    viewModelLocationLiveDataJavaLangObjectNull = (viewModelLocationLiveData) != (null);
                    if (viewModelLocationLiveDataJavaLangObjectNull) {




                        // setValue notifies the observer registered in executeBindings, which sets
                        // bit 0x8 and schedules a rebind that writes the same text back;
                        // TextViewBindingAdapter.setText skips text whose contents have not
                        // changed, so this does not loop or reset the cursor.
                        viewModelLocationLiveData.setValue(((java.lang.String) emailEditTextTextvalue));
                    }
                }
            }
        };
        passwordEditTexttextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.notesLiveData.getValue()
                String passwordEditTextTextvalue = TextViewBindingAdapter.getTextString(passwordEditText);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.notesLiveData
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotesLiveData = null;
                // viewModel
                NewEventViewModel viewModel = mViewModel;
                // viewModel.notesLiveData != null
                boolean viewModelNotesLiveDataJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelNotesLiveData = (viewModel).notesLiveData;

                    viewModelNotesLiveDataJavaLangObjectNull = (viewModelNotesLiveData) != (null);
                    if (viewModelNotesLiveDataJavaLangObjectNull) {




                        // Same path as the email field, but for notesLiveData and bit 0x2.
                        viewModelNotesLiveData.setValue(((java.lang.String) passwordEditTextTextvalue));
                    }
                }
            }
        };
        nameEditTexttextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.titleLiveData.getValue()
                String nameEditTextTextvalue = TextViewBindingAdapter.getTextString(nameEditText);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.titleLiveData
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleLiveData = null;
                // viewModel
                NewEventViewModel viewModel = mViewModel;
                // viewModel.titleLiveData != null
                boolean viewModelTitleLiveDataJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelTitleLiveData = (viewModel).titleLiveData;

                    viewModelTitleLiveDataJavaLangObjectNull = (viewModelTitleLiveData) != (null);
                    if (viewModelTitleLiveDataJavaLangObjectNull) {




                        // Same path again for titleLiveData, which comes back as bit 0x4.
                        viewModelTitleLiveData.setValue(((java.lang.String) nameEditTextTextvalue));
                    }
                }
            }
        };
        // Created after the inverse listeners and before invalidateAll, so every callback exists
        // when the first binding pass attaches it.
        this.mCallback36 = new app.binding.listener.PositionClickListener(this, 1);
        // Replaces the all-set initial flags with 0x20 and schedules the first pass, which
        // registers the LiveData observers and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshot-and-clear under the lock: bits set while this pass runs stay in mDirtyFlags and
        // trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDateText = null;
        // viewModel.locationLiveData.getValue()
        java.lang.String viewModelLocationLiveDataGetValue = null;
        // viewModel.notesLiveData.getValue()
        java.lang.String viewModelNotesLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotesLiveData = null;
        // viewModel.titleLiveData.getValue()
        java.lang.String viewModelTitleLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocationLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleLiveData = null;
        // The view model is read once into a local so every block below sees the same instance.
        NewEventViewModel viewModel = mViewModel;

        // Each mask pairs one LiveData bit with 0x10 and 0x20, so a new view model or a full
        // invalidation refreshes all four values. Example: a dateText change sets only 0x1; 0x1 &
        // 0x31 is nonzero but 0x1 & 0x32, 0x34 and 0x38 are zero, so only the button text is read
        // and set.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelDateText = viewModel.dateText;
                }
            // Runs even with a null LiveData so that the observer on a previous view model's
            // LiveData in slot 0 is dropped when the view model changes or is cleared.
            updateLiveDataRegistration(0, viewModelDateText);


            if (viewModelDateText != null) {
                // read viewModel.dateText.getValue()
                viewModelDateTextGetValue = viewModelDateText.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.notesLiveData
                    viewModelNotesLiveData = viewModel.notesLiveData;
                }
            // Slot 1 ties notesLiveData changes to onFieldChange case 1 and bit 0x2.
            updateLiveDataRegistration(1, viewModelNotesLiveData);


            if (viewModelNotesLiveData != null) {
                // read viewModel.notesLiveData.getValue()
                viewModelNotesLiveDataGetValue = viewModelNotesLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.titleLiveData
                    viewModelTitleLiveData = viewModel.titleLiveData;
                }
            // Slot 2 ties titleLiveData to case 2 and bit 0x4.
            updateLiveDataRegistration(2, viewModelTitleLiveData);


            if (viewModelTitleLiveData != null) {
                // read viewModel.titleLiveData.getValue()
                viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.locationLiveData
                    viewModelLocationLiveData = viewModel.locationLiveData;
                }
            // Slot 3 ties locationLiveData to case 3 and bit 0x8.
            updateLiveDataRegistration(3, viewModelLocationLiveData);


            if (viewModelLocationLiveData != null) {
                // read viewModel.locationLiveData.getValue()
                viewModelLocationLiveDataGetValue = viewModelLocationLiveData.getValue();
            }
        }
        // Only invalidateAll sets 0x20, so listeners are attached once per full invalidation
        // rather than on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.loginButton.setOnClickListener(mCallback36);
            // Passing null for the before, on and after callbacks attaches only the inverse
            // listener, which fires on each text change.
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailEditTexttextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordEditTexttextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, nameEditTexttextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The button's text follows dateText; with no view model the value stays null and the
            // button text is cleared.
            TextViewBindingAdapter.setText(this.loginButton, viewModelDateTextGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.emailEditText, viewModelLocationLiveDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, viewModelNotesLiveDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.nameEditText, viewModelTitleLiveDataGetValue);
        }
    }
    /**
     * Both arguments are ignored; the click only sets focusTitle to true on the view model read at
     * click time, and nothing happens while no view model is set.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        NewEventViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // setValue must run on the main thread, as Android click callbacks do.
            viewModel.focusTitle.setValue(Boolean.TRUE);
        }
    }

    /**
     * True while any dirty bit is waiting for executeBindings.
     */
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
     * Assigns rather than ORs, discarding specific bits, because 0x20 is in every mask and already
     * refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration; any id outside 0 to 3 is
     * ignored and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNotesLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLocationLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports changes with fieldId 0; returning true tells the binding to schedule a
     * rebind for the bit just set.
     */
    private boolean onChangeViewModelDateText(androidx.lifecycle.LiveData<java.lang.String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for notesLiveData, bit 0x2.
     */
    private boolean onChangeViewModelNotesLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNotesLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for titleLiveData, bit 0x4.
     */
    private boolean onChangeViewModelTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for locationLiveData, bit 0x8.
     */
    private boolean onChangeViewModelLocationLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLocationLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Setting 0x10 makes the next pass re-read all four LiveData objects and move each observer to
     * the new view model's instances; notifyPropertyChanged(80) uses the id setVariable accepts
     * for this variable.
     */
    @Override
        public void setViewModel(@Nullable NewEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    /**
     * Returns false for any id but 80, so callers setting variables by id can detect an unknown
     * one.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            setViewModel((NewEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
