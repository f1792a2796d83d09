package app.account.profile;

import ea.r_2;

import kotlin.jvm.internal.k_2;

import na.l_2;

/**
 * Completion handler for a profile save. A null exception means success. isSaving is cleared on
 * both paths.
 */
public final class SaveResultCallback extends k_2 implements l_2 {
    public final EditProfileViewModel viewModel;

    public SaveResultCallback(EditProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Exception exc = (Exception)(obj);
        if (exc != null) {
            this.viewModel.errorMessage.j(exc.getLocalizedMessage());
        } else {
            this.viewModel.saveSucceeded.j(true);
        }

        this.viewModel.isSaving.j(false);
        return r_2.a;
    }
}
