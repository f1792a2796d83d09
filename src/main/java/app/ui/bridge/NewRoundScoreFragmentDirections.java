/*
 * Builds the two navigation actions that leave the score options screen. Each action holds a score
 * and a nav graph id, and getArguments turns them into a fresh Bundle through scoreBundle. That
 * helper picks Parcelable or Serializable storage by inspecting the Score class at run time.
 * equals and hashCode use both fields, so two actions with the same score and graph compare equal.
 */
package app.ui.bridge;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.score.Score;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Navigation out of the score options screen: the ammo row opens the ammo screen
 * (ToScoreEditAction), the gun row the gun screen (ToScoreSummaryAction). Both carry the score and
 * the id of the graph that holds the shared round model, under the keys their args classes read.
 */
public final class NewRoundScoreFragmentDirections {
    public static final Companion Companion = new Companion(null);

    /**
     * Creates a new Bundle on every call, so callers never share one. The check is on the Score
     * class, not on the instance passed in.
     */
    static Bundle scoreBundle(Score score, int navGraphId) {
        Bundle bundle = new Bundle();
        // Parcelable is tested first, so a Score implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(Score.class)) {
            bundle.putParcelable("score", (Parcelable) (Object) score);
        } else if (Serializable.class.isAssignableFrom(Score.class)) {
            bundle.putSerializable("score", (Serializable) (Object) score);
        } else {
            // Thrown from getArguments rather than from the constructor, so an unusable Score type
            // fails only when navigation actually asks for arguments.
            throw new UnsupportedOperationException(Score.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putInt("navGraphId", navGraphId);
        return bundle;
    }

    /** Opens the ammo screen for the score. */
    public static final class ToScoreEditAction implements NavDirections {
        public final Score score;
        public final int navGraphId;

        public ToScoreEditAction(Score score, int navGraphId) {
            this.score = score;
            this.navGraphId = navGraphId;
        }

        @Override
        public int getActionId() {
            return R.id.new_round_score_ammo_fragment;
        }

        @Override
        public Bundle getArguments() {
            return scoreBundle(score, navGraphId);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            // Uses an exact type test, so a ToScoreSummaryAction with identical fields never
            // equals this action.
            if (!(obj instanceof ToScoreEditAction)) return false;
            ToScoreEditAction other = (ToScoreEditAction) obj;
            return Objects.equals(score, other.score) && navGraphId == other.navGraphId;
        }

        @Override
        public int hashCode() {
            // Unlike equals, this needs a non-null score. For example, a score hash of 7 and
            // navGraphId 3 give 7 * 31 + 3 = 220.
            return score.hashCode() * 31 + navGraphId;
        }

        @Override
        public String toString() {
            return "ToScoreEditAction(score=" + score + ", navGraphId=" + navGraphId + ')';
        }
    }

    /** Opens the gun screen for the score. */
    public static final class ToScoreSummaryAction implements NavDirections {
        public final Score score;
        public final int navGraphId;

        public ToScoreSummaryAction(Score score, int navGraphId) {
            this.score = score;
            this.navGraphId = navGraphId;
        }

        @Override
        public int getActionId() {
            // The same Bundle layout as the ammo action; only the destination id differs.
            return R.id.new_round_score_gun_fragment;
        }

        @Override
        public Bundle getArguments() {
            return scoreBundle(score, navGraphId);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ToScoreSummaryAction)) return false;
            ToScoreSummaryAction other = (ToScoreSummaryAction) obj;
            // Equality mirrors ToScoreEditAction, so each action type equals only its own kind.
            return Objects.equals(score, other.score) && navGraphId == other.navGraphId;
        }

        @Override
        public int hashCode() {
            return score.hashCode() * 31 + navGraphId;
        }

        @Override
        public String toString() {
            return "ToScoreSummaryAction(score=" + score + ", navGraphId=" + navGraphId + ')';
        }
    }

    public static final class Companion {
        /**
         * The marker is ignored, and Companion has no members.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
