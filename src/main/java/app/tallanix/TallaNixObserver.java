package app.tallanix;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.account.profile.CancelDialogListener;
import app.account.profile.ConfirmDialogListener;

import com.pellavan.android.R;
import com.pellavan.android.ui.people.person.merge.TallaNixFragment;

/**
 * Observer of the merge-people screen's view model, one kind a stream: 0 canMerge rebuilds the
 * options menu, 1 hasSelection (Done tapped) asks for confirmation, 2 mergeComplete leaves the
 * screen. Kinds 1 and 2 act on any non-null value and then set the stream back to null, so a
 * replayed value does not act twice.
 */
public final class TallaNixObserver implements Observer<Boolean> {
    public final TallaNixFragment fragment;
    public final int kind;

    public TallaNixObserver(TallaNixFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        switch (kind) {
            case 0: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                return;
            }
            case 1: {
                if (value != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The merge itself runs from ConfirmDialogListener once confirmed.
                        new AlertDialog.Builder(activity)
                                .setTitle(fragment.getString(R.string.are_you_sure))
                                .setPositiveButton(R.string.merge, new ConfirmDialogListener(fragment))
                                .setNegativeButton(R.string.cancel, CancelDialogListener.mergeCancel)
                                .create()
                                .show();
                    }
                    fragment.viewModel.getHasSelection().setValue(null);
                }
                return;
            }
            default: {
                if (value != null) {
                    NavHostFragment.findNavController(fragment).popBackStack();
                    fragment.viewModel.getMergeComplete().setValue(null);
                }
                return;
            }
        }
    }
}
