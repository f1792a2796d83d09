/*
 * Base binding for an export list screen: final references to a RecyclerView, an extended floating
 * action button and a ProgressBar, plus a public ExportViewModel field. The constructor takes them
 * in RecyclerView, button, progress bar order and stores each under its own field. Subclasses
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ui.export.ExportViewModel;

public abstract class LoadingBaseBinding extends ViewDataBinding {

    public final ExtendedFloatingActionButton actionButton;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    /**
     * getViewModel returns this field as it is, which is null until something assigns it.
     */
    public ExportViewModel viewModel;

    public LoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView exportListRecyclerView
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fabButton
        , android.widget.ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = exportListRecyclerView;
        this.actionButton = fabButton;
        this.progressBar = progressBar;
    }
    public abstract void setViewModel(ExportViewModel ViewModel);
    public ExportViewModel getViewModel() { return viewModel; }
}
