/*
 * Observes five kinds of value for SkTrRoundFragment and picks its behaviour from the kind given
 * at construction. Kind 0 shows a delete confirmation, 1 navigates up, 2 opens scoring for a
 * round, 3 opens the upgrade screen, and any other kind shows a toast. Each branch does nothing
 * for a null value. For a non-null value it acts, then writes null into one of the view model's
 * LiveData values. The fragment's viewModel must be assigned before any non-null value arrives, or
 * the branch throws.
 */
package app.round.scoring;

import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.account.profile.ConfirmDialogListener;
import app.navigation.NavigationUtil;
import app.round.RoundViewModel;
import app.galbeza.DialogButtonListener;

import com.pellavan.android.R;
import com.pellavan.android.data.model.cursor.Cursor;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.sheet.Sheet;
import com.pellavan.android.ui.home.round.skeet_trap.SkTrRoundFragment;
import com.pellavan.android.util.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class SkTrRoundObserver implements Observer {
    /**
     * Selects the branch in onChanged. Every value other than 0 to 3 falls to the default toast
     * branch.
     */
    public final int kind;
    public final SkTrRoundFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                Boolean deleteRequested = (Boolean) obj;
                if (deleteRequested != null) {
                    FragmentActivity activity = this.fragment.getActivity();
                    Dialog alertDialog;
                    // No dialog is built while the fragment has no activity, but the loading value
                    // below is still cleared.
                    if (activity == null) {
                        alertDialog = null;
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // Delete is confirmed through a ConfirmDialogListener bound to this
                        // fragment; cancel uses the shared skeetTrapCancel listener.
                        builder.setPositiveButton(R.string.delete, new ConfirmDialogListener(this.fragment));
                        builder.setNegativeButton(R.string.cancel, DialogButtonListener.skeetTrapCancel);
                        String title = this.fragment.getString(R.string.are_you_sure);
                        builder.setTitle(title);
                        // The message fills the this_will_delete_format placeholder with the
                        // round_lower string.
                        String message = this.fragment.getString(R.string.this_will_delete_format, this.fragment.getString(R.string.round_lower));
                        builder.setMessage(message);
                        alertDialog = builder.create();
                    }
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                    RoundViewModel viewModel = this.fragment.viewModel;
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw line never runs; the same pattern repeats in each branch.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // isLoading is cleared right after the dialog is shown, not after the user
                    // answers it.
                    viewModel.isLoading().setValue(null);
                }
                return;
            }
            case 1: {
                Boolean navigateBack = (Boolean) obj;
                if (navigateBack != null) {
                    // navigateUp leaves this screen before deletedFlag is cleared.
                    NavController controller = NavHostFragment.findNavController(this.fragment);
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    controller.navigateUp();
                    RoundViewModel viewModel = this.fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.getDeletedFlag().setValue(null);
                }
                return;
            }
            case 2: {
                Round round = (Round) obj;
                if (round != null) {
                    NavController findNavController = NavHostFragment.findNavController(this.fragment);
                    Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
                    RoundViewModel viewModel = this.fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Event event = viewModel.getEvent();
                    Sheet sheet = viewModel.getSheet();
                    // Scoring resumes at the first shot in the round's scores that has not been
                    // attempted, as found by Cursor.firstNotAttemptedShot. Event and sheet come
                    // from the view model, not from the observed value.
                    Cursor firstNotAttemptedShot = Cursor.Companion.firstNotAttemptedShot(round.getScores());
                    NavigationUtil.navigate(findNavController, R.id.sk_tr_round_fragment, new SkTrRoundFragmentDirections.ActionSkTrRoundFragmentToScoringFragment(event, sheet, round, firstNotAttemptedShot));
                    RoundViewModel viewModel2 = this.fragment.viewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel2.getRoundToEdit().setValue(null);
                }
                return;
            }
            case 3: {
                Boolean navigateToUpgrade = (Boolean) obj;
                if (navigateToUpgrade != null) {
                    NavController controller = NavHostFragment.findNavController(this.fragment);
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    // The upgrade action gets a null highlightedFeature, and START_UPGRADE is
                    // logged without parameters before hasChanges is cleared.
                    NavigationUtil.navigate(controller, R.id.sk_tr_round_fragment, new SkTrRoundFragmentDirections.ActionSkTrRoundFragmentToUpgradeFragment(null));
                    RoundViewModel viewModel = this.fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.START_UPGRADE, null);
                    viewModel.getHasChanges().setValue(null);
                }
                return;
            }
            default: {
                String message = (String) obj;
                if (message != null) {
                    Toast.makeText(this.fragment.getContext(), message, Toast.LENGTH_LONG).show();
                    RoundViewModel viewModel = this.fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.getMessageLive().setValue(null);
                }
                return;
            }
        }
    }

    /**
     * The fragment reference is kept for every later call, so the observer holds it for as long as
     * it stays registered.
     */
    public SkTrRoundObserver(SkTrRoundFragment skTrRoundFragment, int kind) {
        this.kind = kind;
        this.fragment = skTrRoundFragment;
    }
}
