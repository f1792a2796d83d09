/*
 * Reacts to values from the round view model. Depending on kind, it either opens the score screen
 * for a selected score or shows a message as a toast. After it handles a non-null value, it writes
 * null back to the same source. Null values are skipped, so a later null does nothing.
 */
package app.scorepage;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.ui.home.round.sporting_clays.SpRoundPagerFragment;

import kotlin.Lazy;

import app.navigation.NavigationUtil;

import app.round.RoundViewModel;

// Observer used by the round pager: kind 0 reacts to a selected score, any other kind to a message.
public final class PagerObserver implements Observer {
    public final SpRoundPagerFragment fragment;
    public final Lazy roundViewModelDelegate;

    /**
     * kind picks the branch in onChanged and must match the value type the observed source emits,
     * because each branch casts without checking.
     */
    public PagerObserver(SpRoundPagerFragment fragment, Lazy roundViewModelDelegate, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.roundViewModelDelegate = roundViewModelDelegate;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                SpRoundPagerFragment scoreFragment = fragment;
                Lazy scoreDelegate = roundViewModelDelegate;
                Score score = (Score) obj;
                if (score != null) {
                    NavController controller = NavHostFragment.findNavController(scoreFragment);
                    // Builds the action from the score and the round graph id, then hands it to
                    // the helper together with the pager destination id.
                    NavigationUtil.navigate(controller, R.id.sp_round_pager_fragment,
                            new SpRoundPagerFragmentDirections.ActionToNewRoundScoreFragment(score, R.id.sp_round_graph));
                    ((RoundViewModel) scoreDelegate.getValue()).getSelectedScore().setValue(null);
                }
                return;
            default:
                SpRoundPagerFragment messageFragment = fragment;
                Lazy messageDelegate = roundViewModelDelegate;
                String message = (String) obj;
                if (message != null) {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(messageFragment.getContext(), message, 1).show();
                    ((RoundViewModel) messageDelegate.getValue()).getMessageLive().setValue(null);
                }
                return;
        }
    }

    public final int kind;
}
