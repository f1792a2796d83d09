package app.events;

import app.databinding.HomeBindingBase;

import ea.r_2;

/**
 * Zero-argument callback that hides the swipe-refresh spinner and returns r_2.a.
 */
public final class StopRefreshFunction extends oa.k_2 implements na.a_2 {
    public StopRefreshFunction(HomeBindingBase homeBindingBase) {
        super(0);
        this.binding = homeBindingBase;
    }

    @Override
    public Object b() {
        this.binding.swipeRefresh.setRefreshing(false);
        return r_2.a;
    }

    public final HomeBindingBase binding;
}
