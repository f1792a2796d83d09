/*
 * A no-argument function object that, when invoked, stops the swipe-to-refresh spinner of the
 * bound list screen and returns Unit.
 */
package app.newround;

import app.databinding.ListScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshResetAction extends Lambda implements Function0 {
    public final ListScreenBinding binding;

    public RefreshResetAction(ListScreenBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public Object invoke() {
        this.binding.swipeRefreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
