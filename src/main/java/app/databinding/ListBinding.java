/*
 * Base binding that holds a list layout's recycler view and leaves binding an ActionViewModel to
 * subclasses through setItems.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chooseevent.ActionViewModel;

public abstract class ListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public ListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItems(ActionViewModel value);

}
