/*
 * Long-click listener that opens the scoring fragment's miss menu for one shot-result button. The
 * result index fixed at construction picks which ShotResult the menu is opened for. The long click
 * is reported as consumed in every case.
 */
package app.scoreboard;

import android.view.View;

import com.pellavan.android.data.model.shot_result.ShotResult;
import com.pellavan.android.ui.home.scoring.ScoringFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShotResultLongClickListener implements View.OnLongClickListener {
    public ShotResultLongClickListener(ScoringFragment fragment, int resultIndex) {
        this.resultIndex = resultIndex;
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        // 0 maps to MISS, 1 to HIT, and every other value, including negatives, to
        // HIT_ON_SECOND_ATTEMPT.
        switch (resultIndex) {
            case 0: {
                ScoringFragment fragment = this.fragment;
                ScoringFragment.Companion companion = ScoringFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showMissMenu(v, ShotResult.MISS);
                // Returning true consumes the long press, so Android does not also deliver a
                // normal click for it.
                return true;
            }
            case 1: {
                ScoringFragment fragment = this.fragment;
                ScoringFragment.Companion companion = ScoringFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showMissMenu(v, ShotResult.HIT);
                return true;
            }
            default: {
                ScoringFragment fragment = this.fragment;
                ScoringFragment.Companion companion = ScoringFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showMissMenu(v, ShotResult.HIT_ON_SECOND_ATTEMPT);
                return true;
            }

        }
    }

    public final int resultIndex;
    public final ScoringFragment fragment;
}
