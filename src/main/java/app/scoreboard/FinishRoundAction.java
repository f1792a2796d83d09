/*
 * Runs after a round has been saved. It logs a finish-round analytics event tagged with the
 * round's discipline, bumps a persisted count of scored rounds, asks the sync manager to sync, and
 * then navigates away. Each of the first three steps is skipped silently when an object it needs
 * is null, while navigation is reached in every case. The popBack flag chooses between leaving
 * only the scoring screen and unwinding past the new-round people screen.
 */
package app.scoreboard;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.ui.home.scoring.ScoringFragment;
import com.pellavan.android.util.AnalyticsTracker;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.round.RoundViewModel;

import app.billing.SyncManager;

public final class FinishRoundAction extends Lambda<Unit> implements Function0<Unit> {
    public FinishRoundAction(ScoringFragment fragment, boolean popBack, Lazy<RoundViewModel> roundViewModel) {
        super(0);
        this.fragment = fragment;
        this.popBack = popBack;
        this.roundViewModel = roundViewModel;
    }

    @Override
    public Unit invoke() {
        // The round is read when this runs, not when the action was created; a null value skips
        // the analytics event.
        Round round = ScoringFragment.scoringViewModel(roundViewModel).getRoundLive().getValue();
        if (round != null) {
            Discipline discipline = round.getDiscipline();
            if (discipline != null) {
                AnalyticsTracker tracker = fragment.soundPlayer;
                if (tracker != null) {
                    AnalyticsTracker.AnalyticsEvent analyticsEvent = AnalyticsTracker.AnalyticsEvent.FINISH_ROUND;
                    Bundle bundle = new Bundle();
                    bundle.putString("discipline", discipline.getRawValue());
                    tracker.logEvent(analyticsEvent, bundle);
                }
            }
        }

        SharedPreferences prefs = fragment.prefs;
        if (prefs != null) {
            Intrinsics.checkNotNullParameter(prefs, "<this>");
            // A missing key counts as 0, so the first finished round stores 1, and a stored 4
            // becomes 5.
            int count = prefs.getInt("com.pellavan.android.NUMBER_OF_ROUNDS_SCORED", 0);
            SharedPreferences currentPrefs = fragment.prefs;
            if (currentPrefs != null) {
                Intrinsics.checkNotNullParameter(currentPrefs, "<this>");
                SharedPreferences.Editor editor = currentPrefs.edit();
                editor.putInt("com.pellavan.android.NUMBER_OF_ROUNDS_SCORED", count + 1);
                // commit writes synchronously, so the new count is persisted before navigation
                // starts.
                editor.commit();
            }
        }

        Activity activity = fragment.getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            if (application != null) {
                SyncManager repository = fragment.repository;
                if (repository != null) {
                    // Sync needs the Application, so it is skipped when the fragment is no longer
                    // attached to an activity.
                    repository.sync(application);
                }
            }
        }

        if (popBack) {
            Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(fragment);
            Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
            // Removes just the top destination and returns to the screen beneath scoring.
            controller.popBackStack();
        } else {
            int destinationId = R.id.new_round_people_fragment;
            Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(fragment);
            Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
            // The true flag pops the new-round people destination as well, so the user lands on
            // the screen below it.
            controller.popBackStack(destinationId, true);
        }

        return Unit.INSTANCE;
    }


    public final ScoringFragment fragment;
    public final boolean popBack;
    public final Lazy<RoundViewModel> roundViewModel;
}
