/*
 * Abstract data-binding base that keeps one EditText from its layout as a public final field,
 * assigned once in the constructor and readable by subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBindingBase extends ViewDataBinding {
    public final android.widget.EditText input;
    public EditTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText input
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
    }
}
