package com.pellavan.android.ui.home.round.sporting_clays;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;

import j1.w_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.k_2;

public final class BackStackEntryProvider extends k_2 implements a_2 {
    public final e_2 backStackEntry;

    public BackStackEntryProvider(e_2 lazyEntry, ta.e_2 property) {
        super(0);
        this.backStackEntry = lazyEntry;
    }

    /**
     * Reads the same lazy entry that ViewModelFactoryProvider receives, so store and factory come
     * from one back-stack entry. Returns o() of that entry.
     */
    @Override
    public Object b() {
        i_2 navBackStackEntry = (i_2) this.backStackEntry.getValue();
        w_2.d(navBackStackEntry, "backStackEntry");
        return navBackStackEntry.o();
    }
}
