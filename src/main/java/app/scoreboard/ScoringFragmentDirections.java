/*
 * Navigation actions that leave the scoring screen, one class per destination. The station-editing
 * screen receives a station, its shots and a nav-graph id. The new-round score screen receives a
 * score and a nav-graph id. Each action reports a fixed action id and packs its fields into a
 * fresh Bundle under fixed keys, which the receiving screen must read by the same names. equals,
 * hashCode and toString give each action value-like behaviour over its fields.
 */
package app.scoreboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.data.model.station.Station;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScoringFragmentDirections {
    public static final DirectionsCompanion Companion = new DirectionsCompanion(null);

    public static final class ActionToSpEditStationFragment implements NavDirections {
        public final Station station;
        public final Shot[] shots;
        public final int navGraphId;

        public ActionToSpEditStationFragment(Station station, Shot[] shots, int navGraphId) {
            this.station = station;
            this.shots = shots;
            this.navGraphId = navGraphId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Station is stored as a Parcelable when it implements Parcelable and otherwise as a
            // Serializable; a type that is neither makes every call throw.
            if (Parcelable.class.isAssignableFrom(Station.class)) {
                bundle.putParcelable("station", this.station);
            } else {
                if (!Serializable.class.isAssignableFrom(Station.class)) {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(Station.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                bundle.putSerializable("station", this.station);
            }

            // Shots are stored as a Parcelable array under "shots", in the same order as the
            // field.
            bundle.putParcelableArray("shots", this.shots);
            bundle.putInt("navGraphId", this.navGraphId);
            return bundle;
        }

        @Override
        public int getActionId() {
            // Fixed id of the navigation action; the NavController resolves the destination from
            // it.
            return R.id.action_scoring_fragment_to_sp_edit_station_fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionToSpEditStationFragment)) {
                return false;
            }
            ActionToSpEditStationFragment other = (ActionToSpEditStationFragment) o;
            // Stations are compared by reference, so two distinct Station objects make the actions
            // unequal even if their equals would match.
            if (this.station != other.station) {
                return false;
            }
            // For arrays this check is reference equality, so two arrays holding the same shots in
            // the same order are unequal unless they are the same array.
            if (!Intrinsics.areEqual(this.shots, other.shots)) {
                return false;
            }
            return this.navGraphId == other.navGraphId;
        }

        @Override
        public int hashCode() {
            // Hashes the array contents, so equal actions (same array) always share a hash. A
            // station hash of 2, a shots hash of 5 and a navGraphId of 7 give (2*31+5)*31+7 =
            // 2084. A null station throws here.
            return (this.station.hashCode() * 31 + Arrays.hashCode(this.shots)) * 31 + this.navGraphId;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The printed label differs from this class's name, and logs show this label.
            sb.append("ActionScoringFragmentToSpEditStationFragment(station=");
            sb.append(this.station);
            sb.append(", shots=");
            sb.append(Arrays.toString(this.shots));
            sb.append(", navGraphId=");
            sb.append(this.navGraphId);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class ActionToNewRoundScoreFragment implements NavDirections {
        public final Score score;
        public final int navGraphId;

        public ActionToNewRoundScoreFragment(Score score, int navGraphId) {
            this.score = score;
            this.navGraphId = navGraphId;
        }


        @Override
        public int getActionId() {
            return R.id.action_scoring_fragment_to_new_round_score_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Uses the same choice as for station, Parcelable first and then Serializable; a Score
            // that is neither throws on every call.
            if (Parcelable.class.isAssignableFrom(Score.class)) {
                bundle.putParcelable("score", (Parcelable) this.score);
            } else {
                if (!Serializable.class.isAssignableFrom(Score.class)) {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(Score.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                bundle.putSerializable("score", (Serializable) (Object) this.score);
            }


            bundle.putInt("navGraphId", this.navGraphId);
            return bundle;
        }

        @Override
        public boolean equals(Object o) {
            // Starts true and is cleared on the first differing field, comparing score before
            // navGraphId.
            boolean equal = true;
            if (this == o) {
                return true;
            } else if (!(o instanceof ActionToNewRoundScoreFragment)) {
                return false;
            } else {
                ActionToNewRoundScoreFragment other = (ActionToNewRoundScoreFragment) o;
                if (!Intrinsics.areEqual(this.score, other.score)) {
                    equal = false;
                } else if (this.navGraphId != other.navGraphId) {
                    equal = false;
                }

                return equal;
            }
        }

        @Override
        public int hashCode() {
            // A score hash of 3 and a navGraphId of 7 give 3*31+7 = 100; a null score throws here.
            return this.score.hashCode() * 31 + this.navGraphId;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionScoringFragmentToNewRoundScoreFragment(score=");
            sb.append(this.score);
            sb.append(", navGraphId=");
            sb.append(this.navGraphId);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class DirectionsCompanion {
        public DirectionsCompanion(DefaultConstructorMarker marker) {
        }
    }
}
