/*
 * Forwards a choice from the sign-in dialog to the sheet view model: SheetObserver builds this
 * handler with its fragment and passes it to AuthDialogFragment, and invoke sets a flag that
 * another SheetObserver kind then acts on.
 */
package app.sheet;

import app.viewmodel.AuthAction;

import com.pellavan.android.ui.home.sheet.SheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SheetActionHandler extends Lambda implements Function1 {
    public final SheetFragment $fragment;

    public SheetActionHandler(SheetFragment sheetFragment) {
        super(1);
        this.$fragment = sheetFragment;
    }

    @Override
    public Object invoke(Object obj) {
        AuthAction authAction = (AuthAction) obj;
        Intrinsics.checkNotNullParameter(authAction, "action");
        SheetViewModel viewModel = this.$fragment.viewModel;
        if (viewModel != null) {
            Intrinsics.checkNotNullParameter(authAction, "action");
            // Branches on the AuthAction ordinal: 0 sets busy, 1 sets showPaywall, anything else
            // changes nothing; reordering the enum's constants changes which flag is set.
            int ordinal = authAction.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    viewModel.getShowPaywall().setValue(Boolean.TRUE);
                }
            } else {
                viewModel.getBusy().setValue(Boolean.TRUE);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
