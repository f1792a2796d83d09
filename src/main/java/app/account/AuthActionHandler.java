/*
 * Turns the auth dialog's chosen action into a view model event: ordinal 0 sets
 * showSportingWarning to TRUE, ordinal 1 sets showSkeetWarning to TRUE, and other ordinals do
 * nothing.
 */
package app.account;

import app.viewmodel.AuthAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthActionHandler
extends Lambda
implements Function1 {
    public final SettingsViewModel viewModel;

    @Override
    public Object invoke(Object object) {
        AuthAction authAction = (AuthAction) object;
        SettingsViewModel settingsViewModel = this.viewModel;
        int ordinal = authAction.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                settingsViewModel.showSkeetWarning.setValue(Boolean.TRUE);
            }
        } else {
            settingsViewModel.showSportingWarning.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    public AuthActionHandler(SettingsViewModel settingsViewModel) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
        this.viewModel = settingsViewModel;
    }
}
