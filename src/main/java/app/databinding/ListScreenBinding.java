/*
 * Abstract base for a list screen with a fab, a recycler view and a swipe-refresh layout, typed to
 * NewRoundCourseViewModel. The subclass passes the three views it mapped to the constructor and
 * stores the model through its setViewModel, which getViewModel then returns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.newround.NewRoundCourseViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until the subclass's setViewModel runs.
     */
    public NewRoundCourseViewModel mViewModel;

    public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExtendedFloatingActionButton fab, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(NewRoundCourseViewModel viewModel);

    public NewRoundCourseViewModel getViewModel() { return mViewModel; }
}
