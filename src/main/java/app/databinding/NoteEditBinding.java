/*
 * Two-way binds a note-editing form to a NewSheetViewModel. Three EditTexts show the values of the
 * view model's location, notes and title LiveData, and their inverse listeners write typed text
 * back into those same LiveData. A header TextView shows the date LiveData mapped through
 * ScoreMapper2.FORMAT_DATE, and clicking it sets the focus-notes request to TRUE. The four
 * LiveData sit in observable slots 0 to 3, and each change ORs its own bit into mDirtyFlags, so
 * executeBindings rewrites only the affected view. Setting a new view model marks all four for
 * re-reading.
 */
package app.databinding;

import android.view.View;

import com.pellavan.android.R;

import app.newround.gunscore.ScoreMapper2;
import app.binding.listener.PositionClickListener;
import app.newsheet.NewSheetViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NoteEditBinding extends NoteEditBindingBase implements PositionClickListener.PositionClickCallback {

    /**
     * Views with no expressions that must still be found by id: the header and notes
     * ConstraintLayouts, placed in slots 5 and 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_constraint_layout, 5);
        sViewsWithIds.put(R.id.notes_constraint_layout, 6);
    }
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 date, 0x2 notes, 0x4 title, 0x8 location, 0x10 view model, 0x20 full rebind.
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // The derived date text and the view model it was made from, kept so a rebind reuses it.
    private NewSheetViewModel mDateTextViewModel;
    /**
     * Transformations.map returns a new LiveData on each call, so rebuilding it on every pass
     * would re-register slot 0 each time and drop the observer on the previous object.
     */
    private androidx.lifecycle.LiveData mDateText;
    // Inverse binding: titleInput text -> viewModel.locationLive
    public androidx.databinding.InverseBindingListener titleInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs as the user edits titleInput. The text is stored only when both the view model
            // and its location LiveData exist; otherwise the edit stays only in the view.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            NewSheetViewModel viewModel = mViewModel;
            // viewModel.locationLive
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocationLive = null;
            // viewModel.locationLive != null
            boolean viewModelLocationLiveJavaLangObjectNull1 = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelLocationLive = viewModel.getLocationLive();

                viewModelLocationLiveJavaLangObjectNull1 = (viewModelLocationLive) != (null);
                if (viewModelLocationLiveJavaLangObjectNull1) {

                    // Storing the value marks slot 3 dirty, and the rebind calls setText on
                    // titleInput again. TextViewBindingAdapter.setText leaves the view alone when
                    // the text is unchanged, which keeps the cursor in place and stops an endless
                    // update loop.
                    viewModelLocationLive.setValue(callbackArg_0);
                }
            }
        }
    };
    // Inverse binding: notesInput text -> viewModel.notesLive
    public androidx.databinding.InverseBindingListener notesInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for notesInput, which writes into notesLive (slot 1); the resulting
            // rebind rewrites only notesInput.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(notesInput);
            // localize variables for thread safety
            // viewModel.notesLive
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotesLive = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.notesLive != null
            boolean viewModelNotesLiveJavaLangObjectNull = false;
            NewSheetViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNotesLive = viewModel.getNotesLive();

                viewModelNotesLiveJavaLangObjectNull = (viewModelNotesLive) != (null);
                if (viewModelNotesLiveJavaLangObjectNull) {

                    viewModelNotesLive.setValue(callbackArg_0);
                }
            }
        }
    };
    // Inverse binding: dueInput text -> viewModel.titleLive
    public androidx.databinding.InverseBindingListener dueInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // dueInput writes into titleLive (slot 2), so the rebind this triggers refreshes
            // dueInput rather than titleInput.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(dueInput);
            // localize variables for thread safety
            // viewModel.titleLive != null
            boolean viewModelTitleLiveJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.titleLive
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleLive = null;
            NewSheetViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTitleLive = viewModel.getTitleLive();

                viewModelTitleLiveJavaLangObjectNull = (viewModelTitleLive) != (null);
                if (viewModelTitleLiveJavaLangObjectNull) {

                    viewModelTitleLive.setValue(callbackArg_0);
                }
            }
        }
    };

    public NoteEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 to 4 are tagged views, and 5 and 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private NoteEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData: date text is 0, notes 1, title 2 and
        // location 3.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.notesInput.setTag(null);
        this.dueInput.setTag(null);
        this.titleInput.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only the header text gets a click callback, and onItemClick does not check its id.
        mCallback2 = new PositionClickListener(this, 1);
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
                // 0x20 falls inside every mask executeBindings tests, including the 0x20 test
                // itself, so this bit alone redraws all views and installs the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(NewSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x31, 0x32, 0x34 and 0x38. A new view model therefore re-reads all
            // four LiveData and moves every observer to it, but does not reinstall the text
            // watchers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings, and each
        // LiveData change sets only its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateLive((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelNotesLive((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTitleLive((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelLocationLive((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateLive(androidx.lifecycle.LiveData ViewModelDateLive, int fieldId) {
        // Field id 0 is a value change of the LiveData; returning true makes the library schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotesLive(androidx.lifecycle.MutableLiveData ViewModelNotesLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLive(androidx.lifecycle.MutableLiveData ViewModelTitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationLive(androidx.lifecycle.MutableLiveData ViewModelLocationLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step keeps any bit raised during this
            // pass for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNotesLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleLive = null;
        java.lang.String viewModelDateLiveGetValue = null;
        NewSheetViewModel ViewModel = mViewModel;
        java.lang.String viewModelNotesLiveGetValue = null;
        java.lang.String viewModelTitleLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLocationLive = null;
        androidx.lifecycle.LiveData ViewModelDateText = null;
        java.lang.String viewModelLocationLiveGetValue = null;

        // 0x3f covers every bit, so this block runs whenever anything is pending. Each inner mask
        // pairs one LiveData bit with the view-model and full-rebind bits; for example, 0x31 is
        // 0x20, 0x10 and 0x1.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.dateLive formatted as text
                        if (mDateText == null || mDateTextViewModel != ViewModel) {
                            mDateTextViewModel = ViewModel;
                            // Maps each date value through ScoreMapper2.FORMAT_DATE into the text
                            // that titleText shows. The mapped LiveData updates only while
                            // observed, which the slot 0 registration below provides.
                            mDateText = androidx.lifecycle.Transformations.map(ViewModel.getDateLive(), ScoreMapper2.FORMAT_DATE);
                        }
                        ViewModelDateText = mDateText;
                    }
                // With a null view model, null is registered, which drops the old observer; the
                // date text stays null and titleText is cleared.
                updateLiveDataRegistration(0, ViewModelDateText);

                if (ViewModelDateText != null) {
                    viewModelDateLiveGetValue = (java.lang.String) ViewModelDateText.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.notesLive
                        ViewModelNotesLive = ViewModel.getNotesLive();
                    }
                // Slots 1, 2 and 3 follow the same rule: register whatever the current view model
                // returns, or null to stop observing.
                updateLiveDataRegistration(1, ViewModelNotesLive);

                if (ViewModelNotesLive != null) {
                    // read ViewModel.notesLive.getValue()
                    viewModelNotesLiveGetValue = ViewModelNotesLive.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.titleLive
                        ViewModelTitleLive = ViewModel.getTitleLive();
                    }
                updateLiveDataRegistration(2, ViewModelTitleLive);

                if (ViewModelTitleLive != null) {
                    // read ViewModel.titleLive.getValue()
                    viewModelTitleLiveGetValue = ViewModelTitleLive.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.locationLive
                        ViewModelLocationLive = ViewModel.getLocationLive();
                    }
                updateLiveDataRegistration(3, ViewModelLocationLive);

                if (ViewModelLocationLive != null) {
                    // read ViewModel.locationLive.getValue()
                    viewModelLocationLiveGetValue = ViewModelLocationLive.getValue();
                }
            }
        }
        // Text watchers are installed once, on the full rebind. They stay on the EditTexts and
        // forward each edit to the matching inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleText.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.notesInput, null, null, null, notesInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.dueInput, null, null, null, dueInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDateLiveGetValue);
        }
        // These pairings mirror the inverse listeners: titleInput shows locationLive, notesInput
        // shows notesLive and dueInput shows titleLive, so each field reads and writes the same
        // LiveData.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.titleInput, viewModelLocationLiveGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.notesInput, viewModelNotesLiveGetValue);
        }
        // For example, typing in dueInput sets titleLive and bit 0x4. Only mask 0x34 matches, so
        // only dueInput is rewritten.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.dueInput, viewModelTitleLiveGetValue);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        NewSheetViewModel ViewModel = mViewModel;

        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {

            // Sets the focus-notes request to TRUE whatever the position; with a null view model,
            // the click is ignored.
            ViewModel.getFocusNotesRequest().setValue(Boolean.TRUE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 80, the one setViewModel notifies, is accepted; other ids return false.
        if (80 == variableId) {
            setViewModel((NewSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
