/*
 * Binds one person to a row with a check box and an avatar. Setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings() then takes the bits under the lock and
 * updates only the affected views. The person drives the check box text and whether the avatar
 * shows, and checked drives the check state. Clicks on the row and on the check box both come back
 * through onItemClick and pass the current person to the model.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pellavan.android.R;
import com.pellavan.android.data.model.person.Person;

import app.binding.listener.PositionClickListener;
import app.viewmodel.AuthActionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class PersonCheckBindingImpl extends PersonCheckBinding2 implements PositionClickListener.PositionClickCallback {

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public PersonCheckBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are three tagged views: slot 0 is the root layout, 1 the check box and 2 the
        // avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PersonCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (CheckBox) bindings[1]);
        avatarView.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 marks the row layout and id 2 the check box, and both branches of onItemClick act
        // the same way.
        mCallback2 = new PositionClickListener(this, 1);
        mCallback1 = new PositionClickListener(this, 2);
        // This runs after every view is set, because it schedules the first pass with the
        // full-rebind bit 0x8.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a setter racing with this pass does
        // not lose its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checked = mChecked;
        String personFullName = null;
        boolean personIsClubMember = false;
        Person person = mPerson;
        int personIsClubMemberInt8Int0 = 0;

        // The mask 0xc means the person bit 0x4 or the full-rebind bit 0x8. With a null person the
        // name stays null and the avatar is hidden.
        if ((dirtyFlags & 0xcL) != 0) {


            if (person != null) {
                // read person.isClubMember()
                personIsClubMember = person.isClubMember();
                // read person.getFullName()
                personFullName = person.getFullName();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (personIsClubMember) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read person.isClubMember() ? View.VISIBLE : View.GONE
            personIsClubMemberInt8Int0 = ((personIsClubMember) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.avatarView.setVisibility(personIsClubMemberInt8Int0);
            TextViewBindingAdapter.setText(this.checkBox, personFullName);
        }
        // The mask 0x9 means the checked bit 0x1 or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        // Listeners are attached only on a full rebind, because the two callback objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
            this.checkBox.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned, not OR'd, because 0x8 alone already selects every update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no observable change can arrive here.
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // The fields are read at click time, so the person passed is the latest one set, even if
        // no pass has run since.
        switch (viewId) {
            case 1 : {
                AuthActionClickListener model = mModel;

                Person person = mPerson;

                boolean modelNonNull = false;


                modelNonNull = (model != null ? true : false);
                if (modelNonNull) {

                    // When no model is set, the click is dropped. The person passed may be null.
                    model.onPersonClick(person);
                }
                break;
            }
            case 2 : {
                AuthActionClickListener model = mModel;

                Person person = mPerson;

                boolean modelNonNull = false;


                modelNonNull = (model != null ? true : false);
                if (modelNonNull) {

                    model.onPersonClick(person);
                }
                break;
            }
        }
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
    public void setPerson(Person Person) {
        this.mPerson = Person;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }
    @Override
    public void setModel(app.viewmodel.AuthActionClickListener Model) {
        this.mModel = Model;
        synchronized(this) {
            // No mask in executeBindings() tests 0x2. The model is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (54 == variableId) {
            setPerson((Person) variable);
        }
        else if (6 == variableId) {
            setModel((app.viewmodel.AuthActionClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
