/*
 * The function handed through AuthActionClickListener: it takes the tapped AuthAction, rejects
 * null and sets it as the new value of the view model's shareEvents, where the dialog's observer
 * picks it up. It returns Unit, which the Function1 contract needs.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Forwards the chosen auth action to the dialog's view model.
 */
public final class AuthDialogFragmentActionHandler extends Lambda<Unit> implements Function1<AuthAction, Unit> {
    public final ShareEventViewModel viewModel;

    public AuthDialogFragmentActionHandler(ShareEventViewModel shareEventViewModel) {
        // Arity 1 matches the single AuthAction argument.
        super(1);
        this.viewModel = shareEventViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AuthAction authAction) {
        AuthAction action = authAction;
        Intrinsics.checkNotNullParameter(action, "action");
        ShareEventViewModel shareEventViewModel = this.viewModel;
        Objects.requireNonNull(shareEventViewModel);
        Intrinsics.checkNotNullParameter(action, "action");
        shareEventViewModel.shareEvents.setValue(action);
        return Unit.INSTANCE;
    }
}
