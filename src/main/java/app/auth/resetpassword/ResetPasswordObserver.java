/*
 * Reacts to the reset-password view model's one-shot events on behalf of its fragment: kind 0
 * opens a received URL in an outside app, and any other kind turns a ShareEvent into navigation to
 * the email-sent screen or a code toast. Each handled event ends with null written back to the
 * LiveData it came from, which marks it consumed; that null then arrives here again and is skipped
 * by the null checks, so a re-observing fragment does not replay it. The fragment's viewModel must
 * be set before any non-null event arrives.
 */
package app.auth.resetpassword;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.sharing.model.ShareEvent;

import com.pellavan.android.R;
import com.pellavan.android.ui.account.auth.reset_password.ResetPasswordFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationUtil;

public final class ResetPasswordObserver implements Observer {
    // Selects which view model event this observer handles.
    public final int kind;
    public final ResetPasswordFragment fragment;

    public ResetPasswordObserver(ResetPasswordFragment resetPasswordFragment, int i) {
        this.kind = i;
        this.fragment = resetPasswordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 expects the String from browserUrlEvent; every other kind expects a ShareEvent
        // from resetResult, and a value of the wrong type fails the cast.
        switch (this.kind) {
            case 0:
                ResetPasswordFragment fragment = this.fragment;
                String url = (String) obj;
                int defaultMode = ResetPasswordFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (url != null) {
                    // If no app can handle the VIEW intent, startActivity throws and the clearing
                    // step below is skipped, leaving the URL pending.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    ResetPasswordViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        viewModel.browserUrlEvent.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                ResetPasswordFragment fragment2 = this.fragment;
                ShareEvent share = (ShareEvent) obj;
                int defaultMode2 = ResetPasswordFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (share != null) {
                    if (share instanceof ShareEvent.EmailShare) {
                        FragmentActivity activity = fragment2.getActivity();
                        if (activity != null) {
                            // Closes the soft keyboard before leaving the screen; with no attached
                            // activity this step is skipped and navigation still happens.
                            NavigationUtil.hideKeyboard(activity);
                        }
                        NavController findNavController = NavHostFragment.findNavController(fragment2);
                        Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
                        ResetPasswordFragmentDirections.DirectionsMarker directionsMarker = ResetPasswordFragmentDirections.Companion;
                        String email = ((ShareEvent.EmailShare) share).email;
                        Objects.requireNonNull(directionsMarker);
                        Intrinsics.checkNotNullParameter(email, "email");
                        NavigationUtil.navigateSafely(findNavController, R.id.reset_password_fragment, new ResetPasswordFragmentDirections.ActionToEmailSentFragment(email));
                    } else if (share instanceof ShareEvent.ShareCode) {
                        Toast.makeText(fragment2.getContext(), ((ShareEvent.ShareCode) share).code, 1).show();
                    }
                    ResetPasswordViewModel viewModel2 = fragment2.viewModel;
                    if (viewModel2 != null) {
                        viewModel2.resetResult.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
