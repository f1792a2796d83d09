/*
 * Abstract base for a header-over-list binding. It holds the title, subtitle, back button and
 * recycler view that a subclass maps, plus the PageViewModel that the subclass's setViewModel
 * stores and getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.scorepage.PageViewModel;

public abstract class HeaderListBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageButton backButton;
    public final RecyclerView recyclerView;
    /**
     * Written by the subclass setter and returned as is by getViewModel. It is null until a model
     * is set.
     */
    public PageViewModel mViewModel;

    public HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout headerConstraintLayout,
            TextView titleView, TextView subtitleView, ImageButton backButton,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PageViewModel viewModel);

    public PageViewModel getViewModel() { return mViewModel; }
}
