/*
 * Abstract binding for a filter form made of six spinners, back and close buttons, and title,
 * subtitle and footer text views. A subclass finds the views in the inflated layout and hands them
 * to the constructor. The constructor keeps the spinners, the buttons and three text views as
 * final fields. The form's state comes from a FilterViewModel pushed in through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zenlaLin.FilterViewModel;

public abstract class BaseFormBinding extends ViewDataBinding {

  // views
  public final android.widget.Spinner firstSpinner;
  public final android.widget.Spinner secondSpinner;
  public final android.widget.ImageButton backButton;
  public final android.widget.TextView titleView;
  public final android.widget.TextView subtitleView;
  public final android.widget.Spinner thirdSpinner;
  public final android.widget.Spinner fourthSpinner;
  public final android.widget.Spinner fifthSpinner;
  public final android.widget.Spinner sixthSpinner;
  public final android.widget.ImageButton closeButton;
  public final android.widget.TextView footerView;
  public final android.widget.TextView footerTextView;
  // variables
  public zenlaLin.FilterViewModel viewModel;

  /**
   * Views are assigned once here and cannot be swapped later, so code holding a reference to, say,
   * firstSpinner sees the same widget for the binding's whole life.
   */
  public BaseFormBinding(Object bindingComponent, View root, int localFieldCount, View firstView, TextView firstTextView,
      Spinner firstSpinner, ConstraintLayout firstLayout, View secondView, TextView secondTextView, Spinner secondSpinner,
      ImageButton backButton, TextView titleView, LinearLayout secondLayout, TextView subtitleView, View thirdView,
      TextView thirdTextView, Spinner thirdSpinner, View fourthView, TextView fourthTextView, Spinner fourthSpinner,
      View fifthView, TextView fifthTextView, Spinner fifthSpinner, View sixthView, TextView sixthTextView,
      Spinner sixthSpinner, ConstraintLayout thirdLayout, ImageButton closeButton, TextView footerView,
      LinearLayout footerLayout, TextView footerTextView) {
    super(bindingComponent, root, localFieldCount);
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.backButton = backButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.thirdSpinner = thirdSpinner;
    this.fourthSpinner = fourthSpinner;
    this.fifthSpinner = fifthSpinner;
    this.sixthSpinner = sixthSpinner;
    this.closeButton = closeButton;
    this.footerView = footerView;
    this.footerTextView = footerTextView;
  }

  /**
   * getViewModel returns the public field directly, so it stays null until an implementation or
   * caller assigns viewModel.
   */
  public abstract void setViewModel(FilterViewModel ViewModel);
    public FilterViewModel getViewModel() { return viewModel; }
}
