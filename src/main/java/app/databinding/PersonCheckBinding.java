/*
 * Base binding for a list row with an avatar image and a check box, carrying four variables: a
 * Person, an AuthActionClickListener stored as the view model, and selected and checked flags.
 * Subclasses implement the setters; the getters return the stored fields, with the two booleans
 * false and the references null until set. inflate creates the binding from
 * list_item_merge_people_person through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pellavan.android.data.model.person.Person;

import app.viewmodel.AuthActionClickListener;

public abstract class PersonCheckBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;// 0x0
    public final ImageView avatarImage;
    public final CheckBox checkBox;
    public Person mPerson;
    public AuthActionClickListener mViewModel;
    /**
     * Primitive booleans, so unlike the two references these cannot be null.
     */
    public boolean mSelected;
    public boolean mChecked;

    public PersonCheckBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.checkBox = checkBox;
    }

    public abstract void setPerson(Person person);

    public abstract void setViewModel(AuthActionClickListener viewModel);

    public abstract void setSelected(boolean selected);

    public abstract void setChecked(boolean checked);

    public static PersonCheckBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_merge_people_person, root, attachToRoot);
    }
    public Person getPerson() { return mPerson; }
    public AuthActionClickListener getViewModel() { return mViewModel; }
    public boolean getSelected() { return mSelected; }
    public boolean getChecked() { return mChecked; }
}
