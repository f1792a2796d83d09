/*
 * Ends a profile save: a non-null exception becomes the error message, and otherwise saveSucceeded
 * is set to true.
 */
package app.account.profile;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class SaveResultCallback extends Lambda implements Function1 {
    public final EditProfileViewModel viewModel;

    public SaveResultCallback(EditProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Exception exc = (Exception)(obj);
        if (exc != null) {
            this.viewModel.errorMessage.setValue(exc.getLocalizedMessage());
        } else {
            this.viewModel.saveSucceeded.setValue(true);
        }

        // Runs on both paths, so the saving flag is cleared whatever the outcome.
        this.viewModel.isSaving.setValue(false);
        return Unit.INSTANCE;
    }
}
