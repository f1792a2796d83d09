/*
 * One observer class serves two LiveData streams of the email-sent screen, and kind picks the
 * stream. Kind 0 reacts to the finished flag by navigating to sign-in with the current email, and
 * any other kind reacts to a resend result by showing a long toast. Each branch skips null and,
 * once it has acted, resets its own LiveData to null. Because that null is delivered back and
 * skipped, each event is handled once and re-attaching does not replay it.
 */
package app.emailsent;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;
import com.pellavan.android.ui.account.auth.email_sent.EmailSentFragment;

import app.sharing.model.ShareEvent;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationUtil;

/**
 * Observes changes and updates the UI accordingly.
 */
public final class EmailSentObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    /**
     * Supplies the NavController, string resources and context that both branches use.
     */
    public final EmailSentFragment fragment;
    /**
     * Source of the email to forward and owner of the LiveData that each branch clears.
     */
    public final EmailSentViewModel viewModel;

    public EmailSentObserver(EmailSentFragment emailSentFragment, EmailSentViewModel emailSentViewModel, int kind) {
        this.kind = kind;
        this.fragment = emailSentFragment;
        this.viewModel = emailSentViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                EmailSentFragment emailSentFragment = this.fragment;
                EmailSentViewModel viewModel = this.viewModel;
                int i = EmailSentFragment.defaultMode;
                Intrinsics.checkNotNullParameter(emailSentFragment, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // Any non-null Boolean triggers navigation, false included; only null is ignored.
                if (((Boolean) obj) != null) {
                    NavController controller = NavHostFragment.findNavController(emailSentFragment);
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    String email = viewModel.email.getValue();
                    // An unset email falls back to the empty string, so the directions always
                    // carry a non-null argument.
                    if (email == null) {
                        email = "";
                    }
                    // Passes the email-sent destination id along with the action that carries the
                    // email.
                    NavigationUtil.navigate(controller, R.id.email_sent_fragment, new EmailSentFragmentDirections.ActionEmailSentToSignIn(email));
                    // Resetting finished to null sends a null back through this branch, which does
                    // nothing, so the navigation is not repeated.
                    viewModel.finished.setValue(null);
                    return;
                }
                return;
            default:
                Fragment fragment = this.fragment;
                EmailSentViewModel viewModel2 = this.viewModel;
                int i2 = EmailSentFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(viewModel2, "$viewModel");
                ShareEvent result = (ShareEvent) obj;
                if (result != null) {
                    String message;
                    // EmailShare shows the fixed resent text, ShareCode shows the code it carries,
                    // and any other subtype throws NoWhenBranchMatchedException.
                    if (result instanceof ShareEvent.EmailShare) {
                        message = fragment.getString(R.string.email_resent);
                    } else if (result instanceof ShareEvent.ShareCode) {
                        message = ((ShareEvent.ShareCode) result).code;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    Intrinsics.checkNotNull(message, "when (result) {\n        …      }\n                }");
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(fragment.getContext(), message, 1).show();
                    viewModel2.resendResult.setValue(null);
                    return;
                }
                return;
        }
    }
}
