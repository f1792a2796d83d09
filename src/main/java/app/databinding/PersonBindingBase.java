/*
 * Abstract binding for a person row: it holds the avatar image and name text plus the Person and
 * click handler that the subclass binds and uses on click.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellavan.android.data.model.person.Person;

import app.viewmodel.AuthActionClickListener;

public abstract class PersonBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;
    /**
     * Both variables are assigned by the subclass setters, which also mark the binding dirty.
     */
    public AuthActionClickListener mViewModel;
    public Person mPerson;

    static {
        DEFAULT_VALUE = 0;
    }

    public PersonBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView avatarImage, android.widget.TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
    /**
     * Either may be null; the subclass checks the view model before use and passes a null person
     * through.
     */
    public abstract void setViewModel(@Nullable AuthActionClickListener viewModel);
    public abstract void setPerson(@Nullable Person person);
    public AuthActionClickListener getViewModel() { return mViewModel; }
    public Person getPerson() { return mPerson; }
}
