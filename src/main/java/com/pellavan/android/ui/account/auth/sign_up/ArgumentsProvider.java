package com.pellavan.android.ui.account.auth.sign_up;

import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.l_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies this fragment's argument Bundle to NavArgsLazy.
 */
public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        Bundle bundle = this.fragment.u;
        // Null arguments are an error: it throws IllegalStateException naming the fragment.
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException(l_2.a(b_2.a("Fragment "), (Object) this.fragment, " has null arguments"));
    }
}
