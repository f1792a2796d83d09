/*
 * Recomputes the form's validity when one sign-up field changes. It pairs the new value with the
 * view model's current value of the other field.
 */
package signup2;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationObserver implements Observer {
    public final int action;
    public final SignUpViewModel owner;

    @Override
    public final void onChanged(Object newVal) {
        // Action 0 means the email changed. Every other value is treated as a password change.
        switch (action) {
            case 0: {
                SignUpViewModel signUpViewModel = owner;
                String str = (String) newVal;
                Intrinsics.checkNotNullParameter(signUpViewModel, "this$0");
                signUpViewModel.updateFormValid(str, signUpViewModel.password.getValue());
                return;
            }
            default: {
                SignUpViewModel signUpViewModel = owner;
                String str = (String) newVal;
                Intrinsics.checkNotNullParameter(signUpViewModel, "this$0");
                signUpViewModel.updateFormValid(signUpViewModel.email.getValue(), str);
                return;
            }
        }
    }

    public ValidationObserver(SignUpViewModel signUpViewModel, int n) {
        this.action = n;
        this.owner = signUpViewModel;
    }
}
