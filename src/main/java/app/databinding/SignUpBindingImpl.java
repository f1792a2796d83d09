/*
 * Binds the sign-up form to a SignUpViewModel in both directions. Text typed into the four inputs
 * reaches the view model through inverse listeners that write the matching MutableLiveData.
 * Changes to the six observed LiveData fields arrive in onFieldChange, which sets a dirty bit and
 * triggers a rebind. executeBindings then writes values back to the inputs, shows or hides the
 * progress bar and enables or disables the sign-up button. Button clicks go through
 * PositionClickListener ids to onItemClick, which either posts a legal page address to navigateTo
 * or starts account creation with FirebaseAuth.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.pellavan.android.R;


import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.listener.PositionClickListener;
import kotlin.jvm.internal.Intrinsics;
import signinlisteners.SignInFailureListener;
import signup2.SignUpSuccessListener;
import signup2.SignUpViewModel;

public class SignUpBindingImpl extends SignUpBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs from the text watcher installed on full invalidation. It copies the email input's text
     * into viewModel.email; with no view model, or a null email field, the text is dropped.
     */
    public InverseBindingListener mOldEmailEmail = new InverseBindingListener() {
        @Override
        public void onChange() {
            String a2 = TextViewBindingAdapter.getTextString(SignUpBindingImpl.this.emailEditText);
            SignUpViewModel signUpViewModel = SignUpBindingImpl.this.viewModel;
            if (signUpViewModel != null) {
                MutableLiveData<String> email = signUpViewModel.email;
                if (email != null) {
                    email.setValue(a2);
                }
            }
        }
    };
    /**
     * Same pattern for the name input, writing viewModel.firstName.
     */
    public InverseBindingListener mOldEmailEmail2 = new InverseBindingListener() {
        @Override
        public void onChange() {
            String a2 = TextViewBindingAdapter.getTextString(SignUpBindingImpl.this.nameEditText);
            SignUpViewModel signUpViewModel = SignUpBindingImpl.this.viewModel;
            if (signUpViewModel != null) {
                MutableLiveData<String> firstName = signUpViewModel.firstName;
                if (firstName != null) {
                    firstName.setValue(a2);
                }
            }
        }
    };
    /**
     * Same pattern for the surname input, writing viewModel.lastName.
     */
    public InverseBindingListener mOldEmailEmail3 = new InverseBindingListener() {
        @Override
        public void onChange() {
            String a2 = TextViewBindingAdapter.getTextString(SignUpBindingImpl.this.surnameEditText);
            SignUpViewModel signUpViewModel = SignUpBindingImpl.this.viewModel;
            if (signUpViewModel != null) {
                MutableLiveData<String> lastName = signUpViewModel.lastName;
                if (lastName != null) {
                    lastName.setValue(a2);
                }
            }
        }
    };
    /**
     * Same pattern for the password input, writing viewModel.password.
     */
    public InverseBindingListener mOldEmailEmail4 = new InverseBindingListener() {
        @Override
        public void onChange() {
            String a2 = TextViewBindingAdapter.getTextString(SignUpBindingImpl.this.passwordEditText);
            SignUpViewModel signUpViewModel = SignUpBindingImpl.this.viewModel;
            if (signUpViewModel != null) {
                MutableLiveData<String> password = signUpViewModel.password;
                if (password != null) {
                    password.setValue(a2);
                }
            }
        }
    };
    /**
     * Bits: 1 lastName, 2 firstName, 4 email, 8 formValid, 16 loading, 32 password, 64 viewModel,
     * 128 full invalidation. Bits 256 and 512 appear only in the local copy inside
     * executeBindings. Each of bits 1 to 32 equals 1 shifted left by its LiveData slot number.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback5;

    static {
        // Views with no binding expressions get fixed slots by id: 10 text fields layout, 11 name
        // row, 12 and text.
        sViewsWithIds.put(R.id.text_fields_constraint_layout, 10);
        sViewsWithIds.put(R.id.name_linear_layout, 11);
        sViewsWithIds.put(R.id.and_text, 12);
    }

    public SignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0, bound views at 1 to 9 found by tag, and 10 to 12 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 reserves one observer slot for each LiveData registered in
        // executeBindings, slots 0 to 5. Array order: 1 progress, 2 name, 3 surname, 4 email, 5
        // password, 6 agree text, 7 terms, 8 privacy, 9 sign up.
        super(bindingComponent, root, 6, (TextView) bindings[6], (TextView) bindings[12], (EditText) bindings[4], (EditText) bindings[2], (EditText) bindings[3],
                (ProgressBar) bindings[1], (LinearLayout) bindings[11], (EditText) bindings[5], (Button) bindings[8], (Button) bindings[9],
                (Button) bindings[7], (ConstraintLayout) bindings[10]);
        // Clears the binding tags now that each view is held in a field.
        this.agreeTextView.setTag(null);
        this.emailEditText.setTag(null);
        this.nameEditText.setTag(null);
        this.surnameEditText.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.passwordEditText.setTag(null);
        this.privacyButton.setTag(null);
        this.signUpButton.setTag(null);
        this.termsButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Click ids: 1 terms, 2 privacy, 3 sign up
        this.mCallback4 = new PositionClickListener(this, 3);
        this.mCallback6 = new PositionClickListener(this, 1);
        this.mCallback5 = new PositionClickListener(this, 2);
        // The first executeBindings runs with bit 128 and does the one-time setup of text,
        // watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. The new value is read on
        // the next executeBindings, not here; returning true tells ViewDataBinding to request a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLastName((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelFirstName((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelEmail((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelFormValid((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelPassword((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFirstName(MutableLiveData<String> viewModelFirstName, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLastName(MutableLiveData<String> viewModelLastName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEmail(MutableLiveData<String> viewModelEmail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelFormValid(LiveData<Boolean> viewModelFormValid, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelPassword(MutableLiveData<String> viewModelPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void setViewModel(SignUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every LiveData mask in executeBindings includes 64. A new view model therefore makes
            // all six blocks rerun and move their registrations to its LiveData.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SignUpViewModel viewModel = this.viewModel;
        String viewModelLastName;
        String viewModelFirstName;
        String viewModelEmail;
        boolean viewModelFormValid;
        int progressVisibility;
        String viewModelPassword;
        // 255 covers bits 1 to 128. With none of them set, every value keeps its default and every
        // write below is skipped.
        if ((255 & dirtyFlags) != 0) {
            // Each block's mask is its own bit plus 64 and 128, for example 193 = 1 + 64 + 128. A
            // change to lastName alone gives flags 1, so only this block and the surname write
            // run.
            if ((193 & dirtyFlags) != 0) {
                MutableLiveData<String> lastName = viewModel != null ? viewModel.lastName : null;
                // Observes the current lastName LiveData in slot 0 in place of any earlier one; a
                // null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(0, lastName);
                viewModelLastName = lastName != null ? lastName.getValue() : null;
            } else {
                viewModelLastName = null;
            }
            if ((194 & dirtyFlags) != 0) {
                MutableLiveData<String> firstName = viewModel != null ? viewModel.firstName : null;
                updateLiveDataRegistration(1, firstName);
                viewModelFirstName = firstName != null ? firstName.getValue() : null;
            } else {
                viewModelFirstName = null;
            }
            if ((196 & dirtyFlags) != 0) {
                MutableLiveData<String> email = viewModel != null ? viewModel.email : null;
                updateLiveDataRegistration(2, email);
                viewModelEmail = email != null ? email.getValue() : null;
            } else {
                viewModelEmail = null;
            }
            if ((dirtyFlags & 200) != 0) {
                LiveData<Boolean> formValid = viewModel != null ? viewModel.formValid : null;
                updateLiveDataRegistration(3, formValid);
                // A null formValid field or value unboxes to false, which disables the sign-up
                // button.
                viewModelFormValid = ViewDataBinding.safeUnbox(formValid != null ? formValid.getValue() : null);
            } else {
                viewModelFormValid = false;
            }
            long loadingFlags = dirtyFlags & 208;
            if (loadingFlags != 0) {
                LiveData<Boolean> loading = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(4, loading);
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if (loadingFlags != 0) {
                    // 512 marks loading and 256 marks not loading; only the local copy is changed.
                    dirtyFlags = isLoading ? dirtyFlags | 512 : dirtyFlags | 256;
                }
                // VISIBLE (0) while loading and GONE (8) otherwise, including when the value is
                // null.
                progressVisibility = isLoading ? 0 : 8;
            } else {
                // This default is never written to the view, because the visibility write uses the
                // same mask 208 and is skipped as well.
                progressVisibility = 0;
            }
            if ((dirtyFlags & 224) != 0) {
                MutableLiveData<String> password = viewModel != null ? viewModel.password : null;
                updateLiveDataRegistration(5, password);
                viewModelPassword = password != null ? password.getValue() : null;
            } else {
                viewModelPassword = null;
            }
        } else {
            viewModelPassword = null;
            viewModelLastName = null;
            viewModelFirstName = null;
            viewModelFormValid = false;
            progressVisibility = 0;
            viewModelEmail = null;
        }
        // One-time setup on full invalidation. The agreement text is the agree_to_terms_format
        // string filled with the sign_up string, each input gets a watcher that calls its inverse
        // listener when the text changes, and each button gets its click listener. Later
        // setViewModel calls skip this block, since the listeners read the current view model when
        // they run.
        if ((128 & dirtyFlags) != 0) {
            TextView agreeText = this.agreeTextView;
            TextViewBindingAdapter.setText(agreeText, agreeText.getResources().getString(R.string.agree_to_terms_format, this.agreeTextView.getResources().getString(R.string.sign_up)));
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, this.mOldEmailEmail);
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, this.mOldEmailEmail2);
            TextViewBindingAdapter.setTextWatcher(this.surnameEditText, null, null, null, this.mOldEmailEmail3);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, this.mOldEmailEmail4);
            this.privacyButton.setOnClickListener(this.mCallback5);
            this.signUpButton.setOnClickListener(this.mCallback4);
            this.termsButton.setOnClickListener(this.mCallback6);
        }
        // These masks match the blocks above, so each input is written only when its own LiveData,
        // the view model, or everything has changed.
        if ((dirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, viewModelEmail);
        }
        if ((dirtyFlags & 194) != 0) {
            TextViewBindingAdapter.setText(this.nameEditText, viewModelFirstName);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.surnameEditText, viewModelLastName);
        }
        if ((dirtyFlags & 208) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 224) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPassword);
        }
        if ((dirtyFlags & 200) != 0) {
            this.signUpButton.setEnabled(viewModelFormValid);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        SignUpViewModel viewModel;
        if (position != 1) {
            if (position == 2) {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateTo.setValue("https://www.shootingapp.example/legal/privacy/");
                }
            } else if (position == 3 && (viewModel = this.viewModel) != null && !Intrinsics.areEqual(viewModel.loading.getValue(), Boolean.TRUE)) {
                // Missing names become empty strings, but a null email or password ends the submit
                // before loading is set.
                String firstName = viewModel.firstName.getValue();
                if (firstName == null) {
                    firstName = "";
                }
                String lastName = viewModel.lastName.getValue();
                if (lastName == null) {
                    lastName = "";
                }
                String email = viewModel.email.getValue();
                String password;
                if (email == null || (password = viewModel.password.getValue()) == null) {
                    return;
                }
                // Setting loading first makes further sign-up taps return at the loading check
                // until loading changes again.
                viewModel.loading.setValue(Boolean.TRUE);
                // Creates the account with email and password; the profile names go to the success listener
                // These throw on an empty email or password. Null values already returned earlier.
                Preconditions.checkNotEmpty(email);
                Preconditions.checkNotEmpty(password);
                // The failure listener receives only the view model, while the success listener
                // also gets the email.
                FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password)
                        .addOnSuccessListener(new SignUpSuccessListener(viewModel, firstName, lastName, email))
                        .addOnFailureListener(new SignInFailureListener(viewModel));
            }
            return;
        }
        viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.navigateTo.setValue("https://www.shootingapp.example/legal/terms/");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 80 is the id setViewModel passes to notifyPropertyChanged; any other id returns false. A
        // value that is not a SignUpViewModel throws ClassCastException.
        if (80 == variableId) {
            setViewModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
