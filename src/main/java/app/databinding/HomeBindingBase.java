/*
 * Abstract binding base for a home screen layout. It holds a HomeViewModel and three views: an
 * extended fab, a recycler view and a swipe-refresh layout, all fixed once by the constructor.
 * Subclasses implement setViewModel. getViewModel returns whatever mViewModel currently holds,
 * which is null until a model is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeBindingBase extends ViewDataBinding {
    public com.pellavan.android.ui.home.HomeViewModel mViewModel;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setViewModel(com.pellavan.android.ui.home.HomeViewModel ViewModel);
    public com.pellavan.android.ui.home.HomeViewModel getViewModel() { return mViewModel; }
}
