/*
 * Returns the fragment's arguments bundle on demand as a no-argument function.
 * SpRoundPagerFragment hands it to NavArgsLazy, so the arguments are read only when first needed.
 */
package com.pellavan.android.ui.home.round.sporting_clays;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        // The message names the fragment so the failure shows which screen was opened without
        // arguments.
        throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
    }
}
