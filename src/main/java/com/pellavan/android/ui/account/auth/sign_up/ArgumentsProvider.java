/*
 * Supplies a fragment's arguments Bundle on demand; SignUpFragment passes it to NavArgsLazy as the
 * argument source.
 */
package com.pellavan.android.ui.account.auth.sign_up;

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
        // A fragment with no arguments causes an IllegalStateException naming that fragment,
        // rather than a null result.
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
