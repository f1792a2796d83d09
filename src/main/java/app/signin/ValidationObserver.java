/*
 * Each instance passes one field's new value to validateForm and reads the other field's current
 * value from the view model, so the result always covers both fields whichever one changed.
 */
package app.signin;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Revalidates the sign-in form: kind 0 observes the e-mail, any other kind the password.
 */
public final class ValidationObserver implements Observer {

    public final int kind;
    public final SignInViewModel viewModel;

    public ValidationObserver(SignInViewModel signinviewmodel, int i) {
        this.kind = i;
        this.viewModel = signinviewmodel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SignInViewModel signinviewmodel = this.viewModel;
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(signinviewmodel, "this$0");
                // The password may still be null here, and validateForm counts it as length 0.
                signinviewmodel.validateForm(s, signinviewmodel.password.getValue());
                return;
            }
            default: {
                SignInViewModel signinviewmodel = this.viewModel;
                String s = (String) obj;
                Intrinsics.checkNotNullParameter(signinviewmodel, "this$0");
                // The e-mail LiveData holds the navigation argument from construction, so this
                // read finds a value even before the user edits the e-mail.
                signinviewmodel.validateForm(signinviewmodel.email.getValue(), s);
                return;
            }
        }
    }
}
