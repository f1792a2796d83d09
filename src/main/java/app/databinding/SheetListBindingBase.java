/*
 * Abstract base for the sheet list binding. It holds the SheetViewModel and four views passed in
 * by the subclass: the fab, recycler view, progress bar and swipe-refresh layout, each a final
 * field set once in the constructor. Subclasses implement setViewModel, and getViewModel returns
 * mViewModel, which is null until a model is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SheetListBindingBase extends ViewDataBinding {
    public app.sheet.SheetViewModel mViewModel;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ProgressBar progressBar;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Argument order must match the subclass's casts of slots 2, 4, 1 and 3.
     */
    public SheetListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ProgressBar progressBar
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }
    public abstract void setViewModel(app.sheet.SheetViewModel ViewModel);
    public app.sheet.SheetViewModel getViewModel() { return mViewModel; }
}
