package com.pellavan.android.ui.home.round.sporting_clays;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class BackStackEntryProvider extends Lambda implements Function0 {
    public final Lazy backStackEntry;

    public BackStackEntryProvider(Lazy lazyEntry, KProperty property) {
        super(0);
        this.backStackEntry = lazyEntry;
    }

    /**
     * Reads the same lazy entry that ViewModelFactoryProvider receives, so store and factory come
     * from one back-stack entry. Returns the entry's ViewModelStore.
     */
    @Override
    public Object invoke() {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(navBackStackEntry, "backStackEntry");
        return navBackStackEntry.getViewModelStore();
    }
}
