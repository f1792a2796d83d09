package com.pellavan.android.ui.home.round.sporting_clays;

import androidx.fragment.app.o_2;

import com.pellavan.android.R;

import app.ui.resources.e_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.k_2;

public final class NavControllerProvider extends k_2 implements a_2 {
    public final o_2 fragment;

    public NavControllerProvider(o_2 fragment, int graphId) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Looks up the back-stack entry for R.id.sp_round_graph through the fragment's navigation
     * controller.
     */
    @Override
    public Object b() {
        return e_2.c(fragment).d(R.id.sp_round_graph);
    }
}
