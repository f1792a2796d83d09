package app.emailsent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.resetpassword.ResetPasswordViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands one email string to whichever view model kind selects. create accepts a requested class
 * only if it is assignable from that view model's type and throws IllegalArgumentException
 * otherwise, so one instance serves exactly one view model type.
 */
public final class EmailSentViewModelFactory implements ViewModelProvider.Factory {
    // 0 creates an EmailSentViewModel, any other value a ResetPasswordViewModel.
    public final int kind;
    public final String email;

    public EmailSentViewModelFactory(String email, int kind) {
        this.kind = kind;
        // Both branches do the same null check and store; kind matters only in create.
        if (kind != 1) {
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
            return;
        }
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                // isAssignableFrom lets a request for ViewModel itself or for EmailSentViewModel
                // succeed, but not a request for an unrelated class.
                if (cls.isAssignableFrom(EmailSentViewModel.class)) {
                    return new EmailSentViewModel(this.email);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            default:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                // The same rule applies here with ResetPasswordViewModel as the accepted type.
                if (cls.isAssignableFrom(ResetPasswordViewModel.class)) {
                    return new ResetPasswordViewModel(this.email);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
