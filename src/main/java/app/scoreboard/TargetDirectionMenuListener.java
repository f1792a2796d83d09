/*
 * Popup-menu listener that turns a chosen menu item into a target direction for a shot result
 * fixed at construction. It looks the item id up in the directions map from the fragment's
 * companion. On a match, it publishes the result paired with that direction through the scoring
 * view model's shotResultDirection.
 */
package app.scoreboard;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.pellavan.android.data.model.shot_result.ShotResult;
import com.pellavan.android.data.model.target_direction.TargetDirection;
import com.pellavan.android.ui.home.scoring.ScoringFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class TargetDirectionMenuListener implements PopupMenu.OnMenuItemClickListener {
    public TargetDirectionMenuListener(ScoringFragment fragment, ShotResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ScoringFragment f = this.fragment;
        ShotResult s = this.result;
        ScoringFragment.Companion companion = ScoringFragment.Companion;
        Intrinsics.checkNotNullParameter(f, "this$0");
        Intrinsics.checkNotNullParameter(s, "$result");
        Map<Integer, TargetDirection> directions = ScoringFragment.Companion.getDirectionsByMenuId();
        boolean handled = false;
        Integer itemId = item.getItemId();
        // An id that is absent from the map gives null and leaves handled false, so the click is
        // reported as not consumed.
        TargetDirection direction = directions.get(itemId);
        if (direction != null) {
            ScoreViewModel viewModel = f.viewModel;
            // Throws when the fragment's view model has not been assigned yet.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            ScoreViewModel.ShotResultWithDirection resultWithDirection = new ScoreViewModel.ShotResultWithDirection(s, direction);
            Intrinsics.checkNotNullParameter(resultWithDirection, "result");
            viewModel.shotResultDirection.setValue(resultWithDirection);
            handled = true;
        }

        return handled;
    }


    public final ScoringFragment fragment;
    public final ShotResult result;
}
