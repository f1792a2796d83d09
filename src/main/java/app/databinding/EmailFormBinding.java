/*
 * Base binding for a form with an email field, a submit button and a progress bar, bound to a
 * ResetPasswordViewModel held in viewModel. The constructor keeps only those three views; the
 * text-fields layout and the will-send-email text view are accepted by position but not stored.
 * Subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.auth.resetpassword.ResetPasswordViewModel;

public abstract class EmailFormBinding extends ViewDataBinding {

    public final Button submitButton;
    public final EditText emailField;
    public final ProgressBar progressBar;
    public ResetPasswordViewModel viewModel;

    public EmailFormBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, EditText emailField, ProgressBar progressBar, ConstraintLayout textFieldsConstraintLayout, TextView willSendEmailTextView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(ResetPasswordViewModel viewModel);
    public ResetPasswordViewModel getViewModel() { return viewModel; }
}
