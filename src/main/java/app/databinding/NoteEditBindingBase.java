/*
 * Abstract base for the note-edit binding. It keeps the NewSheetViewModel field and the four views
 * that carry expressions: the header TextView and three EditTexts. Subclasses implement
 * setViewModel, and getViewModel returns the current mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NoteEditBindingBase extends ViewDataBinding {
    public app.newsheet.NewSheetViewModel mViewModel;
    public final android.widget.TextView titleText;
    public final android.widget.EditText titleInput;
    public final android.widget.EditText notesInput;
    public final android.widget.EditText dueInput;

    /**
     * Parameters follow the order in which the subclass casts its slots (3, 4 and 2 for the three
     * EditTexts). Swapping two EditText arguments would bind one field's LiveData to another view.
     */
    public NoteEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout headerConstraintLayout
        , android.widget.EditText titleInput
        , androidx.constraintlayout.widget.ConstraintLayout notesConstraintLayout
        , android.widget.EditText notesInput
        , android.widget.EditText dueInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.titleInput = titleInput;
        this.notesInput = notesInput;
        this.dueInput = dueInput;
    }
    public abstract void setViewModel(app.newsheet.NewSheetViewModel ViewModel);
    public app.newsheet.NewSheetViewModel getViewModel() { return mViewModel; }
}
