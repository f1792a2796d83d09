/*
 * Abstract base for a binding over an edit text and a recycler view with a
 * NewRoundScoreGunViewModel variable; SearchBinding supplies the concrete setter and binding
 * logic.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.newround.gunscore.NewRoundScoreGunViewModel;

public abstract class BaseEditListBinding extends ViewDataBinding {
    public final EditText editText;
    public final RecyclerView recyclerView;
    /**
     * Written by SearchBinding.setViewModel and read by its executeBindings and its text watcher.
     */
    public NewRoundScoreGunViewModel viewModel;

    public BaseEditListBinding(Object bindingComponent, View root, int id, ConstraintLayout constraintLayout, EditText editText, RecyclerView recyclerView) {
        super(bindingComponent, root, id);
        this.editText = editText;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(NewRoundScoreGunViewModel viewModel);
    public NewRoundScoreGunViewModel getViewModel() { return viewModel; }
}
