/*
 * Models rows of a station list. StationItem, the only permitted subclass, carries a station, two
 * display texts and a click listener, and exposes the station's raw value as a string key.
 * Equality and hashing use the four constructor values, while the key is derived from the station
 * alone.
 */
package app.galbeza;

import com.pellavan.android.data.model.course.HashCombiner;
import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.data.model.station.Station;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class StationRow permits StationRow.StationItem {

    /**
     * Lets the subclass call super(null); the marker is ignored.
     */
    public StationRow(DefaultConstructorMarker marker) {}

    public StationRow() {}

    public abstract String key();

    public static final class StationItem extends StationRow {

        public final String rawStationNumber;

        public final Station station;

        public final String numberOfShotsText;

        public final String stationNumberText;

        public final AuthActionClickListener clickListener;

        public StationItem(
                Station station,
                String numberOfShotsText,
                String stationNumberText,
                AuthActionClickListener clickListener) {
            super(null);
            this.station = station;
            this.numberOfShotsText = numberOfShotsText;
            this.stationNumberText = stationNumberText;
            this.clickListener = clickListener;
            // Computed once from the station so key() stays constant; for example, a raw value of
            // 3 gives "3".
            this.rawStationNumber = String.valueOf(station.getRawValue());
        }

        @Override
        public String key() {
            return rawStationNumber;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StationItem)) {
                return false;
            }
            StationItem other = (StationItem) o;
            // The station is compared by reference, while the texts and the listener go through
            // areEqual; rawStationNumber is left out because it follows from the station.
            if (station != other.station) {
                return false;
            }
            if (!Intrinsics.areEqual(numberOfShotsText, other.numberOfShotsText)) {
                return false;
            }
            if (!Intrinsics.areEqual(stationNumberText, other.stationNumberText)) {
                return false;
            }
            if (!Intrinsics.areEqual(clickListener, other.clickListener)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = station.hashCode() * 31;
            // Starts from the station hash times 31, then HashCombiner folds in each text with
            // factor 31, and the listener hash is added last.
            int withShots = HashCombiner.combine(numberOfShotsText, result, 31);
            int withNumber = HashCombiner.combine(stationNumberText, withShots, 31);
            return clickListener.hashCode() + withNumber;
        }

        @Override
        public String toString() {
            return "StationItem(station=" + station
                    + ", numberOfShotsText=" + numberOfShotsText
                    + ", stationNumberText=" + stationNumberText
                    + ", clickListener=" + clickListener + ')';
        }
    }
}
