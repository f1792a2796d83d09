/*
 * Reacts to values from the sign-in view model on behalf of one SignInFragment. With kind 0 it
 * receives an e-mail string, navigates to the reset-password screen and clears resetPasswordEmail.
 * With any other kind it receives a ShareOutcome, shows it in a long toast, leaves the screen for
 * an e-mail outcome and clears loginResult. Clearing each value after it is handled makes every
 * emission act once, and the null check at the top of each branch ignores the cleared value when
 * it comes back.
 */
package app.signin;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.NavigationUtil;
import app.sharing.model.ShareOutcome;

import com.pellavan.android.R;
import com.pellavan.android.ui.account.auth.sign_in.SignInFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;


/**
 * Observer of the sign-in screen: kind 0 opens the reset password screen for an e-mail,
 * any other kind shows the outcome of a login.
 */
public final class SignInObserver implements Observer {

    /**
     * Set once in the constructor; it picks the branch in onChanged and the type that obj is cast
     * to.
     */
    public final int kind;
    public final SignInFragment fragment;

    public SignInObserver(SignInFragment signinfragment, int i) {
        this.kind = i;
        this.fragment = signinfragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                SignInFragment signinfragment = this.fragment;
                String s = (String) obj;
                int i = SignInFragment.defaultMode;
                Intrinsics.checkNotNullParameter(signinfragment, "this$0");
                // Null arrives after the value is cleared below and is ignored.
                if (s != null) {
                    NavController navcontroller = NavHostFragment.findNavController(signinfragment);
                    Intrinsics.checkNotNullExpressionValue(navcontroller, "NavHostFragment.findNavController(this)");
                    SignInFragmentDirections.ActionToResetPassword actiontoresetpassword = new SignInFragmentDirections.ActionToResetPassword(s);
                    NavigationUtil.navigateSafely(navcontroller, R.id.sign_in_fragment, actiontoresetpassword);
                    SignInViewModel signinviewmodel = signinfragment.viewModel;
                    if (signinviewmodel == null) {
                        // A viewModel that was never assigned ends here with an exception, not a
                        // null dereference.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Clearing stops a second navigation if the observer sees the same e-mail
                    // again, for example after it is attached again.
                    signinviewmodel.resetPasswordEmail.setValue(null);
                    return;
                }
                return;
            }
            default: {
                SignInFragment signinfragment = this.fragment;
                ShareOutcome shareoutcome = (ShareOutcome) obj;
                int i = SignInFragment.defaultMode;
                Intrinsics.checkNotNullParameter(signinfragment, "this$0");
                if (shareoutcome != null) {
                    // Worked out once and used again below to decide whether to leave the screen.
                    boolean isEmail = shareoutcome instanceof ShareOutcome.EmailOutcome;
                    String s;
                    if (isEmail) {
                        int id = R.string.logged_in_format;
                        // E-mail outcome: the address is filled into the logged_in_format string.
                        s = signinfragment.getString(id, ((ShareOutcome.EmailOutcome) shareoutcome).email);
                    } else {
                        if (shareoutcome instanceof ShareOutcome.CodeOutcome) {
                            // Code outcome: the code text is shown unchanged.
                            s = ((ShareOutcome.CodeOutcome) shareoutcome).code;
                        } else {
                            // Any other ShareOutcome subtype ends here with an exception.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    Intrinsics.checkNotNullExpressionValue(s, "when (result) {\n        \u2026rString\n                }");
                    Context context = signinfragment.requireContext();
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(context, s, 1).show();
                    // Only an e-mail outcome closes the screen; after a code outcome the user
                    // stays on the sign-in form.
                    if (isEmail) {
                        FragmentActivity fragmentactivity = signinfragment.getActivity();
                        if (fragmentactivity != null) {
                            // getActivity is null when the fragment is detached, and then hiding
                            // the keyboard is skipped.
                            NavigationUtil.hideKeyboard(fragmentactivity);
                        }
                        NavController navcontroller1 = NavHostFragment.findNavController(signinfragment);
                        Intrinsics.checkNotNullExpressionValue(navcontroller1, "NavHostFragment.findNavController(this)");
                        navcontroller1.navigateUp();
                    }
                    SignInViewModel signinviewmodel = signinfragment.viewModel;
                    if (signinviewmodel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Reset so the same outcome is not shown a second time.
                    signinviewmodel.loginResult.setValue(null);
                    return;
                }
                return;
            }
        }
    }
}
