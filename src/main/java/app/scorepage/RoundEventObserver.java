/*
 * Reacts to one-shot round events, choosing its action by an event type fixed at construction: 0
 * asks for confirmation before deleting the round, 1 leaves the round screen, and any other value
 * opens the upgrade screen. Each branch ignores null values and acts on any other Boolean, true or
 * false alike. It then sets a LiveData on the fragment's RoundViewModel back to null, a value this
 * observer treats as no event. The fragment's viewModel must already be assigned, or each branch
 * throws.
 */
package app.scorepage;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.account.profile.ConfirmDialogListener;
import app.round.RoundViewModel;
import app.galbeza.DialogButtonListener;

import com.pellavan.android.R;
import com.pellavan.android.ui.home.round.sporting_clays.SpRoundPagerFragment;
import com.pellavan.android.util.AnalyticsTracker;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class RoundEventObserver implements Observer {
    public final int eventType;
    public final SpRoundPagerFragment fragment;

    /**
     * eventType selects the branch in onChanged; the fragment supplies the dialog strings, the
     * navigation controller and the view model.
     */
    public RoundEventObserver(SpRoundPagerFragment fragment, int eventType) {
        this.eventType = eventType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any value other than 0 or 1 falls through to the default branch.
        switch (this.eventType) {
            case 0: {
                // ask before deleting the round
                SpRoundPagerFragment fragment = this.fragment;
                Boolean event = (Boolean) obj;
                int classInit = SpRoundPagerFragment.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (event != null) {
                    event.booleanValue();
                    FragmentActivity activity = fragment.getActivity();
                    Dialog dialog;
                    // Without an attached activity, no dialog is built or shown, yet the
                    // view-model value is still cleared below.
                    if (activity == null) {
                        dialog = null;
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // The positive delete button hands the fragment to ConfirmDialogListener;
                        // the cancel button uses the shared
                        // DialogButtonListener.sportingClaysCancel.
                        builder.setPositiveButton(R.string.delete, new ConfirmDialogListener(fragment));
                        builder.setNegativeButton(R.string.cancel, DialogButtonListener.sportingClaysCancel);
                        String title = fragment.getString(R.string.are_you_sure);
                        builder.setTitle(title);
                        // The message fills this_will_delete_format with the round_lower string.
                        String message = fragment.getString(R.string.this_will_delete_format, fragment.getString(R.string.round_lower));
                        builder.setMessage(message);
                        dialog = builder.create();
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                    RoundViewModel viewModel = fragment.viewModel;
                    // An unassigned viewModel throws UninitializedPropertyAccessException, so the
                    // throw null after it is never reached.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // isLoading is cleared to null right after the dialog is shown, not after the
                    // user answers it.
                    viewModel.isLoading().setValue(null);
                }
                return;
            }
            case 1: {
                // leave the round screen
                SpRoundPagerFragment fragment = this.fragment;
                Boolean event = (Boolean) obj;
                int classInit = SpRoundPagerFragment.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (event != null) {
                    event.booleanValue();
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                    // Leaves the round screen by popping the back stack before the deleted flag is
                    // cleared.
                    controller.popBackStack();
                    RoundViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.getDeletedFlag().setValue(null);
                }
                return;
            }
            default: {
                // open the upgrade screen
                SpRoundPagerFragment fragment = this.fragment;
                Boolean event = (Boolean) obj;
                int classInit = SpRoundPagerFragment.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (event != null) {
                    event.booleanValue();
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(SpRoundPagerFragmentDirections.Companion);
                    // Navigation goes through NavigationUtil.navigateSafely with the pager
                    // fragment's destination id and an upgrade action whose argument is null.
                    NavigationUtil.navigateSafely(controller, R.id.sp_round_pager_fragment, new SpRoundPagerFragmentDirections.ActionToUpgradeFragment(null));
                    RoundViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // After navigating, the START_UPGRADE analytics event is logged and hasChanges
                    // is cleared to null.
                    viewModel.getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.START_UPGRADE, null);
                    viewModel.getHasChanges().setValue(null);
                }
                return;
            }
        }
    }
}
