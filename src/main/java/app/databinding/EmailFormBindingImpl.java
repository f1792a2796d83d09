/*
 * Binds the reset-password form to its view model: executeBindings reads three LiveData values
 * (canSubmit, emailLiveData, loading) and pushes them into the submit button's enabled state, the
 * email field's text and the progress bar's visibility. Dirty bits record what changed: 0x1 to 0x4
 * come from onFieldChange for the three observed LiveData, 0x8 from setViewModel and 0x10 from
 * invalidateAll. Text typed by the user flows back through emailTextWatcher into emailLiveData,
 * and a submit click reaches onItemClick, which starts a Firebase password-reset request and hands
 * its result to CallbackDispatcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellavan.android.R;

import app.auth.resetpassword.ResetPasswordViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.listener.PositionClickListener;
import app.binding.listener.PositionClickListener.PositionClickCallback;
import app.callbacks.CallbackDispatcher;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class EmailFormBindingImpl extends EmailFormBinding implements PositionClickCallback {

    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array;
     * slots 0 to 3 hold the tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Single listener for the submit button, built with this binding and id 1; onItemClick ignores
     * the id because this layout has only one clickable view.
     */
    public final View.OnClickListener onClickListener;
    // pushes text typed into the email field back into the view model
    public InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String email = TextViewBindingAdapter.getTextString(emailField);
            ResetPasswordViewModel viewModel = EmailFormBindingImpl.this.viewModel;

            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The email is written only when both the view model and its emailLiveData are
            // non-null; otherwise the typed text is dropped. The change notification then sets bit
            // 0x2, so the next pass writes the same text back into the field.
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelEmailLiveData = viewModel.emailLiveData;
                if (viewModelEmailLiveData != null) {
                    viewModelEmailLiveData.setValue(email);
                }
            }
        }
    };

    static {
        viewIdMap.put(R.id.text_fields_constraint_layout, 4);
        viewIdMap.put(R.id.will_send_email_text_view, 5);
    }

    public EmailFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root layout, 1 the progress bar, 2 the email field, 3 the submit
        // button, and 4 and 5 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private EmailFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 gives one slot per observed LiveData, matching the ids 0, 1 and 2
        // passed to updateLiveDataRegistration.
        super(bindingComponent, root, 3
                , (Button) bindings[3]
                , (EditText) bindings[2]
                , (ProgressBar) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[5]
        );
        submitButton.setTag(null);
        emailField.setTag(null);
        progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, because the pass that bit 0x10 triggers attaches this
        // listener to the submit button.
        onClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 0x10 alone; 0x10 is part of the 0x19, 0x1a and 0x1c masks,
            // so every view is refreshed and the listener and text watcher are attached.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 canSubmit, 1
        // emailLiveData, 2 loading) and each maps to its own bit; only fieldId 0 counts as a
        // change, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a change that arrives mid-pass sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResetPasswordViewModel viewModel = this.viewModel;

        boolean viewModelCanSubmitGetValue = false;
        String viewModelEmailLiveDataGetValue = null;
        int viewModelLoadingVisibility = 0;
        // 0x1f covers bits 0x1 to 0x10. Mask 0x19 is canSubmit, viewModel and invalidateAll; 0x1a
        // is email; 0x1c is loading. A new view model (0x8) therefore re-reads all three values.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.canSubmit
                LiveData<Boolean> viewModelCanSubmit = viewModel != null ? viewModel.canSubmit : null;
                // Registering again on each pass moves the observer to the current view model's
                // LiveData; passing null when the view model is null drops the old observation.
                updateLiveDataRegistration(0, viewModelCanSubmit);
                // read viewModel.canSubmit.getValue()
                viewModelCanSubmitGetValue = safeUnbox(viewModelCanSubmit != null ? viewModelCanSubmit.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.emailLiveData
                MutableLiveData<String> viewModelEmailLiveData = viewModel != null ? viewModel.emailLiveData : null;
                updateLiveDataRegistration(1, viewModelEmailLiveData);
                // read viewModel.emailLiveData.getValue()
                viewModelEmailLiveDataGetValue = viewModelEmailLiveData != null ? viewModelEmailLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.loading
                LiveData<Boolean> viewModelLoading = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(2, viewModelLoading);
                // read viewModel.loading.getValue()
                boolean viewModelLoadingGetValue = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelLoadingGetValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // Example: loading true gives VISIBLE; false or null gives GONE.
                viewModelLoadingVisibility = viewModelLoadingGetValue ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.submitButton.setEnabled(viewModelCanSubmitGetValue);
        }
        if ((0x10L & dirtyFlags) != 0) {
            this.submitButton.setOnClickListener(onClickListener);
            // Runs only on a full invalidation, so the listener and watcher are attached once, not
            // every time the view model changes.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailTextWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Also runs when the change came from the text watcher itself.
            TextViewBindingAdapter.setText(this.emailField, viewModelEmailLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressBar.setVisibility(viewModelLoadingVisibility);
        }
    }

    @Override
    public void setViewModel(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read all three LiveData from the new view model; 80
            // is the same variable id that setVariable accepts.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // viewModel
        ResetPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // viewModel.loading.getValue()
            Object viewModelLoadingGetValue = viewModel.loading.getValue();
            Boolean loadingValue = Boolean.TRUE;
            // ignore clicks while a request is already running
            if (!Intrinsics.areEqual(viewModelLoadingGetValue, loadingValue)) {
                String email = viewModel.emailLiveData.getValue();
                // A null email makes the click do nothing; an empty string is still sent.
                if (email != null) {
                    // loading becomes true before the request is issued, which shows the progress
                    // bar through bit 0x4 and blocks repeat clicks; nothing here sets it back.
                    viewModel.loading.setValue(loadingValue);
                    Task<Void> task = FirebaseAuth.getInstance().sendPasswordResetEmail(email);
                    CallbackDispatcher listener = new CallbackDispatcher(viewModel, email);
                    // The result goes to CallbackDispatcher on the main thread, carrying the
                    // view model and the email that was sent.
                    task.addOnCompleteListener(listener);
                }
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 80 is recognised; any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException.
        if (80 == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
