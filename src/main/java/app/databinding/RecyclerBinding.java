/*
 * Abstract base that holds the one RecyclerView a subclass maps and requires a setItem for a
 * ShareEventViewModel. No item field or getter is kept here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ShareEventViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(ShareEventViewModel item);

}
