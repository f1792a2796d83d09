/*
 * Runs one automatic sync for the home view model as a coroutine body with no suspension points.
 * invoke builds a fresh instance bound to the same view model and runs invokeSuspend on it
 * straight away. invokeSuspend syncs through the view model's sync repository, then records in the
 * view model's preferences that a sync has happened since launch.
 */
package app.events;

import android.content.SharedPreferences;

import com.pellavan.android.ui.home.HomeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pellavan.android.ui.home.EventsViewModel$maybeAutoSync$1", f = "EventsViewModel.kt", l = {}, m = "invokeSuspend")
public final class AutoSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public AutoSyncCoroutine(HomeViewModel eventsViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = eventsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AutoSyncCoroutine(this.viewModel, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        AutoSyncCoroutine autoSyncCoroutine = new AutoSyncCoroutine(this.viewModel, completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        autoSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the value it is resumed with is a failed Result, before any sync work
        // starts.
        ResultKt.throwOnFailure(obj);
        // The flag below is written only after sync returns, so if sync throws, the preference is
        // left as it was.
        this.viewModel.syncRepository.sync(this.viewModel.getAppContext());
        SharedPreferences prefs = this.viewModel.prefs;
        Intrinsics.checkNotNullExpressionValue(prefs, "sharedPreferences");
        // commit writes the IS_SYNCED_SINCE_LAUNCH flag synchronously on the calling thread.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("com.pellavan.android.IS_SYNCED_SINCE_LAUNCH", true);
        edit.commit();
        return Unit.INSTANCE;
    }

    public final HomeViewModel viewModel;
}
