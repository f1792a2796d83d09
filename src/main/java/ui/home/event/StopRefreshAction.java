/*
 * Invoking this turns off the refresh indicator on the bound list's refreshLayout. The binding is
 * held from construction, and the result is always Unit.
 */
package ui.home.event;

import app.databinding.RefreshableListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopRefreshAction extends Lambda implements Function0 {
    public final RefreshableListBinding binding;

    public StopRefreshAction(final RefreshableListBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public Object invoke() {
        this.binding.refreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
