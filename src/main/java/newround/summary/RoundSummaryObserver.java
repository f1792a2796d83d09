/*
 * One observer class serves two LiveData streams, and which one it handles depends on the
 * constructor that built it: the view-model delegate first gives type 0, and the fragment first
 * gives type 1. Type 0 takes a selected score id, finds that score in the current round, navigates
 * to the score screen and clears the selection. Type 1 takes a Boolean trigger, starts the
 * averages coroutine and clears the completed value. Resetting to null means the follow-up null
 * notification, and any later replay, is skipped by the null checks.
 */
package newround.summary;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.ui.home.new_round.summary.NewRoundSummaryFragment;

import app.round.RoundViewModel;
import app.round.ShowAveragesCoroutineKt;

import app.navigation.NavigationUtil;

import androidx.lifecycle.ViewModelKt;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;
import java.util.UUID;

public final class RoundSummaryObserver implements Observer {
    public final int type;
    public final NewRoundSummaryFragment fragment;
    /**
     * The Lazy is resolved with getValue only when a value arrives, so building the observer does
     * not force the round view model into existence.
     */
    public final Lazy roundViewModelDelegate;

    @Override
    public final void onChanged(Object o) {
        // type 0 observes the selected score id, type 1 the round update trigger
        switch (type) {
            case 0:
                {
                    Lazy roundViewModelDelegate = this.roundViewModelDelegate;
                    NewRoundSummaryFragment fragment = this.fragment;
                    UUID scoreId = (UUID) o;
                    if (scoreId != null) {
                        // Reads the round as it is now; if no round or score list is loaded yet,
                        // the id is ignored and stays set.
                        Round round = ((RoundViewModel) roundViewModelDelegate.getValue()).getRoundLive().getValue();
                        if (round != null) {
                            Iterable<Score> scores = round.getScores();
                            if (scores != null) {
                                Score score = null;
                                // A linear search by id that keeps the first match.
                                for (Score candidate : scores) {
                                    if (Objects.equals(candidate.getId(), scoreId)) {
                                        score = candidate;
                                        break;
                                    }
                                }
                                // An id with no matching score leaves selectedScoreId unchanged
                                // and navigates nowhere.
                                if (score == null) {
                                    return;
                                }
                                NavController controller = NavHostFragment.findNavController(fragment);
                                // The new-round graph id is passed along as the score action's
                                // navGraphId argument.
                                NavigationUtil.navigateSafely(controller, R.id.new_round_summary_fragment,
                                        new NewRoundSummaryFragmentDirections.ActionToNewRoundScoreFragment(score,
                                                R.id.new_round_graph));
                                CourseViewModel viewModel = fragment.viewModel;
                                viewModel.selectedScoreId.setValue(null);
                                return;
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    NewRoundSummaryFragment fragment = this.fragment;
                    Lazy roundViewModelDelegate = this.roundViewModelDelegate;
                    Boolean trigger = (Boolean) o;
                    // Any non-null value, false included, starts the work.
                    if (trigger != null) {
                        RoundViewModel roundViewModel = (RoundViewModel) roundViewModelDelegate.getValue();
                        // The coroutine is launched in the view model's scope rather than the
                        // fragment's, and onChanged returns without waiting for it to finish.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(roundViewModel), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, (scope, continuation) -> ShowAveragesCoroutineKt.showAverages(roundViewModel, continuation));
                        CourseViewModel viewModel = fragment.viewModel;
                        viewModel.completed.setValue(null);
                    }
                    return;
                }
        }
    }

    public RoundSummaryObserver(NewRoundSummaryFragment fragment, Lazy roundViewModelDelegate) {
        type = 1;
        this.fragment = fragment;
        this.roundViewModelDelegate = roundViewModelDelegate;
    }

    public RoundSummaryObserver(Lazy roundViewModelDelegate, NewRoundSummaryFragment fragment) {
        type = 0;
        this.roundViewModelDelegate = roundViewModelDelegate;
        this.fragment = fragment;
    }
}
