/*
 * Wraps a single no-argument action: invoking it turns off the swipe-to-refresh spinner of the
 * binding it was given and returns Unit.
 */
package app.events;

import app.databinding.HomeBindingBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopRefreshFunction extends Lambda implements Function0 {
    public StopRefreshFunction(HomeBindingBase homeBindingBase) {
        super(0);
        this.binding = homeBindingBase;
    }

    @Override
    public Object invoke() {
        this.binding.swipeRefresh.setRefreshing(false);
        return Unit.INSTANCE;
    }

    public final HomeBindingBase binding;
}
