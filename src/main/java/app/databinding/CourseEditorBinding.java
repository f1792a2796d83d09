/*
 * Base binding for the course editor screen. It keeps the name input, submit button and recycler
 * view handed in by a subclass, plus the view model they are bound to. CourseEditorBindingImpl's
 * setViewModel stores into the public viewModel field, and getViewModel returns that field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.galbeza.GalbeZaViewModel;

public abstract class CourseEditorBinding extends ViewDataBinding {

  public final EditText nameInput;
  public final ExtendedFloatingActionButton submitButton;
  public final RecyclerView recyclerView;
  public GalbeZaViewModel viewModel;

  public CourseEditorBinding(Object bindingComponent, View root, int localFieldCount, EditText nameInput, ConstraintLayout courseNameLayout, ExtendedFloatingActionButton submitButton, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.nameInput = nameInput;
    this.submitButton = submitButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(GalbeZaViewModel viewModel);

    public GalbeZaViewModel getViewModel() { return viewModel; }
}
