/*
 * Holds the suspended state of the view model's search call so that it can resume. invokeSuspend
 * stores the resumed value in result, sets the sign bit of labelBits and calls searchEvents again,
 * passing itself as the continuation.
 */
package app.sharing.enter_code;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.pellavan.android.ui.home.sharing.enter_code.EnterCodeViewModel", f = "EnterCodeViewModel.kt", l = 88, m = "search")
public final class SearchContinuation extends ContinuationImpl {

    public Object pendingQuery;

    public Object result;

    public final EnterCodeViewModel viewModel;

    public int labelBits;

    public SearchContinuation(EnterCodeViewModel enterCodeViewModel, Continuation<? super SearchContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = enterCodeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is only the sign bit, so OR-ing it in leaves the lower bits of
        // labelBits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return viewModel.searchEvents(null, this);
    }
}
