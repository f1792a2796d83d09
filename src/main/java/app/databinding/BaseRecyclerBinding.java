/*
 * Base binding for a layout whose one exposed view is a RecyclerView; the constructor passes the
 * binding arguments on to ViewDataBinding and keeps the list view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public BaseRecyclerBinding(Object object, View view, int n, RecyclerView recyclerView) {
        super(object, view, n);
        this.recyclerView = recyclerView;
    }
}
