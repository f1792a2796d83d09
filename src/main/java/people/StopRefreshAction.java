package people;

import action.ActionHandler;

import app.databinding.ListScreenFabBinding;

import ea.r_2;

import kotlin.jvm.internal.k_2;

/**
 * Action that hides the swipe-to-refresh spinner on the list screen when run.
 */
public final class StopRefreshAction extends k_2 implements ActionHandler {
    public final ListScreenFabBinding binding;

    @Override
    public Object invoke() {
        this.binding.swipeRefreshLayout.setRefreshing(false);
        return r_2.a;
    }

    public StopRefreshAction(ListScreenFabBinding listScreenFabBinding) {
        super(0);
        this.binding = listScreenFabBinding;
    }
}
