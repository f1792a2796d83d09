/*
 * Abstract binding for a login form layout: it holds the login button and the email, password and
 * name fields, plus the view model the subclass binds them to; the two constraint layouts passed
 * to the constructor are not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.NewEventViewModel;

public abstract class LoginFormBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView loginButton;
    @NonNull
    public final android.widget.EditText emailEditText;
    @NonNull
    public final android.widget.EditText passwordEditText;
    @NonNull
    public final android.widget.EditText nameEditText;
    /**
     * Assigned by the subclass's setViewModel, which also schedules a rebind; writing the field
     * directly skips that.
     */
    public NewEventViewModel mViewModel;

    public LoginFormBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView loginButton, androidx.constraintlayout.widget.ConstraintLayout headerConstraintLayout
        , android.widget.EditText emailEditText, androidx.constraintlayout.widget.ConstraintLayout notesConstraintLayout
        , android.widget.EditText passwordEditText, android.widget.EditText nameEditText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.nameEditText = nameEditText;
    }
    public abstract void setViewModel(@Nullable NewEventViewModel viewModel);
    public NewEventViewModel getViewModel() { return mViewModel; }
}
