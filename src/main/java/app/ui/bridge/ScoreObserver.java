/*
 * Handles two values from the new-round score screen, chosen by the branch number given at
 * construction. Branch 0 takes a Boolean and, when it is non-null and the fragment still has an
 * activity, asks that activity to rebuild its options menu; the boolean's value is not used. Any
 * other branch takes a saved Score, stores it in the round view model, navigates up, and then
 * resets the saved score to null.
 */
package app.ui.bridge;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.round.RoundViewModel;

import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.ui.home.new_round.summary.score.NewRoundScoreFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreObserver implements Observer {
    public final NewRoundScoreFragment fragment;
    // Selects which observed value this instance handles
    public final int branch;

    public ScoreObserver(NewRoundScoreFragment newRoundScoreFragment, int i) {
        this.branch = i;
        this.fragment = newRoundScoreFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                Fragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int initialIndex = NewRoundScoreFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Boolean does nothing, and a true or false value both cause the same menu
                // refresh.
                if (bool != null) {
                    bool.booleanValue();
                    // getActivity returns null while the fragment is detached, and in that case
                    // the refresh is skipped.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.invalidateOptionsMenu();
                        return;
                    }
                    return;
                }
                return;
            default:
                NewRoundScoreFragment newRoundScoreFragment = this.fragment;
                Score score = (Score) obj;
                int initialIndex2 = NewRoundScoreFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(newRoundScoreFragment, "this$0");
                if (score != null) {
                    RoundViewModel roundViewModel = newRoundScoreFragment.roundViewModel;
                    // roundViewModel must already be set on the fragment, or this throws before
                    // the score is stored.
                    if (roundViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("roundViewModel");
                        throw null;
                    }
                    // The score is handed to the round view model before navigateUp, so the round
                    // holds the saved score by the time this screen is popped.
                    roundViewModel.updateScore(score);
                    NavController findNavController = NavHostFragment.findNavController(newRoundScoreFragment);
                    Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
                    findNavController.navigateUp();
                    ScoreEditViewModel scoreEditViewModel = newRoundScoreFragment.viewModel;
                    if (scoreEditViewModel != null) {
                        // Resetting to null consumes the save: the null emission that follows ends
                        // at the null check above, so the score is not stored again and the back
                        // stack is not popped twice.
                        scoreEditViewModel.getSavedScore().setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
