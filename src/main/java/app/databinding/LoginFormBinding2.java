/*
 * Connects a sign-in form to a SignInViewModel. The email and password fields are two-way bound to
 * its LiveData, secondaryButton's enabled state follows formValid, and the progress bar follows
 * loading. Setters, LiveData observers and invalidateAll OR bits into dirtyFlags and request a
 * rebind; executeBindings takes and clears those bits and updates only the views they cover.
 * Presses go through PositionClickListener into onItemClick, which either copies the email into
 * resetPasswordEmail or starts a Firebase email sign-in that reports back to the same view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.pellavan.android.R;


import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.listener.PositionClickListener;
import app.signin.SignInViewModel;
import signinlisteners.SignInFailureListener;
import signinlisteners.SignInSuccessListener;

public class LoginFormBinding2 extends BaseInputBinding implements PositionClickListener.PositionClickCallback {

    // views
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener resetPasswordClickListener;

    // define two-way bindings
    public InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change in primaryInput once setTextWatcher has installed it,
            // and writes the text into viewModel.email. The email observer then leads back to
            // executeBindings, where setText leaves the field alone because its text already
            // matches.
            String email = TextViewBindingAdapter.getTextString(LoginFormBinding2.this.primaryInput);
            SignInViewModel signInViewModel = LoginFormBinding2.this.viewModel;
            int flag = 1;
            if ((signInViewModel != null ? flag : 0) != 0) {
                MutableLiveData<String> emailData = signInViewModel.email;
                if ((emailData == null ? 0 : flag) != 0) {
                    emailData.setValue(email);
                }
            }
        }
    };

    public InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirror of emailAttrChanged for secondaryInput, writing into viewModel.password under
            // the same null checks.
            String password = TextViewBindingAdapter.getTextString(LoginFormBinding2.this.secondaryInput);
            SignInViewModel signInViewModel = LoginFormBinding2.this.viewModel;
            int flag = 1;
            if ((signInViewModel != null ? flag : 0) != 0) {
                MutableLiveData<String> passwordData = signInViewModel.password;
                if ((passwordData == null ? 0 : flag) != 0) {
                    passwordData.setValue(password);
                }
            }
        }
    };
    /**
     * Bits: 1 formValid, 2 email, 4 loading, 8 password, 16 view model replaced, 32 full
     * invalidation. Each view mask joins one data bit with 16 and 32, such as 49 = 32 | 16 | 1.
     */
    public long dirtyFlags = -1;

    public LoginFormBinding2(DataBindingComponent bindingComponent, View viewRoot) {
        // mapBindings fills seven slots: the root at 0, the inputs, buttons and progress bar at 1
        // to 5 through their binding tags, and text_fields_constraint_layout at 6 through
        // VIEWS_WITH_IDS.
        this(bindingComponent, viewRoot, mapBindings(bindingComponent, viewRoot, 7, null, VIEWS_WITH_IDS));
    }

    private LoginFormBinding2(DataBindingComponent bindingComponent, View viewRoot, Object[] bindings) {
        // The 4 is the local field count, one slot per observed LiveData. formValid, email,
        // loading and password use slots 0 to 3 in updateLiveDataRegistration.
        super(bindingComponent, viewRoot, 4, (EditText) bindings[2], (Button) bindings[4], (ProgressBar) bindings[1], (EditText) bindings[3], (Button) bindings[5], (ConstraintLayout) bindings[6]);
        this.primaryInput.setTag((Object) null);
        this.primaryButton.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        secondaryInput.setTag(null);
        secondaryButton.setTag(null);

        viewRoot.setTag(R.id.dataBinding, this);
        // 2 = submit
        submitClickListener = new PositionClickListener(this, 2);
        // Position 1 selects the reset-password branch of onItemClick. Both listeners are attached
        // to their buttons on the first bit-32 pass set by invalidateAll.
        resetPasswordClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * This gets called from PositionClickListener based on which pos is being pressed
     */
    @Override
    public final void onItemClick(int i, View view) {
        SignInViewModel signInViewModel;
        switch (i) {
            case 1: {
                signInViewModel = viewModel;
                if ((signInViewModel != null ? 1 : 0) != 0) {
                    MutableLiveData<String> resetPasswordEmail = signInViewModel.resetPasswordEmail;
                    String email = signInViewModel.email.getValue();
                    // A missing email is sent as an empty string, so resetPasswordEmail never
                    // receives null from this path. postValue delivers the value on the main
                    // thread after this call returns.
                    resetPasswordEmail.postValue(email == null ? "" : email);
                }
                break;
            }
            case 2: {
                signInViewModel = viewModel;
                if ((signInViewModel != null ? 1 : 0) != 0) {
                    String email = signInViewModel.email.getValue();
                    // Sign-in starts only when both fields hold a value; if either is null, the
                    // press does nothing and loading is left unchanged.
                    if (email != null) {
                        String password = signInViewModel.password.getValue();
                        if (password != null) {
                            signInViewModel.loading.postValue(Boolean.TRUE);
                            // Sign in with email and password and report the result to the view model
                            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(email);
                            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(password);
                            // The success and failure listeners both report to the same
                            // signInViewModel.
                            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                                    .addOnSuccessListener(new SignInSuccessListener(signInViewModel))
                                    .addOnFailureListener(new SignInFailureListener(signInViewModel));
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String email;
        boolean enabled;
        int progressBarVisibility;
        String password;
        // The flags are read and cleared under the lock, so a change that arrives while views are
        // updating sets fresh bits for another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignInViewModel mlvm = this.viewModel;
        // 63 covers all six flag bits. When none is set, every value keeps its default, and no
        // view is touched below because each later check needs one of these bits.
        if ((63 & j) != 0) {
            if ((j & 49) != 0) {
                LiveData<Boolean> mlvmFormValidGetValue = mlvm != null ? mlvm.formValid : null;
                // Slot 0 ties later formValid changes to onFieldChange(0) and bit 1. A null
                // LiveData, as with a null view model, drops the earlier registration.
                updateLiveDataRegistration(0, mlvmFormValidGetValue);
                // safeUnbox turns null into false, so the submit button stays disabled until
                // formValid holds true.
                enabled = ViewDataBinding.safeUnbox(mlvmFormValidGetValue != null ? mlvmFormValidGetValue.getValue() : null);
            } else {
                enabled = false;
            }
            if ((j & 50) != 0) {
                LiveData<String> mlvmEmail = mlvm != null ? mlvm.email : null;
                updateLiveDataRegistration(1, mlvmEmail);
                if (mlvmEmail != null) {
                    email = (String) mlvmEmail.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((j & 52) != 0) {
                LiveData<Boolean> mlvmLoading = mlvm != null ? mlvm.loading : null;
                updateLiveDataRegistration(2, mlvmLoading);
                boolean loading = ViewDataBinding.safeUnbox(mlvmLoading != null ? (Boolean) mlvmLoading.getValue() : null);
                if ((j & 52) != 0) {
                    if (loading) {
                        j |= 128;
                    } else {
                        j |= 64;
                    }
                }
                // loading true gives 0 (View.VISIBLE); false or null gives 8 (View.GONE).
                int progressVisible = loading ? 0 : 8;
                progressBarVisibility = progressVisible;
            } else {
                progressBarVisibility = 0;
            }
            if ((j & 56) != 0) {
                LiveData<String> mlvmPassword = mlvm != null ? mlvm.password : null;
                updateLiveDataRegistration(3, mlvmPassword);
                if (mlvmPassword != null) {
                    password = (String) mlvmPassword.getValue();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
        } else {
            progressBarVisibility = 0;
            password = null;
            email = null;
            enabled = false;
        }
        // Example: after typing in the email field only bit 2 is set, so j is 2. This is the only
        // branch that runs, and it re-sets primaryInput with the text it already has.
        if ((j & 50) != 0) {
            TextViewBindingAdapter.setText(this.primaryInput, email);
        }
        // Bit 32 comes only from invalidateAll, so the watchers and listeners are attached once
        // per full invalidation. primaryButton gets reset-password and secondaryButton gets
        // submit.
        if ((j & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.primaryInput, null, null, null, this.emailAttrChanged);
            this.primaryButton.setOnClickListener(this.resetPasswordClickListener);
            TextViewBindingAdapter.setTextWatcher(this.secondaryInput, null, null, null, this.passwordAttrChanged);
            this.secondaryButton.setOnClickListener(this.submitClickListener);
        }
        if ((j & 52) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((j & 56) != 0) {
            TextViewBindingAdapter.setText(this.secondaryInput, password);
        }
        if ((j & 49) != 0) {
            this.secondaryButton.setEnabled(enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 32 instead of ORing it is enough, because every mask in
            // executeBindings includes 32.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The first argument is the slot given to updateLiveDataRegistration. Returning true makes
        // the library request a rebind.
        switch (i) {
            case 0:
                return onChangeViewModelFormValid((LiveData) obj, i2);
            case 1:
                return onChangeViewModelEmail((MutableLiveData) obj, i2);
            case 2:
                return onChangeViewModelLoading((LiveData) obj, i2);
            case 3:
                return onChangeViewModelPassword((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFormValid(LiveData formValid, int i) {
        // Only field id 0, which LiveData observation reports, counts as a change; any other id
        // returns false and leaves the flags alone.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelEmail(MutableLiveData email, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(LiveData loading, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelPassword(MutableLiveData password, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setViewModel(SignInViewModel signInViewModel) {
        this.viewModel = signInViewModel;
        synchronized (this) {
            // Bit 16 makes the next pass re-register all four LiveData of the new model, or drop
            // them when it is null, without reattaching listeners.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.text_fields_constraint_layout, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 80 is accepted and cast to SignInViewModel; other ids return false.
        if (80 == variableId) {
            setViewModel((SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
