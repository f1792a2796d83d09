/*
 * Base binding that keeps a layout's recycler view and tab layout, and leaves binding a
 * PersonViewModel to subclasses through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.person.stats.PersonViewModel;

public abstract class TabRecyclerBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final TabLayout tabLayout;

  public TabRecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TabLayout tabLayout) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  /**
   * TabRecyclerBindingImpl's version ignores its argument.
   */
  public abstract void setViewModel(PersonViewModel viewModel);

}
