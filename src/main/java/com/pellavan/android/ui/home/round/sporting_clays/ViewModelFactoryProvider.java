/*
 * Chooses the ViewModelProvider.Factory for the round view model. It calls the supplied producer
 * first, and only when there is no producer or it returns null does it fall back to what
 * NavUtils.currentEntry gives for the lazily resolved back-stack entry. It shares that lazy with
 * BackStackEntryProvider, so the factory and the store come from one graph entry.
 */
package com.pellavan.android.ui.home.round.sporting_clays;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import app.adapter.NavUtils;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 _initializer;
    public final Lazy backStackEntry;

    public ViewModelFactoryProvider(Function0 provider, Lazy lazyEntry, KProperty property) {
        super(0);
        this._initializer = provider;
        this.backStackEntry = lazyEntry;
    }

    @Override
    public Object invoke() {
        Function0 initializer = this._initializer;
        // A null producer and a producer returning null lead to the same fallback.
        ViewModelProvider.Factory factory = initializer == null ? null : (ViewModelProvider.Factory) initializer.invoke();
        if (factory != null) {
            return factory;
        }
        // Only the fallback path forces the lazy here. It may be the first resolution of the
        // back-stack entry.
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
        return NavUtils.currentEntry(navBackStackEntry, "backStackEntry", "backStackEntry.defaultViewModelProviderFactory");
    }

}
