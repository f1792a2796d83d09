/*
 * Base binding for a form with email, password and confirm fields and a progress bar, bound to an
 * EditProfileViewModel. The constructor stores those four views; the button container and the
 * inner root layout are accepted by position but dropped, so they cannot be reached through this
 * binding. Subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.account.profile.EditProfileViewModel;

public abstract class LoginFormBinding extends ViewDataBinding {

    public final EditText emailField;
    public final EditText passwordField;
    public final EditText confirmField;
    public final ProgressBar progressBar;
    public EditProfileViewModel viewModel;

    public LoginFormBinding(Object bindingComponent, View root, int localFieldCount, EditText emailField, EditText passwordField, EditText confirmField, ProgressBar progressBar, LinearLayout buttonContainer, ConstraintLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(EditProfileViewModel viewModel);
    public EditProfileViewModel getViewModel() { return viewModel; }
}
