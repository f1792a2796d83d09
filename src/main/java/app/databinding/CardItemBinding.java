package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.account.profile.AccountUserViewModel;

public abstract class CardItemBinding extends ViewDataBinding {
    public final ConstraintLayout signOutConstraintLayout;
    public final ConstraintLayout cardConstraintLayout;
    public AccountUserViewModel viewModel;

    public abstract void setViewModel(AccountUserViewModel accountUserViewModel);

    /**
     * Of the four views, only the two ConstraintLayouts are kept: the first as cardConstraintLayout, the
     * second as signOutConstraintLayout. Both TextViews are dropped.
     */
    public CardItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TextView textView2) {
        super(obj, view, i);
        this.cardConstraintLayout = constraintLayout;
        this.signOutConstraintLayout = constraintLayout2;
    }
    public AccountUserViewModel getViewModel() { return viewModel; }
}
