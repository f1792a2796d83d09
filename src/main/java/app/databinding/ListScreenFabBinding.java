/*
 * Abstract base holding a fab, recycler view and swipe-refresh layout for a screen driven by a
 * PeopleViewModel. A subclass maps the views and passes them in here once. Its setViewModel writes
 * mViewModel, which getViewModel returns unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import people.PeopleViewModel;

public abstract class ListScreenFabBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until setViewModel is called, so readers of this field check it first.
     */
    public PeopleViewModel mViewModel;

    public ListScreenFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExtendedFloatingActionButton fab, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(PeopleViewModel viewModel);

    public PeopleViewModel getViewModel() { return mViewModel; }
}
