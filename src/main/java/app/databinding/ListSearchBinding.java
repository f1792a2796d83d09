/*
 * Abstract data-binding holder for a search screen that keeps the search EditText and the
 * RecyclerView of results. Its one variable, a NewRoundScoreAmmoViewModel, is set through the
 * subclass's setSearchModel and read back through getSearchModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.NewRoundScoreAmmoViewModel;

public abstract class ListSearchBinding extends ViewDataBinding {
    public final EditText mSearchField;
    public final RecyclerView mRecyclerView;
    public NewRoundScoreAmmoViewModel mSearchModel;

    public ListSearchBinding(Object component, View root, int count,
                             ConstraintLayout layout,
                             EditText search,
                             RecyclerView recyclerView) {
        super(component, root, count);
        mSearchField = search;
        mRecyclerView = recyclerView;
    }

    public abstract void setSearchModel(NewRoundScoreAmmoViewModel model);
    public NewRoundScoreAmmoViewModel getSearchModel() { return mSearchModel; }
}
