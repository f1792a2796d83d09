/*
 * Declares the sign-up screen binding: text fields for email, first name, surname and password,
 * three buttons, an agreement text, a progress bar and one SignUpViewModel variable. The variable
 * is set through setViewModel and read through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import signup2.SignUpViewModel;

public abstract class SignUpBinding extends ViewDataBinding {
    public final TextView agreeTextView;
    public final EditText emailEditText;
    public final EditText nameEditText;
    public final Button privacyButton;
    public final ProgressBar progressBar;
    public final EditText surnameEditText;
    public final EditText passwordEditText;
    public final Button signUpButton;
    public final Button termsButton;
    /**
     * SignUpBindingImpl's inverse listeners and click handler read this field when they run.
     * Replacing it therefore redirects them without reinstalling any listener.
     */
    public SignUpViewModel viewModel;

    public abstract void setViewModel(SignUpViewModel signUpViewModel);

    /**
     * Nine of the twelve views are kept. loadingBar becomes progressBar, and the name and surname
     * inputs become nameEditText and surnameEditText; andText, nameLinearLayout and
     * textFieldsLayout are not stored.
     */
    public SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView agreeText, TextView andText, EditText emailInput, EditText nameInput, EditText surnameInput, ProgressBar loadingBar, LinearLayout nameLinearLayout, EditText passwordInput, Button privacyButton, Button signUpButton, Button termsButton, ConstraintLayout textFieldsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeTextView = agreeText;
        this.emailEditText = emailInput;
        this.nameEditText = nameInput;
        this.surnameEditText = surnameInput;
        this.passwordEditText = passwordInput;
        this.progressBar = loadingBar;
        this.privacyButton = privacyButton;
        this.signUpButton = signUpButton;
        this.termsButton = termsButton;
    }

    public SignUpViewModel getViewModel() { return viewModel; }
}
