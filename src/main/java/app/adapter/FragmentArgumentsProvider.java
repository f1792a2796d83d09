package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.o_2;

public final class FragmentArgumentsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final o_2 fragment;

    public FragmentArgumentsProvider(o_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        Bundle bundle = this.fragment.u;
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException(androidx.fragment.app.l_2.a(new StringBuilder("Fragment "), this.fragment, " has null arguments"));
    }

}
