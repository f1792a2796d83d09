/*
 * Holds direct references to a person form's edit fields, switch and progress bar, so callers can
 * reach them without looking views up, while ViewDataBinding does the binding work. The
 * constructor is given every view of the layout, labels and layouts included, but keeps only
 * eleven of them, each under a field name unlike its parameter's name. Subclasses supply
 * bindLifecycleOwner to attach a NewPersonViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.people.newperson.NewPersonViewModel;

public abstract class FormBinding extends ViewDataBinding {

    public final EditText emailEditText;

    public final EditText ataIdEditText;


    public final EditText cpsaNumberEditText;


    public final EditText optionalEditText;


    public final EditText nameEditText;

    public final EditText streetZipEditText;


    public final ProgressBar optionalProgressBar;

    public final SwitchCompat newPersonSwitch;

    public final EditText streetStreetEditText;


    public final EditText streetCityEditText;

    public final EditText streetStateEditText;


    /**
     * Nullable, so any code that reads it must allow for no view model being attached.
     */
    @androidx.annotation.Nullable
    public NewPersonViewModel lifecycleOwner;


    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText firstNameEdit
        , TextView firstNameLabel
        , EditText lastNameEdit
        , TextView lastNameLabel
        , EditText emailEdit
        , TextView emailLabel
        , EditText phoneEdit
        , SwitchCompat enabledSwitch
        , EditText notesEdit
        , ProgressBar progressBar
        , ConstraintLayout contentLayout
        , EditText addressEdit
        , TextView addressLabel
        , ConstraintLayout addressLayout
        , TextView cityLabel
        , EditText cityEdit
        , TextView stateLabel
        , EditText stateEdit
        , TextView zipLabel
        , EditText zipEdit
        , TextView notesLabel
    ) {
        // The base class gets the root and the number of observable fields that subclasses track.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters map by position, not by name: firstNameEdit becomes ataIdEditText,
        // lastNameEdit becomes cpsaNumberEditText and phoneEdit becomes nameEditText, and the
        // TextView labels and both ConstraintLayouts are accepted but not stored.
        this.ataIdEditText = firstNameEdit;
        this.cpsaNumberEditText = lastNameEdit;
        this.emailEditText = emailEdit;
        this.nameEditText = phoneEdit;
        this.newPersonSwitch = enabledSwitch;
        this.optionalEditText = notesEdit;
        this.optionalProgressBar = progressBar;
        this.streetStreetEditText = addressEdit;
        this.streetCityEditText = cityEdit;
        this.streetStateEditText = stateEdit;
        this.streetZipEditText = zipEdit;
    }
    public abstract void bindLifecycleOwner(@androidx.annotation.Nullable NewPersonViewModel lifecycleOwner);

}
