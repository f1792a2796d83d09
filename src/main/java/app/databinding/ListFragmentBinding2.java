/*
 * Declares a list screen binding with a loading bar, a RecyclerView and one TallaNixViewModel
 * variable. The variable is set through setAdapter and read back through getAdapter.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tallanix.TallaNixViewModel;

public abstract class ListFragmentBinding2 extends ViewDataBinding {
    /**
     * Holds the TallaNixViewModel passed to setAdapter. It is null until that setter runs.
     */
    public TallaNixViewModel mAdapter;
    public final ProgressBar recyclerLoadingBar;
    public final RecyclerView recyclerView;

    /**
     * Stores the two views exactly as passed; the root and binding component go to
     * ViewDataBinding.
     */
    public ListFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar recyclerLoadingBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerLoadingBar = recyclerLoadingBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(TallaNixViewModel adapter);
    public TallaNixViewModel getAdapter() { return mAdapter; }
}
