/*
 * Binding contract for a pull-to-refresh list screen. It exposes the screen's floating action
 * button, progress bar, RecyclerView and SwipeRefreshLayout, plus one EventViewModel variable.
 * Subclasses implement setViewModel, and getViewModel only returns the mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import ui.home.event.EventViewModel;

public abstract class RefreshableListBinding extends ViewDataBinding {
    @NonNull
    public final ExtendedFloatingActionButton fab;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    public EventViewModel mViewModel;

    /**
     * The views are stored by argument order, which differs from the field order: button, list,
     * progress bar, refresh layout.
     */
    public RefreshableListBinding(Object object, View view, int n, ExtendedFloatingActionButton extendedFloatingActionButton, RecyclerView recyclerView, ProgressBar progressBar, SwipeRefreshLayout swipeRefreshLayout) {
        super(object, view, n);
        this.fab = extendedFloatingActionButton;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable EventViewModel viewModel);
    public EventViewModel getViewModel() { return mViewModel; }
}
