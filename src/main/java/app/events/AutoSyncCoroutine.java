package app.events;

import android.content.SharedPreferences;

import com.pellavan.android.ui.home.EventsViewModel;

import ea.r_2;

import j1.w_2;

import na.p_2;

import wa.a0_2;

@ia.e_2(c = "com.pellavan.android.ui.home.EventsViewModel$maybeAutoSync$1", f = "EventsViewModel.kt", l = {}, m = "invokeSuspend")
public final class AutoSyncCoroutine extends ia.i_2 implements p_2 {
    public AutoSyncCoroutine(EventsViewModel eventsViewModel, ga.d_2 completion) {
        super(2, completion);
        this.viewModel = eventsViewModel;
    }

    @Override
    public final ga.d_2<r_2> create(Object obj, ga.d_2<?> completion) {
        return (ga.d_2<r_2>) (ga.d_2) new AutoSyncCoroutine(this.viewModel, (ga.d_2) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        a0_2 scope = (a0_2) obj;
        ga.d_2 completion = (ga.d_2) obj2;
        // Runs a fresh instance's invokeSuspend directly and returns r_2.a.
        AutoSyncCoroutine autoSyncCoroutine = new AutoSyncCoroutine(this.viewModel, completion);
        r_2 unit = r_2.a;
        autoSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h5.k_2.y(obj);
        // The flag is written only after sync returns. If sync throws, it stays unset.
        this.viewModel.syncRepository.sync(this.viewModel.getAppContext());
        SharedPreferences prefs = this.viewModel.prefs;
        w_2.f(prefs, "sharedPreferences");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("com.pellavan.android.IS_SYNCED_SINCE_LAUNCH", true);
        // commit() writes synchronously on the coroutine's thread.
        edit.commit();
        return r_2.a;
    }

    public final EventsViewModel viewModel;
}
