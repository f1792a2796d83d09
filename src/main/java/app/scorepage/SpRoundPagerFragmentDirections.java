/*
 * Describes the navigation actions that leave the round pager: to scoring, to the upgrade screen
 * and to a new round score screen. Each action returns a fixed action resource id and packs its
 * fields into a fresh Bundle under string keys, which the receiving screen must read by the same
 * names. PagerObserver builds the new round score action when a score is selected. equals,
 * hashCode and toString each cover exactly the fields their action carries.
 */
package app.scorepage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.cursor.Cursor;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.sheet.Sheet;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpRoundPagerFragmentDirections {
    public static final Companion Companion = new Companion(null);

    /**
     * Carries event, sheet, round and cursor; none of them is checked for null.
     */
    public static final class ActionToScoringFragment implements NavDirections {
        public final Event event;
        public final Sheet sheet;
        public final Round round;
        public final Cursor cursor;

        public ActionToScoringFragment(Event event, Sheet sheet, Round round, Cursor cursor) {
            this.event = event;
            this.sheet = sheet;
            this.round = round;
            this.cursor = cursor;
        }

        /**
         * NavController resolves the destination from this action id in the navigation graph.
         */
        @Override
        public int getActionId() {
            return R.id.action_sp_round_pager_fragment_to_scoring_fragment;
        }

        @Override
        public Bundle getArguments() {
            // Each value goes in as a Parcelable if its declared class implements Parcelable,
            // otherwise as a Serializable, otherwise the call throws
            // UnsupportedOperationException. The choice depends only on the class, not on the
            // value, so a null field is stored as null under its key.
            Bundle bundle = new Bundle();
            if (Parcelable.class.isAssignableFrom(Event.class)) {
                bundle.putParcelable("event", event);
            } else if (Serializable.class.isAssignableFrom(Event.class)) {
                bundle.putSerializable("event", (Serializable) (Object) event);
            } else {
                throw new UnsupportedOperationException(Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (Parcelable.class.isAssignableFrom(Sheet.class)) {
                bundle.putParcelable("sheet", sheet);
            } else if (Serializable.class.isAssignableFrom(Sheet.class)) {
                bundle.putSerializable("sheet", (Serializable) (Object) sheet);
            } else {
                throw new UnsupportedOperationException(Sheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (Parcelable.class.isAssignableFrom(Round.class)) {
                bundle.putParcelable("round", round);
            } else if (Serializable.class.isAssignableFrom(Round.class)) {
                bundle.putSerializable("round", (Serializable) (Object) round);
            } else {
                throw new UnsupportedOperationException(Round.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (Parcelable.class.isAssignableFrom(Cursor.class)) {
                bundle.putParcelable("cursor", cursor);
            } else if (Serializable.class.isAssignableFrom(Cursor.class)) {
                bundle.putSerializable("cursor", (Serializable) (Object) cursor);
            } else {
                throw new UnsupportedOperationException(Cursor.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToScoringFragment)) {
                return false;
            }
            ActionToScoringFragment other = (ActionToScoringFragment) obj;
            // All four fields go through Objects.equals, so two actions whose fields are null in
            // the same places are equal.
            if (!Objects.equals(event, other.event)) {
                return false;
            }
            if (!Objects.equals(sheet, other.sheet)) {
                return false;
            }
            if (!Objects.equals(round, other.round)) {
                return false;
            }
            if (!Objects.equals(cursor, other.cursor)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Null fields count as 0. With hashes 1, 2, 3 and 4 for event, sheet, round and
            // cursor, the result is ((1*31+2)*31+3)*31+4 = 31810.
            int result = (event == null ? 0 : event.hashCode()) * 31;
            result = (result + (sheet == null ? 0 : sheet.hashCode())) * 31;
            result = (result + (round == null ? 0 : round.hashCode())) * 31;
            return result + (cursor != null ? cursor.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints the full action name, ActionSpRoundPagerFragmentToScoringFragment, rather
            // than the class name.
            return new StringBuilder("ActionSpRoundPagerFragmentToScoringFragment(event=").append(event)
                    .append(", sheet=").append(sheet).append(", round=").append(round).append(", cursor=").append(cursor).append(')')
                    .toString();
        }
    }

    /**
     * Carries one feature name for the upgrade screen, which may be null.
     */
    public static final class ActionToUpgradeFragment implements NavDirections {
        public final String highlightedFeature;

        public ActionToUpgradeFragment(String str) {
            this.highlightedFeature = str;
        }

        @Override
        public int getActionId() {
            return R.id.action_sp_round_pager_fragment_to_upgrade_fragment;
        }

        /**
         * The string goes in as-is, with none of the Parcelable or Serializable checks that the
         * object arguments of the other actions get.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // putString accepts null, so a null feature is stored as a null value under the key
            // rather than left out.
            bundle.putString("highlightedFeature", highlightedFeature);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToUpgradeFragment)) {
                return false;
            }
            ActionToUpgradeFragment other = (ActionToUpgradeFragment) obj;
            if (!Objects.equals(highlightedFeature, other.highlightedFeature)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null feature hashes to 0, matching equals, which accepts null.
            return highlightedFeature == null ? 0 : highlightedFeature.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("ActionSpRoundPagerFragmentToUpgradeFragment(highlightedFeature=")
                    .append(highlightedFeature).append(')').toString();
        }
    }

    /**
     * navGraphId is passed through unchanged; PagerObserver supplies R.id.sp_round_graph.
     */
    public static final class ActionToNewRoundScoreFragment implements NavDirections {
        public final Score score;
        public final int navGraphId;

        public ActionToNewRoundScoreFragment(Score score, int i) {
            this.score = score;
            this.navGraphId = i;
        }

        @Override
        public int getActionId() {
            // NavController looks this action up from the current destination and throws if that
            // destination does not define it.
            return R.id.action_sp_round_pager_fragment_to_new_round_score_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Uses the same Parcelable-then-Serializable choice as the scoring action, decided by
            // the declared Score class.
            if (Parcelable.class.isAssignableFrom(Score.class)) {
                bundle.putParcelable("score", score);
            } else if (Serializable.class.isAssignableFrom(Score.class)) {
                bundle.putSerializable("score", (Serializable) (Object) score);
            } else {
                throw new UnsupportedOperationException(Score.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putInt("navGraphId", navGraphId);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToNewRoundScoreFragment)) {
                return false;
            }
            ActionToNewRoundScoreFragment other = (ActionToNewRoundScoreFragment) obj;
            if (!Objects.equals(score, other.score)) {
                return false;
            }
            return navGraphId == other.navGraphId;
        }

        @Override
        public int hashCode() {
            // Calls score.hashCode directly, so score must be non-null here. With a score hash of
            // 7 and navGraphId 2, the result is 7 * 31 + 2 = 219.
            return score.hashCode() * 31 + navGraphId;
        }

        @Override
        public String toString() {
            return new StringBuilder("ActionSpRoundPagerFragmentToNewRoundScoreFragment(score=")
                    .append(score).append(", navGraphId=").append(navGraphId).append(')').toString();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

    }
}
