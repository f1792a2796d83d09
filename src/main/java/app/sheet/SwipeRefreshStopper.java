/*
 * Supplies a no-argument callback that, when invoked, stops the refreshing indicator of the bound
 * list's swipeRefresh view and returns Unit; it can run any number of times.
 */
package app.sheet;

import app.databinding.SheetListBindingBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwipeRefreshStopper extends Lambda implements Function0 {
    public final SheetListBindingBase $binding;

    public SwipeRefreshStopper(SheetListBindingBase sheetListBindingBase) {
        super(0);
        this.$binding = sheetListBindingBase;
    }

    @Override
    public Object invoke() {
        this.$binding.swipeRefresh.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
