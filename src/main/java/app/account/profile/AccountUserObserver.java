/*
 * Reacts to the account screen's one-shot events. Depending on kind, a non-null value opens the
 * edit-profile screen, shows a log-out confirmation dialog, or steps back in the navigation stack.
 * After acting, each branch writes null back into the event it handled. The same observer is then
 * called again with null and does nothing, and a later subscription does not replay the old value.
 * The fragment supplies the navigation controller and the activity, and the view model owns the
 * three event LiveData objects.
 */
package app.account.profile;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;
import com.pellavan.android.ui.account.user.AccountUserFragment;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * One class serves three events. kind picks the branch in onChanged and has to match the event the
 * instance observes, because each branch clears one specific event.
 */
public final class AccountUserObserver implements Observer {
    public final int kind;
    public final AccountUserFragment fragment;
    public final AccountUserViewModel viewModel;

    public AccountUserObserver(AccountUserFragment fragment, AccountUserViewModel viewModel, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    /**
     * Both true and false count as a trigger and only null is skipped, so setting an event to
     * false would still run its action.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                AccountUserFragment fragment = this.fragment;
                AccountUserViewModel accountUserViewModel = this.viewModel;
                int defaultFlag = AccountUserFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(accountUserViewModel, "$viewModel");
                Boolean bool2 = (Boolean) obj;
                if (bool2 != null) {
                    bool2.booleanValue();
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(AccountUserNavActions.Companion);
                    // The action moves from the account user destination to edit profile, and
                    // R.id.account_user_fragment is passed along with it to
                    // NavigationUtil.navigate.
                    NavigationUtil.navigate(navController, R.id.account_user_fragment, new ActionOnlyNavDirections(R.id.action_account_user_fragment_to_edit_profile_fragment));
                    // Clearing to null marks the event as consumed. Without it, an observer
                    // attached later would receive the stale value, because LiveData hands its
                    // latest value to new observers, and it would navigate again.
                    accountUserViewModel.editProfileEvent.setValue(null);
                    break;
                }
                break;
            case 1:
                Fragment fragment2 = this.fragment;
                AccountUserViewModel accountUserViewModel2 = this.viewModel;
                int defaultFlag2 = AccountUserFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(accountUserViewModel2, "$viewModel");
                Boolean bool3 = (Boolean) obj;
                if (bool3 != null) {
                    bool3.booleanValue();
                    FragmentActivity activity = fragment2.getActivity();
                    Dialog logOutDialog = null;
                    // getActivity() is null when the fragment is detached. In that case no dialog
                    // is built, but the event is still cleared below.
                    if (activity != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // Confirming runs ConfirmDialogListener kind 0, which launches
                        // deleteDataAndSignOut on this view model. Cancelling uses the shared
                        // accountCancel listener, which only cancels the dialog.
                        builder.setPositiveButton(R.string.log_out, new ConfirmDialogListener(accountUserViewModel2));
                        builder.setNegativeButton(R.string.cancel, CancelDialogListener.accountCancel);
                        builder.setTitle(fragment2.getString(R.string.are_you_sure));
                        String message = fragment2.getString(R.string.confirm_log_out_message);
                        builder.setMessage(message);
                        logOutDialog = builder.create();

                    }

                    Dialog dialog;
                    if ((dialog = logOutDialog) != null) {
                        dialog.show();
                    }

                    accountUserViewModel2.logOutEvent.setValue(null);
                    break;
                }

                break;
            // Every kind other than 0 and 1 lands here, and this branch clears deleteAccountEvent.
            default:
                AccountUserFragment fragment3 = this.fragment;
                AccountUserViewModel accountUserViewModel3 = this.viewModel;
                int defaultFlag3 = AccountUserFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullParameter(accountUserViewModel3, "$viewModel");
                Boolean bool4 = (Boolean) obj;
                if (bool4 != null) {
                    bool4.booleanValue();
                    NavController navController3 = NavHostFragment.findNavController(fragment3);
                    Intrinsics.checkNotNullExpressionValue(navController3, "NavHostFragment.findNavController(this)");
                    // Unlike the other kinds, no destination id is given here. Only
                    // navController3.navigateUp() is called.
                    navController3.navigateUp();
                    accountUserViewModel3.deleteAccountEvent.setValue(null);
                    break;
                }

                break;
        }
    }

}
