/*
 * Declares the binding contract for a checkable person row. It holds a model, a person and a
 * checked state, and each has an abstract setter for a subclass and a getter that returns the
 * stored field. The constructor keeps only the avatar image and the check box.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pellavan.android.data.model.person.Person;

import app.viewmodel.AuthActionClickListener;

public abstract class PersonCheckBinding2 extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public AuthActionClickListener mModel;
    public Person mPerson;
    /**
     * This is a primitive, so unlike the object fields it defaults to false rather than null.
     */
    public boolean mChecked;
    public final ImageView avatarView;
    public final CheckBox checkBox;

    public PersonCheckBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.checkBox = checkBox;
    }

    public abstract void setModel(AuthActionClickListener model);

    public abstract void setChecked(boolean checked);

    public abstract void setPerson(Person person);

    public AuthActionClickListener getModel() { return mModel; }
    public boolean getChecked() { return mChecked; }
    public Person getPerson() { return mPerson; }
}
