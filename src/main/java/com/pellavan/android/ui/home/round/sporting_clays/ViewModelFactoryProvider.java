package com.pellavan.android.ui.home.round.sporting_clays;

import androidx.lifecycle.f0_2;
import androidx.navigation.NavBackStackEntry;

import app.adapter.NavUtils;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.k_2;

public final class ViewModelFactoryProvider extends k_2 implements a_2 {
    public final a_2 _initializer;
    public final e_2 backStackEntry;

    public ViewModelFactoryProvider(a_2 provider, e_2 lazyEntry, ta.e_2 property) {
        super(0);
        this._initializer = provider;
        this.backStackEntry = lazyEntry;
    }

    @Override
    public Object b() {
        a_2 initializer = this._initializer;
        // A null initializer counts the same as one that yields a null factory. Either way the
        // lookup falls through to the back-stack entry's default factory below.
        f0_2.b_2 factory = initializer == null ? null : (f0_2.b_2) initializer.b();
        if (factory != null) {
            return factory;
        }
        i_2 navBackStackEntry = (i_2) this.backStackEntry.getValue();
        return NavUtils.currentEntry(navBackStackEntry, "backStackEntry", "backStackEntry.defaultViewModelProviderFactory");
    }

}
