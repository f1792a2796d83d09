/*
 * Binds a two-row profile card to an AccountUserViewModel. The constructor builds one
 * PositionClickListener per row, then invalidateAll() sets 0x2 so that the next executeBindings()
 * attaches both to the card and sign-out layouts. Clicks come back through onItemClick: position 1
 * sets editProfileEvent, and position 2 sets logOutEvent when there is a model and a signed-in
 * user.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;

import com.google.firebase.ktx.Firebase;
import app.binding.listener.PositionClickListener;
import app.navigation.NavigationUtil;
import app.account.profile.AccountUserViewModel;

/**
 * Card with two clickable rows. Bit 0x1 marks a new viewModel and 0x2 a full rebind from invalidateAll().
 * Click position 1 is the card and 2 is the sign-out row.
 */
public class ProfileMenuBindingImpl extends CardItemBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.manage_profile_text_view, 3);
        VIEWS_WITH_IDS.put(R.id.sign_out_text_view, 4);
    }
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public ProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the two clickable layouts at 1 and 2, and the two text views
        // found by id at 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    // Receives the views collected by mapBindings
    private ProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are passed, so no LiveData is observed and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[2], (TextView) bindings[4]
            );
        this.cardConstraintLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.signOutConstraintLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // These are built before invalidateAll() marks the listeners for attachment.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both listeners are attached together and only on a full rebind. No later pass in this
        // class removes them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardConstraintLayout.setOnClickListener(mCallback1);
            this.signOutConstraintLayout.setOnClickListener(mCallback2);
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setViewModel(AccountUserViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized(this) {

                // Only 0x1 is set here, and executeBindings() does not test it, so no view is touched by a view
                // model change.
                dirtyFlags |= 0x1L;
        }
        // The property change is still reported even though no view depends on the model, so
        // property-change callbacks on this binding are notified.
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {
                // Each case reads this.viewModel at click time, so a click before setViewModel, or
                // after a null model is set, does nothing.
                AccountUserViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editProfileEvent.setValue(Boolean.TRUE);
                }
                break;
            }
            // Position 2 matches mCallback2, the listener on the sign-out layout.
            case 2: {
                AccountUserViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Only signals sign-out while someone is signed in
                    if (NavigationUtil.getAuth(Firebase.INSTANCE).getCurrentUser() != null) {
                        viewModel.logOutEvent.setValue(Boolean.TRUE);
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 80 is the id setViewModel reports with notifyPropertyChanged. The cast means a non-null
        // value of another type throws.
        if (80 == variableId) {
            setViewModel((AccountUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
