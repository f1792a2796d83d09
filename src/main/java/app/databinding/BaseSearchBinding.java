/*
 * Abstract base for a binding over a recycler view and an edit text, carrying an
 * EnterCodeViewModel that subclasses bind through setViewModel. The constraint layout argument is
 * passed in but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sharing.enter_code.EnterCodeViewModel;

public abstract class BaseSearchBinding extends ViewDataBinding {

    public final EditText editText;
    public final RecyclerView recyclerView;
    public EnterCodeViewModel viewModel;

    public BaseSearchBinding(Object bindingComponent, View root, int id, RecyclerView recyclerView, ConstraintLayout constraintLayout, EditText editText) {
        super(bindingComponent, root, id);
        this.recyclerView = recyclerView;
        this.editText = editText;
    }

    public abstract void setViewModel(EnterCodeViewModel viewModel);
    public EnterCodeViewModel getViewModel() { return viewModel; }
}
