/*
 * Gives a list screen direct access to its extended floating action button and RecyclerView, and
 * declares a DisciplineController and a loading flag that subclasses set through setModel and
 * setLoading.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.discipline.DisciplineController;

public abstract class ListFabBinding extends ViewDataBinding {

    public DisciplineController viewModel;

    /**
     * A boxed Boolean, so it stays null until setLoading is given a value and may be set back to
     * null.
     */
    public Boolean isLoading;

    @androidx.annotation.NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;


    public ListFabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fab
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
    }
    public abstract void setModel(@androidx.annotation.Nullable DisciplineController model);

    public abstract void setLoading(@androidx.annotation.Nullable Boolean isLoading);
}
