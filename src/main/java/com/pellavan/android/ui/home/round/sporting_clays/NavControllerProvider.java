/*
 * Resolves, only when invoked, the back-stack entry of the sp_round_graph graph through the
 * fragment's NavController. SpRoundPagerFragment wraps it in a lazy so the round view model is
 * scoped to that graph entry.
 */
package com.pellavan.android.ui.home.round.sporting_clays;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavControllerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public NavControllerProvider(Fragment fragment, int graphId) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.sp_round_graph);
    }
}
