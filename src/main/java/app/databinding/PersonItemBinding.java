/*
 * Keeps a person row in step with four bound values. The Person gives the check box its text and
 * decides whether the avatar is shown, checked and selected set the check box's state, and the
 * view model receives clicks. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the instance lock and
 * updates only the views whose masks overlap them. Clicks on the row or on the check box go
 * through PositionClickListener into onItemClick, which reads the view model and the person at
 * click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.data.model.person.Person;

import app.binding.listener.PositionClickListener;
import app.viewmodel.AuthActionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class PersonItemBinding extends PersonCheckBinding implements PositionClickListener.PositionClickCallback {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener forwards to onItemClick with its own id: mCallback5 carries 1 and goes on the
     * root container, and mCallback6 carries 2 and goes on the check box.
     */
    public final android.view.View.OnClickListener mCallback5;

    public PersonItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    /**
     * The three-slot mapBindings call puts the root container in slot 0, the check box in slot 1
     * and the avatar in slot 2. The 0 passed to super reserves no observable slots, which matches
     * onFieldChange returning false.
     */
    private PersonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            );
        this.avatarImage.setTag(null);
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be fetched back
        // from that view.
        root.setTag(com.pellavan.android.R.id.dataBinding, this);
        // listeners
        mCallback6 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 1);
        // This call comes last, so every view field and listener is assigned before the first pass
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the bits instead of adding to them. Only 0x10 stays
                // set, and every mask in executeBindings (0x14, 0x18, 0x11, 0x10) includes it, so
                // one pass rewrites all views and attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose pass has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable AuthActionClickListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // None of executeBindings' masks contain bit 0x2, so a new view model redraws nothing.
            // onItemClick reads mViewModel directly when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
    @Override
    public void setPerson(@Nullable Person Person) {
        this.mPerson = Person;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. A setter that runs during the pass
        // sets its bit for the next pass, and that bit is not wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = mChecked;
        com.pellavan.android.data.model.person.Person person = mPerson;
        java.lang.String personFullName = null;
        boolean personIsClubMember = false;
        boolean selected = mSelected;
        boolean an = false;
        int personIsClubMemberViewGONEViewVISIBLE = 0;

        // 0x14 is person (0x4) plus the full-refresh bit (0x10). Example: setPerson with a club
        // member leaves 0x4, so this block reads the name and picks VISIBLE, while the 0x18 and
        // 0x11 blocks are skipped.
        if ((dirtyFlags & 0x14L) != 0) {



                // A null person leaves the name null and the avatar GONE.
                if (person != null) {
                    // read person.fullName
                    personFullName = person.getFullName();
                    // read person.isClubMember
                    personIsClubMember = person.isClubMember();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(personIsClubMember) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read person.isClubMember ? View.VISIBLE : View.GONE
                personIsClubMemberViewGONEViewVISIBLE = ((personIsClubMember) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 is selected (0x8) plus 0x10. A selected row gets a disabled check box, an
        // unselected one an enabled check box.
        if ((dirtyFlags & 0x18L) != 0) {



                // read !selected
                an = !selected;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only when bit 0x10 is set. They are final fields, so later
            // passes have nothing new to attach.
            this.checkBox.setOnClickListener(mCallback6);
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.avatarImage.setVisibility(personIsClubMemberViewGONEViewVISIBLE);
            // The full name becomes the check box's own label text.
            TextViewBindingAdapter.setText(this.checkBox, personFullName);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.checkBox.setEnabled(an);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int flag, @Nullable android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AuthActionClickListener viewModel = mViewModel;
        // person
        com.pellavan.android.data.model.person.Person person = mPerson;



        // Both ids call onPersonClick with the person captured above, which may be null. With no
        // view model, the click is dropped.
        switch(flag) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPersonClick(person);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPersonClick(person);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): person
        flag 3 (0x8L): selected
        flag 4 (0x10L): null
        flag 5 (0x20L): person.isClubMember ? View.VISIBLE : View.GONE
        flag 6 (0x40L): person.isClubMember ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Passing null for id 31 or 36 throws a NullPointerException when it is unboxed into the
        // boolean setter, and a value of the wrong type throws ClassCastException. Other ids
        // return false and change nothing.
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((AuthActionClickListener) variable);
        }
        else if (31 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (36 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (54 == variableId) {
            setPerson((Person) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
