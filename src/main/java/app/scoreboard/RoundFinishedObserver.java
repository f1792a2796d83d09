/*
 * Observer that saves the round through the round view model on each non-null value, with a
 * FinishRoundAction as the completion callback. It then clears the scoring view model's
 * previous-enabled state. The finishRound flag is passed on as FinishRoundAction's popBack choice.
 */
package app.scoreboard;

import androidx.lifecycle.Observer;

import com.pellavan.android.ui.home.scoring.ScoringFragment;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.round.RoundViewModel;

public final class RoundFinishedObserver implements Observer {
    public RoundFinishedObserver(ScoringFragment fragment, Lazy roundViewModel, boolean finishRound) {
        this.fragment = fragment;
        this.roundViewModel = roundViewModel;
        this.finishRound = finishRound;
    }

    @Override
    public final void onChanged(Object value) {
        ScoringFragment fragment = this.fragment;
        Lazy xRoundViewModel = this.roundViewModel;
        boolean popBack = this.finishRound;
        Boolean finished = (Boolean) value;
        ScoringFragment.Companion companion = ScoringFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(xRoundViewModel, "$roundViewModel$delegate");
        // Both true and false trigger the save; only a null emission is ignored.
        if (finished != null) {
            finished.booleanValue();
            ((RoundViewModel) xRoundViewModel.getValue()).saveRound(new FinishRoundAction(fragment, popBack, xRoundViewModel));
            ScoreViewModel scoringViewModel = fragment.viewModel;
            if (scoringViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            // This runs as soon as saveRound returns, whether or not FinishRoundAction has run by
            // then.
            scoringViewModel.isPreviousEnabled.setValue(null);
        }

    }


    public final ScoringFragment fragment;
    public final Lazy roundViewModel;
    public final boolean finishRound;
}
