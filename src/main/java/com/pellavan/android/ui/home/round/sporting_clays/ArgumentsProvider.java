package com.pellavan.android.ui.home.round.sporting_clays;

import android.os.Bundle;

import androidx.fragment.app.l_2;
import androidx.fragment.app.o_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.k_2;

public final class ArgumentsProvider extends k_2 implements a_2 {
    public final o_2 fragment;

    public ArgumentsProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Supplies the fragment's arguments bundle to the nav-args lazy. With no arguments it throws
     * IllegalStateException naming the fragment instead of returning null.
     */
    @Override
    public Object b() {
        Bundle bundle = this.fragment.u;
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException(l_2.a(new StringBuilder("Fragment "), this.fragment, " has null arguments"));
    }
}
