/*
 * Stops the settings screen's pull-to-refresh spinner when invoked. It is a no-argument Kotlin
 * function that returns Unit, so it can be passed wherever a () -> Unit is expected.
 */
package app.account;

import app.databinding.SettingsBindingBase;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SwipeRefreshReset
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public final SettingsBindingBase binding;

    @Override
    public Object invoke() {
        this.binding.refreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }

    public SwipeRefreshReset(SettingsBindingBase binding) {
        super(0);
        this.binding = binding;
    }
}
