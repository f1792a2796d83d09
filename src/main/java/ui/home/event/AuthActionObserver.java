/*
 * Turns the choice made in the sign-in dialog into a view-model signal. The fragment passes one of
 * these to the dialog as its callback. Invoking it with ordinal 0 posts true to signUpRequested,
 * and ordinal 1 posts true to showDialog. Any other ordinal changes nothing.
 */
package ui.home.event;

import app.viewmodel.AuthAction;

import com.pellavan.android.ui.home.event.EventFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthActionObserver extends Lambda implements Function1 {
    public final EventFragment fragment;

    public AuthActionObserver(final EventFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(final Object o) {
        final AuthAction authAction = (AuthAction)o;
        Intrinsics.checkNotNullParameter(authAction, "action");
        // The fragment's viewModel is read when the choice arrives, not when this object is built,
        // so a view model assigned later is still seen.
        final EventViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            Intrinsics.checkNotNullParameter(authAction, "action");
            switch (authAction.ordinal()) {
                case 0:
                    viewModel.getSignUpRequested().postValue(true);
                    break;
                case 1:
                    viewModel.getShowDialog().postValue(true);
                    break;
            }
            return Unit.INSTANCE;
        }
        // This is reached only while the fragment's viewModel is unset, and it throws, so the
        // dialog must not report a choice before the view model is assigned.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
