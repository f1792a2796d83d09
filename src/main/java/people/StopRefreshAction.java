/*
 * Provides a no-argument Kotlin function that switches off the refresh indicator of the given
 * binding's SwipeRefreshLayout and returns Unit, so it can be passed wherever a () -> Unit
 * callback is expected.
 */
package people;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.databinding.ListScreenFabBinding;


import kotlin.jvm.internal.Lambda;

public final class StopRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final ListScreenFabBinding binding;

    @Override
    public Unit invoke() {
        this.binding.swipeRefreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }

    public StopRefreshAction(ListScreenFabBinding listScreenFabBinding) {
        // An arity of 0 matches Function0, which takes no arguments.
        super(0);
        this.binding = listScreenFabBinding;
    }
}
