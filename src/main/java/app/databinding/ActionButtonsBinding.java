/*
 * Binds a progress-button layout to an EmailSentViewModel. The model's email LiveData fills the
 * label, and its isLoading LiveData shows or hides the progress bar. Two click listeners route
 * button taps back into onItemClick. Setters and LiveData callbacks only set bits in dirtyFlags
 * and request a rebind; executeBindings later reads and clears those bits under the lock and
 * updates only the views whose bits are set. Bit 1 marks an email change, bit 2 a loading change,
 * bit 4 a new view model and bit 8 a full refresh, so invalidateAll must run before the first bind
 * for the listeners to be attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.listener.PositionClickListener;
import app.callbacks.CallbackDispatcher;
import app.emailsent.EmailSentViewModel;
import com.google.firebase.ktx.Firebase;
import app.navigation.NavigationUtil;
import com.google.android.gms.tasks.TaskExecutors;
import com.pellavan.android.R;

public class ActionButtonsBinding extends ProgressButtonsBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps view ids to slots 5 to 14 of the array built by mapBindings; slots 0 to 4 are found
     * through binding tags instead, with the root at slot 0.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with bit 8 before any
     * bind runs.
     */
    public long dirtyFlags = -1L;

    static {
        sViewIdMap.put(R.id.title_text_view, 5);
        sViewIdMap.put(R.id.top_linear_layout, 6);
        sViewIdMap.put(R.id.fab_1, 7);
        sViewIdMap.put(R.id.number_text_view_1, 8);
        sViewIdMap.put(R.id.instructions_text_view_1_1, 9);
        sViewIdMap.put(R.id.instructions_text_view_1_2, 10);
        sViewIdMap.put(R.id.bottom_linear_layout, 11);
        sViewIdMap.put(R.id.fab_2, 12);
        sViewIdMap.put(R.id.number_text_view_2, 13);
        sViewIdMap.put(R.id.instructions_text_view_2, 14);
    }

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover the root, the four tagged views and the ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewIdMap));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observer slots: slot 0 watches email and slot 1 watches
        // isLoading, matching the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2,
                (LinearLayout) bindings[11],
                (TextView) bindings[2],
                (View) bindings[7],
                (View) bindings[12],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[14],
                (ProgressBar) bindings[1],
                (TextView) bindings[8],
                (TextView) bindings[13],
                (Button) bindings[4],
                (Button) bindings[3],
                (TextView) bindings[5],
                (LinearLayout) bindings[6]);
        // Clears the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.label.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.startButton.setTag(null);
        this.stopButton.setTag(null);
        // Lets the data binding library find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        // The position numbers 1 and 2 are the index values that onItemClick switches on.
        this.firstClickListener = new PositionClickListener(this, 1);
        this.secondClickListener = new PositionClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Index 1 comes from firstClickListener, which executeBindings attaches to stopButton;
        // index 2 comes from secondClickListener on startButton.
        switch (index) {
            case 1: {
                EmailSentViewModel progressState = this.mProgressState;
                if (progressState != null) {
                    // postValue hands the value to the main thread, so this also works when called
                    // off the main thread.
                    progressState.finished.postValue(true);
                }
                break;
            }
            case 2: {
                EmailSentViewModel progressState = this.mProgressState;
                if (progressState != null) {
                    String email = progressState.email.getValue();
                    // A null or empty email does nothing: no loading state is set and no request
                    // is sent.
                    if (email != null && email.length() > 0) {
                        progressState.isLoading.postValue(true);
                        // The completion handler runs on the main thread and is given both the
                        // view model and the email that was sent.
                        NavigationUtil.getAuth(Firebase.INSTANCE).sendPasswordResetEmail(email).addOnCompleteListener(TaskExecutors.MAIN_THREAD,
                                new CallbackDispatcher(progressState, email));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives during the bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EmailSentViewModel emailView = this.mProgressState;
        LiveData<String> emailViewGetEmailNull = null;
        LiveData<Boolean> emailViewGetLoadingNull = null;
        String emailViewGetEmailNullVal = null;
        int getVisibility = 0;

        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 1, 4 and 8: an email change, a new view model or a full refresh. For
            // example, after setProgressState the flags are 4, and 4 & 0xd is nonzero, so the
            // email is read again.
            if ((dirtyFlags & 0xdL) != 0) {
                if (emailView != null) {
                    emailViewGetEmailNull = emailView.email;
                }

                // Moves the slot 0 observer to the current email LiveData so its later changes
                // reach onFieldChange; passing null drops the old registration when there is no
                // view model.
                this.updateLiveDataRegistration(0, emailViewGetEmailNull);
                if (emailViewGetEmailNull != null) emailViewGetEmailNullVal = emailViewGetEmailNull.getValue();
            }

            // 0xe is bits 2, 4 and 8: a loading change, a new view model or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                if (emailView != null) {
                    emailViewGetLoadingNull = emailView.isLoading;
                }

                this.updateLiveDataRegistration(1, emailViewGetLoadingNull);

                Boolean emailViewGetLoadingNullVal = null;
                if (emailViewGetLoadingNull != null) {
                    emailViewGetLoadingNullVal = emailViewGetLoadingNull.getValue();
                }

                // safeUnbox turns null into false, so a missing view model or an unset isLoading
                // hides the progress bar.
                boolean emailViewGetLoadingNullValUnbox = ViewDataBinding.safeUnbox(emailViewGetLoadingNullVal);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= emailViewGetLoadingNullValUnbox ? 0x20L : 0x10L;
                }

                getVisibility = emailViewGetLoadingNullValUnbox ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.label, emailViewGetEmailNullVal);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBar.setVisibility(getVisibility);
        }
        // Only a full refresh (bit 8) attaches the listeners. setProgressState sets bit 4 alone,
        // so the listeners stay as first set and read mProgressState at tap time.
        if ((dirtyFlags & 8L) != 0) {
            this.startButton.setOnClickListener(this.secondClickListener);
            this.stopButton.setOnClickListener(this.firstClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any other bits are replaced. Bit 8 falls inside both 0xd
            // and 0xe, so every view is still rebound.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int field, Object object, int fieldId) {
        // field is the observer slot passed to updateLiveDataRegistration; only fieldId 0, a
        // change of the value itself, marks a rebind.
        switch (field) {
            case 0:
                // email changed
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // loading changed
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void setProgressState(EmailSentViewModel progressState) {
        // The model is stored before the bit is set, so a bind that sees the bit reads the new
        // model.
        this.mProgressState = progressState;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Notifies observers of variable id 80, the same id that setVariable accepts.
        this.notifyPropertyChanged(80);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 80 is handled; any other id returns false, telling the caller it was
        // not set.
        if (80 == variableId) {
            setProgressState((EmailSentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
