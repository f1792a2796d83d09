/*
 * Watches a Score value and, when a non-null score arrives, navigates from the new-round score
 * screen to another destination, carrying that score and the navGraphId from this screen's own
 * navigation arguments. The branch number given at construction picks the destination and the
 * view-model value to reset. Branch 0 takes the edit action and clears the pending score. Any
 * other branch takes the summary action and clears the last score. Writing null back after
 * navigating consumes the event, because this observer ignores null.
 */
package app.ui.bridge;

import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.ui.home.new_round.summary.score.NewRoundScoreFragment;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ScoreNavigationObserver implements Observer {
    /**
     * Resolves this screen's NewRoundScoreFragmentArgs lazily, and is read only when a score
     * actually arrives.
     */
    public final NavArgsLazy argsDelegate;
    public final NewRoundScoreFragment fragment;
    // Selects which navigation target this instance handles
    public final int branch;

    /**
     * Only stores the references, and nothing is resolved until onChanged runs.
     */
    public ScoreNavigationObserver(NewRoundScoreFragment newRoundScoreFragment, NavArgsLazy navArgsLazy, int i) {
        this.branch = i;
        this.fragment = newRoundScoreFragment;
        this.argsDelegate = navArgsLazy;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only 0 is matched; every other value, negative ones included, falls to the summary
        // branch.
        switch (this.branch) {
            case 0:
                NewRoundScoreFragment newRoundScoreFragment = this.fragment;
                NavArgsLazy navArgsLazy = this.argsDelegate;
                Score score = (Score) obj;
                int initialIndex = NewRoundScoreFragment.INITIAL_INDEX;
                // Throws at once if a null fragment or args delegate was passed to the
                // constructor.
                Intrinsics.checkNotNullParameter(newRoundScoreFragment, "this$0");
                Intrinsics.checkNotNullParameter(navArgsLazy, "$args$delegate");
                // Null is the reset value written below, so it arrives here too and must stop
                // without navigating.
                if (score != null) {
                    NavController findNavController = NavHostFragment.findNavController(newRoundScoreFragment);
                    Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
                    NewRoundScoreFragmentDirections.Companion companion = NewRoundScoreFragmentDirections.Companion;
                    // The graph id is forwarded unchanged into the action, so the next destination
                    // receives the same graph id this screen got.
                    int navGraphId = ((NewRoundScoreFragmentArgs) navArgsLazy.getValue()).navGraphId;
                    Objects.requireNonNull(companion);
                    NavigationUtil.navigate(findNavController, R.id.new_round_score_fragment, new NewRoundScoreFragmentDirections.ToScoreEditAction(score, navGraphId));
                    ScoreEditViewModel scoreEditViewModel = newRoundScoreFragment.viewModel;
                    if (scoreEditViewModel != null) {
                        // Resetting after navigation means the null emission that follows ends at
                        // the null check above, so the edit screen is not pushed a second time.
                        scoreEditViewModel.getPendingScore().setValue(null);
                        return;
                    } else {
                        // The fragment's viewModel must be assigned before this observer fires;
                        // otherwise this throws instead of navigating.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                NewRoundScoreFragment newRoundScoreFragment2 = this.fragment;
                NavArgsLazy navArgsLazy2 = this.argsDelegate;
                Score score2 = (Score) obj;
                int initialIndex2 = NewRoundScoreFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(newRoundScoreFragment2, "this$0");
                Intrinsics.checkNotNullParameter(navArgsLazy2, "$args$delegate");
                // Same null-as-reset handling as branch 0, applied to the last score.
                if (score2 != null) {
                    NavController findNavController2 = NavHostFragment.findNavController(newRoundScoreFragment2);
                    Intrinsics.checkNotNullExpressionValue(findNavController2, "NavHostFragment.findNavController(this)");
                    NewRoundScoreFragmentDirections.Companion companion2 = NewRoundScoreFragmentDirections.Companion;
                    int navGraphId2 = ((NewRoundScoreFragmentArgs) navArgsLazy2.getValue()).navGraphId;
                    Objects.requireNonNull(companion2);
                    // Identical to branch 0 except for the action: the score goes to the summary
                    // destination.
                    NavigationUtil.navigate(findNavController2, R.id.new_round_score_fragment, new NewRoundScoreFragmentDirections.ToScoreSummaryAction(score2, navGraphId2));
                    ScoreEditViewModel scoreEditViewModel2 = newRoundScoreFragment2.viewModel;
                    if (scoreEditViewModel2 != null) {
                        // Clearing the last score consumes it, so the null emission that follows
                        // does not trigger a second summary navigation.
                        scoreEditViewModel2.getLastScore().setValue(null);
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
