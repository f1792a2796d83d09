/*
 * Base binding for a layout that exposes one RecyclerView and an EventShareViewModel listener
 * variable. The constructor passes the binding arguments on to ViewDataBinding, and subclasses
 * implement setListener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sharecode.EventShareViewModel;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding2(Object object, View view, int n, RecyclerView recyclerView) {
        super(object, view, n);
        this.recyclerView = recyclerView;
    }

    public abstract void setListener(@Nullable EventShareViewModel listener);
}
