/*
 * Two-way binding between a profile form and EditProfileViewModel: emailField shows vm.email,
 * passwordField vm.firstName, confirmField vm.lastName, and progressBar is visible only while
 * vm.isSaving is true. executeBindings registers an observer on each LiveData in slots 0 to 3 and
 * copies their values into the views. A later LiveData change reaches onFieldChange, which sets
 * that slot's bit and requests another pass. Edits flow back through three
 * InverseBindingListeners, installed as text watchers, which write text into the matching
 * MutableLiveData. Bits are 0x1 lastName, 0x2 firstName, 0x4 email, 0x8 isSaving, 0x10 viewModel
 * and 0x20 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.account.profile.EditProfileViewModel;

import com.pellavan.android.R;

public class TextFieldsBinding extends LoginFormBinding {

    /**
     * Gives slots 5 and 6 of the mapBindings array to the two layouts that carry no binding
     * expressions.
     */
    public static final SparseIntArray sViewIdMap;
    // listeners writing edited text back into the view model
    public InverseBindingListener mNameListener = new InverseBindingListener() {
        // Reads emailField and writes the text into vm.email; with no view model or no email
        // LiveData the edit is dropped. The resulting LiveData change comes back as a rebind, and
        // TextViewBindingAdapter.setText skips unchanged text, so the round trip stops there.
        @Override
        public void onChange() {
            // values
            final String name = TextViewBindingAdapter.getTextString(emailField);
            final EditProfileViewModel vm = viewModel;
            // data
            androidx.lifecycle.MutableLiveData<String> emailData = null;
            // null check
            boolean vmJavaNullCheck = (vm != null);
            if (vmJavaNullCheck) {
                emailData = vm.email;
            }
            boolean dataJavaNullCheck = (emailData != null);
            if (dataJavaNullCheck) {
                emailData.setValue(name);
            }
        }
    };
    public InverseBindingListener mEmailListener = new InverseBindingListener() {
        // Copies passwordField's text into vm.firstName, under the same null rules.
        @Override
        public void onChange() {
            // values
            final String email = TextViewBindingAdapter.getTextString(passwordField);
            final EditProfileViewModel vm = viewModel;
            // data
            androidx.lifecycle.MutableLiveData<String> firstNameData = null;
            // null check
            boolean vmJavaNullCheck = (vm != null);
            if (vmJavaNullCheck) {
                firstNameData = vm.firstName;
            }
            boolean dataJavaNullCheck = (firstNameData != null);
            if (dataJavaNullCheck) {
                firstNameData.setValue(email);
            }
        }
    };
    public InverseBindingListener mPasswordListener = new InverseBindingListener() {
        // Copies confirmField's text into vm.lastName, under the same null rules.
        @Override
        public void onChange() {
            // values
            final String password = TextViewBindingAdapter.getTextString(confirmField);
            final EditProfileViewModel vm = viewModel;
            // data
            androidx.lifecycle.MutableLiveData<String> lastNameData = null;
            // null check
            boolean vmJavaNullCheck = (vm != null);
            if (vmJavaNullCheck) {
                lastNameData = vm.lastName;
            }
            boolean dataJavaNullCheck = (lastNameData != null);
            if (dataJavaNullCheck) {
                lastNameData.setValue(password);
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    public long mDirtyFlags = -1L;

    public TextFieldsBinding(DataBindingComponent localBindingComponent, View view) {
        // mapBindings collects the 7 views of the layout into the array the private constructor
        // unpacks.
        this(localBindingComponent, view, ViewDataBinding.mapBindings(localBindingComponent, view, 7, null, sViewIdMap));
    }

    private TextFieldsBinding(
            DataBindingComponent localBindingComponent, View view, Object[] bindings) {
        // The 4 reserves four observer slots, the ones updateLiveDataRegistration fills with
        // lastName, firstName, email and isSaving.
        super(localBindingComponent, view, 4,
                (EditText) bindings[4],
                (EditText) bindings[2],
                (EditText) bindings[3],
                (ProgressBar) bindings[1],
                (LinearLayout) bindings[6],
                (ConstraintLayout) bindings[5]);
        // The root layout only has its tag cleared; no field keeps it.
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        this.confirmField.setTag(null);
        this.progressBar.setTag(null);
        layout.setTag(null);
        // Lets the binding be found again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the setters' lock means a change arriving during this
        // pass sets a fresh bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // class variables
        final EditProfileViewModel viewModel = this.viewModel;
        // strings
        String lastNameData = null;
        String firstNameData = null;
        String emailData = null;
        // visibility
        int progressVisibility = View.VISIBLE;

        // 0x3f is any input bit; each inner block tests its own value's bit together with 0x10 and
        // 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData lastNameLiveData = (viewModel != null) ? viewModel.lastName : null;
                // Moves the slot 0 observer onto the current model's lastName, or drops it when
                // there is none; later changes to that LiveData come back through onFieldChange
                // case 0.
                updateLiveDataRegistration(0, lastNameLiveData);

                if (lastNameLiveData != null) {
                    lastNameData = (String) lastNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData firstNameLiveData = (viewModel != null) ? viewModel.firstName : null;
                updateLiveDataRegistration(1, firstNameLiveData);

                if (firstNameLiveData != null) {
                    firstNameData = (String) firstNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData emailLiveData = (viewModel != null) ? viewModel.email : null;
                updateLiveDataRegistration(2, emailLiveData);

                if (emailLiveData != null) {
                    emailData = (String) emailLiveData.getValue();
                }
            }
            // Example: setViewModel while isSaving holds true gives dirty 0x10, which matches
            // 0x38, so the bar becomes VISIBLE; false or null makes it GONE.
            final long isSavingFlags = dirtyFlags & 0x38L;
            if (isSavingFlags != 0) {
                LiveData isSavingLiveData = (viewModel != null) ? viewModel.isSaving : null;
                updateLiveDataRegistration(3, isSavingLiveData);

                // A missing LiveData or a null value counts as not saving.
                boolean isSaving = ViewDataBinding.safeUnbox(isSavingLiveData != null ? (Boolean) isSavingLiveData.getValue() : null);
                if (isSavingFlags != 0) {
                    dirtyFlags |= isSaving ? 0x80L : 0x40L;
                }
                // progress bar only shows while saving
                progressVisibility = isSaving ? View.VISIBLE : View.GONE;
            }
        }
        // Each field is written only when its own input changed; the null defaults above are never
        // applied otherwise.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.emailField, emailData);
        }
        // text watchers
        if ((dirtyFlags & 0x20L) != 0) {
            // Installed only on a full refresh, so each field gets its watcher once for the life
            // of the binding.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, mNameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, mEmailListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmField, null, null, null, mPasswordListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.passwordField, firstNameData);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.confirmField, lastNameData);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside every mask in executeBindings, so one refresh updates all views,
            // registers all four LiveData and installs the watchers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localVarIndex, Object object, int fieldId) {
        // Dispatches on the observer slot given to updateLiveDataRegistration; any other slot
        // reports no change.
        switch (localVarIndex) {
            case 0: {
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIsSaving((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<String> ViewModelLastName, int fieldId) {
        // fieldId 0 marks a whole-value change; returning true makes the base class request a
        // rebind with bit 0x1 set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<String> ViewModelFirstName, int fieldId) {
        // Same rule for firstName, with bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<String> ViewModelEmail, int fieldId) {
        // Same rule for email, with bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSaving(LiveData<Boolean> ViewModelIsSaving, int fieldId) {
        // Same rule for isSaving, with bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EditProfileViewModel viewModel) {
        // Bit 0x10 is in all four LiveData masks, so a new model moves every observer off the old
        // model's LiveData and onto its own.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.text_fields_constraint_layout, 5);
        sViewIdMap.put(R.id.name_linear_layout, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 80 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (80 == variableId) {
            setViewModel((EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
