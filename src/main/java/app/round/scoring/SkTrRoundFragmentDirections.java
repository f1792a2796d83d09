/*
 * Describes the two navigation actions leaving SkTrRoundFragment. Each is a NavDirections value
 * that pairs a destination action id with a Bundle of arguments built on demand. The upgrade
 * action carries one nullable string. The scoring action carries an Event, Sheet, Round and
 * Cursor, each stored as Parcelable when its class allows, otherwise as Serializable, otherwise
 * rejected with an exception. Both have value equality, so actions with equal arguments compare
 * and hash alike.
 */
package app.round.scoring;

import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.cursor.Cursor;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.sheet.Sheet;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SkTrRoundFragmentDirections {
    public static final Companion Companion = new Companion(null);

    /**
     * Action to the upgrade screen, with an optional highlightedFeature name.
     */
    public static final class ActionSkTrRoundFragmentToUpgradeFragment implements NavDirections {
        public final String highlightedFeature;

        public ActionSkTrRoundFragmentToUpgradeFragment(String highlightedFeature) {
            this.highlightedFeature = highlightedFeature;
        }

        @Override
        public int getActionId() {
            return R.id.action_sk_tr_round_fragment_to_upgrade_fragment;
        }

        /**
         * A fresh Bundle is built on every call. putString accepts null, so a null
         * highlightedFeature is stored under its key as null rather than left out.
         */
        @Override
        public android.os.Bundle getArguments() {
            android.os.Bundle result = new android.os.Bundle();
            result.putString("highlightedFeature", highlightedFeature);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ActionSkTrRoundFragmentToUpgradeFragment)) return false;
            ActionSkTrRoundFragmentToUpgradeFragment action = (ActionSkTrRoundFragmentToUpgradeFragment) other;
            if (!Intrinsics.areEqual(highlightedFeature, action.highlightedFeature)) return false;
            return true;
        }

        /**
         * Null-safe hash that matches equals, which compares highlightedFeature with
         * Intrinsics.areEqual.
         */
        @Override
        public int hashCode() {
            return highlightedFeature == null ? 0 : highlightedFeature.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionSkTrRoundFragmentToUpgradeFragment(highlightedFeature=");
            sb.append(highlightedFeature);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Action to the scoring screen. Neither the constructor nor getArguments checks the four
     * fields for null.
     */
    public static final class ActionSkTrRoundFragmentToScoringFragment implements NavDirections {
        public final Event event;
        public final Sheet sheet;
        public final Round round;
        public final Cursor cursor;

        public ActionSkTrRoundFragmentToScoringFragment(Event event, Sheet sheet, Round round, Cursor cursor) {
            this.event = event;
            this.sheet = sheet;
            this.round = round;
            this.cursor = cursor;
        }

        @Override
        public int getActionId() {
            return R.id.action_sk_tr_round_fragment_to_scoring_fragment;
        }

        /**
         * Writes the keys event, sheet, round and cursor, in that order. Each branch tests the
         * declared class, so the same put method is chosen on every call. Parcelable wins when a
         * class implements both interfaces.
         */
        @Override
        public android.os.Bundle getArguments() {
            android.os.Bundle result = new android.os.Bundle();
            if (Parcelable.class.isAssignableFrom(Event.class)) {
                result.putParcelable("event", (Parcelable) event);
            } else if (java.io.Serializable.class.isAssignableFrom(Event.class)) {
                result.putSerializable("event", (Serializable) (Object) event);
            } else {
                // Reached only when the class implements neither interface; the exception stops
                // the method before any later key is written.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Event.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            if (Parcelable.class.isAssignableFrom(Sheet.class)) {
                result.putParcelable("sheet", (Parcelable) sheet);
            } else if (java.io.Serializable.class.isAssignableFrom(Sheet.class)) {
                result.putSerializable("sheet", (Serializable) (Object) sheet);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Sheet.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            if (Parcelable.class.isAssignableFrom(Round.class)) {
                result.putParcelable("round", (Parcelable) round);
            } else if (java.io.Serializable.class.isAssignableFrom(Round.class)) {
                result.putSerializable("round", (Serializable) (Object) round);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Round.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            if (Parcelable.class.isAssignableFrom(Cursor.class)) {
                result.putParcelable("cursor", (Parcelable) cursor);
            } else if (java.io.Serializable.class.isAssignableFrom(Cursor.class)) {
                result.putSerializable("cursor", (Serializable) (Object) cursor);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Cursor.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            return result;
        }

        /**
         * All four fields are compared null-safely, so two actions with the same arguments are
         * equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ActionSkTrRoundFragmentToScoringFragment)) return false;
            ActionSkTrRoundFragmentToScoringFragment action = (ActionSkTrRoundFragmentToScoringFragment) other;
            if (!Intrinsics.areEqual(event, action.event)) return false;
            if (!Intrinsics.areEqual(sheet, action.sheet)) return false;
            if (!Intrinsics.areEqual(round, action.round)) return false;
            if (!Intrinsics.areEqual(cursor, action.cursor)) return false;
            return true;
        }

        /**
         * Each field adds 0 when null, and the running value is multiplied by 31 before the next
         * field is added; for example, four null fields give 0.
         */
        @Override
        public int hashCode() {
            int result = event == null ? 0 : event.hashCode();
            result = 31 * result + (sheet == null ? 0 : sheet.hashCode());
            result = 31 * result + (round == null ? 0 : round.hashCode());
            return 31 * result + (cursor == null ? 0 : cursor.hashCode());
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionSkTrRoundFragmentToScoringFragment(event=");
            sb.append(event);
            sb.append(", sheet=");
            sb.append(sheet);
            sb.append(", round=");
            sb.append(round);
            sb.append(", cursor=");
            sb.append(cursor);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
