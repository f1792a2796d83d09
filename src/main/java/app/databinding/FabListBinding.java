/*
 * Base binding for a list screen with two extended floating action buttons and a RecyclerView,
 * bound to a PeopleSearchViewModel. Subclasses supply setViewModel; the getter returns the stored
 * field, which is null until set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.adapter.PeopleSearchViewModel;

public abstract class FabListBinding extends ViewDataBinding {

    public final ExtendedFloatingActionButton fabPrimary;
    public final ExtendedFloatingActionButton fabSecondary;
    public final RecyclerView recyclerView;
    public PeopleSearchViewModel viewModel;

    public FabListBinding(Object bindingComponent, View root, int localFieldCount, ExtendedFloatingActionButton fabPrimary, ExtendedFloatingActionButton fabSecondary, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.fabPrimary = fabPrimary;
        this.fabSecondary = fabSecondary;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PeopleSearchViewModel viewModel);
    public PeopleSearchViewModel getViewModel() { return viewModel; }
}
