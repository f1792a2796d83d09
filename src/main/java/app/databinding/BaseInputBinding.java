/*
 * Abstract binding for an input form with two text inputs, two buttons and a progress bar, driven
 * by a SignInViewModel; subclasses pass the found views to the constructor and implement
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.signin.SignInViewModel;

public abstract class BaseInputBinding extends ViewDataBinding {

  // views
  public final android.widget.EditText primaryInput;
  public final android.widget.Button primaryButton;
  public final android.widget.ProgressBar progressBar;
  public final android.widget.EditText secondaryInput;
  public final android.widget.Button secondaryButton;
  // variables
  public app.signin.SignInViewModel viewModel;

  public BaseInputBinding(Object bindingComponent, View root, int localFieldCount, EditText primaryInput, Button primaryButton,
      ProgressBar progressBar, EditText secondaryInput, Button secondaryButton, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.primaryInput = primaryInput;
    this.primaryButton = primaryButton;
    this.progressBar = progressBar;
    this.secondaryInput = secondaryInput;
    this.secondaryButton = secondaryButton;
  }

  /**
   * The getter reads the public viewModel field, which is null until something assigns it, so
   * callers should not assume a model is bound.
   */
  public abstract void setViewModel(SignInViewModel ViewModel);
    public SignInViewModel getViewModel() { return viewModel; }
}
