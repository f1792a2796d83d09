package app.newround;

import app.databinding.ListScreenBinding;

import core.Unit;

import functions.ActionHandler;

import support.PairActionBindingBase;

public final class RefreshResetAction extends PairActionBindingBase implements ActionHandler {
    public final ListScreenBinding binding;

    public RefreshResetAction(ListScreenBinding binding) {
        super(0);
        this.binding = binding;
    }

    /**
     * Stops the swipe refresh indicator; returns Unit since there is no result.
     */
    @Override
    public Object invoke() {
        this.binding.swipeRefreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
