/*
 * Binds a Person to a row: the name text shows the full name, the avatar is visible only for club
 * members, and a click on the row forwards the current person to the view model's onPersonClick.
 * Setters record dirty bits 0x1 view model and 0x2 person, invalidateAll sets 0x4, and
 * executeBindings reads and clears them under the lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;

import app.viewmodel.AuthActionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PersonBindingImpl extends PersonBindingBase implements app.binding.listener.PositionClickListener.PositionClickCallback {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;

    public long mDirtyFlags = -1L;
    public PersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map: all three views (root, name, avatar) are located through their binding tags
        // into slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private PersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0: nothing is observed, so only the setters and invalidateAll trigger
        // rebinding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Row click listener with id 1; onItemClick ignores the id.
        this.mCallback22 = new app.binding.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personFullName = null;
        boolean personClubMember = false;
        com.pellavan.android.data.model.person.Person person = mPerson;
        int avatarImageVISIBLEAvatarImageGONE = 0;

        // Mask 0x6 means a new person or a full invalidation; the view-model bit 0x1 is in no mask
        // because the click handler reads mViewModel when clicked. Example: setPerson with a
        // non-member sets 0x2, so the avatar becomes GONE and the name is set.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null person leaves clubMember false and fullName null, so the avatar is hidden
                // and the name cleared.
                if (person != null) {
                    // read person.clubMember
                    personClubMember = person.isClubMember();
                    // read person.fullName
                    personFullName = person.getFullName();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(personClubMember) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read person.clubMember ? View.VISIBLE : View.GONE
                avatarImageVISIBLEAvatarImageGONE = ((personClubMember) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.avatarImage.setVisibility(avatarImageVISIBLEAvatarImageGONE);
            TextViewBindingAdapter.setText(this.nameText, personFullName);
        }
        // Only invalidateAll sets 0x4, so the click listener is attached in the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback22);
        }
    }
    /**
     * The person is read at click time, so a click after setPerson but before the rebind already
     * passes the new person; a null person is passed on as is, and nothing happens without a view
     * model.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        AuthActionClickListener viewModel = mViewModel;
        // person
        com.pellavan.android.data.model.person.Person person = mPerson;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onPersonClick(person);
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
     * Assigns 0x4, which is in both masks, so one pass rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Marks bit 0x1 and schedules a pass even though no bound value depends on the view model.
     */
    @Override
        public void setViewModel(@Nullable AuthActionClickListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
        public void setPerson(@Nullable com.pellavan.android.data.model.person.Person Person) {
        this.mPerson = Person;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    /**
     * Ids 6 and 54 reach the view model and person setters; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((AuthActionClickListener) variable);
        }
        else if (54 == variableId) {
            setPerson((com.pellavan.android.data.model.person.Person) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
