/*
 * Defines the row types of a shots list: an abstract base with five final subclasses. The
 * subclasses cover per-shot statistics, target-direction percentages, skeet and trap station
 * summaries, and station headers. Each row builds a string key from its content once, in its
 * constructor, and returns it from getKey. equals and hashCode compare every field, so two rows
 * can share a key while still being unequal. Every subclass passes null to the base constructor
 * that takes a DefaultConstructorMarker, which simply delegates to the no-argument constructor.
 */
package app.shots;

import android.content.Context;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.data.model.target_direction.TargetDirection;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class ShotsListItem {
    /**
     * Returns the string built in the subclass constructor. Keys differ in shape by row type:
     * station plus "_" plus shot text, station plus "_target_directions", "station_" plus station,
     * or a fixed "skeet_stations" or "trap_stations".
     */
    public abstract String getKey();

    public ShotsListItem() {
    }

    public /* synthetic */ ShotsListItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * One row of hit and attempt counts for a station and shot label.
     */
    public static final class ShotItem extends ShotsListItem {

        public final Context context;

        public final String key;
        /**
         * Stored as passed in. It is not computed here from numberOfHits and numberOfAttempts.
         */
        public final double meanPercentage;
        public final int numberOfAttempts;
        public final int numberOfHits;

        public final Station station;

        public final String shotText;
        public final boolean isLastRow;
        public final boolean isSecondary;

        public ShotItem(final Context context, final Station station, final String shotText, final boolean isSecondary, final int numberOfHits, final int numberOfAttempts, final double meanPercentage, final boolean isLastRow) {
            super(null);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(station, "station");
            Intrinsics.checkNotNullParameter(shotText, "shotText");
            this.context = context;
            this.station = station;
            this.shotText = shotText;
            this.isSecondary = isSecondary;
            this.numberOfHits = numberOfHits;
            this.numberOfAttempts = numberOfAttempts;
            this.meanPercentage = meanPercentage;
            this.isLastRow = isLastRow;
            // A station raw value of 3 and shot text "High" give the key "3_High". Two items for
            // the same station and text share a key even when their counts differ.
            this.key = station.getRawValue() + "_" + shotText;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShotItem)) {
                return false;
            }
            ShotItem shotItem = (ShotItem) obj;
            // station is compared by reference. meanPercentage is compared as boxed Doubles, so
            // NaN equals NaN while 0.0 and -0.0 are unequal.
            return Intrinsics.areEqual(context, shotItem.context) && station == shotItem.station && Intrinsics.areEqual(shotText, shotItem.shotText) && isSecondary == shotItem.isSecondary && numberOfHits == shotItem.numberOfHits && numberOfAttempts == shotItem.numberOfAttempts && Intrinsics.areEqual(Double.valueOf(meanPercentage), Double.valueOf(shotItem.meanPercentage)) && isLastRow == shotItem.isLastRow;
        }

        public int hashCode() {
            // Folds the fields in declaration order with a factor of 31 each: context, station,
            // shotText, then the flags and counts below.
            int hashCode = (((station.hashCode() + (context.hashCode() * 31)) * 31) + shotText.hashCode()) * 31;
            int i2 = isSecondary ? 1 : 0;
            int hashWithCounts = (((hashCode + i2) * 31 + numberOfHits) * 31 + numberOfAttempts) * 31;
            // XORs the high and low 32 bits of the double, the same scheme as Double.hashCode.
            // This keeps the hash consistent with the Double-based equality in equals.
            long doubleToLongBits = Double.doubleToLongBits(meanPercentage);
            int i3 = isLastRow ? 1 : 0;
            return ((hashWithCounts + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + i3;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ShotItem(context=");
            sb.append(context);
            sb.append(", station=");
            sb.append(station);
            sb.append(", shotText=");
            sb.append(shotText);
            sb.append(", isSecondary=");
            sb.append(isSecondary);
            sb.append(", numberOfHits=");
            sb.append(numberOfHits);
            sb.append(", numberOfAttempts=");
            sb.append(numberOfAttempts);
            sb.append(", meanPercentage=");
            sb.append(meanPercentage);
            sb.append(", isLastRow=");
            sb.append(isLastRow);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * A row mapping each target direction to its mean percentage for one station. Unlike the other
     * rows, its constructor checks no arguments for null.
     */
    public static final class TargetDirectionsItem extends ShotsListItem {

        public final String key;
        public final Station station;

        public final Map<TargetDirection, Double> targetDirectionToMeanPercentage;

        public TargetDirectionsItem(final Station station, final Map<TargetDirection, Double> map) {
            super(null);
            this.station = station;
            this.targetDirectionToMeanPercentage = map;
            // Gives, for example, "3_target_directions" for station raw value 3. A null station
            // throws NullPointerException here.
            this.key = station.getRawValue() + "_target_directions";
        }

        @Override
        public String getKey() {
            return this.key;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TargetDirectionsItem)) {
                return false;
            }
            TargetDirectionsItem targetDirectionsItem = (TargetDirectionsItem) obj;
            // The maps are compared with Map equality, by entries, not by reference.
            return station == targetDirectionsItem.station && Intrinsics.areEqual(targetDirectionToMeanPercentage, targetDirectionsItem.targetDirectionToMeanPercentage);
        }

        public int hashCode() {
            // Calls hashCode on the map directly. A null map therefore fails here, even though
            // equals tolerates it.
            return targetDirectionToMeanPercentage.hashCode() + (station.hashCode() * 31);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("TargetDirectionsItem(station=");
            sb.append(station);
            sb.append(", targetDirectionToMeanPercentage=");
            sb.append(targetDirectionToMeanPercentage);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * A summary row of per-station mean percentages for one discipline.
     */
    public static final class SkeetStationsItem extends ShotsListItem {

        public final Context context;

        public final Discipline discipline;

        public final Map<Station, Double> stationToMeanPercentage;

        public final String key;

        public SkeetStationsItem(final Context context, final Discipline discipline, final Map<Station, Double> map) {
            super(null);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(discipline, "discipline");
            Intrinsics.checkNotNullParameter(map, "stationToMeanPercentage");
            this.context = context;
            this.discipline = discipline;
            this.stationToMeanPercentage = map;
            // The key is a constant, so every SkeetStationsItem reports the same key whatever its
            // discipline or map.
            this.key = "skeet_stations";
        }

        @Override
        public String getKey() {
            return this.key;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SkeetStationsItem)) {
                return false;
            }
            SkeetStationsItem skeetStationsItem = (SkeetStationsItem) obj;
            // Context is compared with equals, and discipline by reference.
            return Intrinsics.areEqual(context, skeetStationsItem.context) && discipline == skeetStationsItem.discipline && Intrinsics.areEqual(stationToMeanPercentage, skeetStationsItem.stationToMeanPercentage);
        }

        public int hashCode() {
            // Combines the fields as (context * 31 + discipline) * 31 + map hash.
            return stationToMeanPercentage.hashCode() + ((discipline.hashCode() + (context.hashCode() * 31)) * 31);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SkeetStationsItem(context=");
            sb.append(context);
            sb.append(", discipline=");
            sb.append(discipline);
            sb.append(", stationToMeanPercentage=");
            sb.append(stationToMeanPercentage);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Has the same fields and rules as SkeetStationsItem. Because equals checks for its own class,
     * a trap row never equals a skeet row with identical fields.
     */
    public static final class TrapStationsItem extends ShotsListItem {

        public final Context context;

        public final Discipline discipline;

        public final Map<Station, Double> stationToMeanPercentage;

        public final String key;

        public TrapStationsItem(final Context context, final Discipline discipline, final Map<Station, Double> map) {
            super(null);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(discipline, "discipline");
            Intrinsics.checkNotNullParameter(map, "stationToMeanPercentage");
            this.context = context;
            this.discipline = discipline;
            this.stationToMeanPercentage = map;
            // The fixed key "trap_stations" keeps this row's key distinct from the skeet summary's
            // key.
            this.key = "trap_stations";
        }

        @Override
        public String getKey() {
            return this.key;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TrapStationsItem)) {
                return false;
            }
            TrapStationsItem trapStationsItem = (TrapStationsItem) obj;
            return Intrinsics.areEqual(context, trapStationsItem.context) && discipline == trapStationsItem.discipline && Intrinsics.areEqual(stationToMeanPercentage, trapStationsItem.stationToMeanPercentage);
        }

        public int hashCode() {
            return stationToMeanPercentage.hashCode() + ((discipline.hashCode() + (context.hashCode() * 31)) * 31);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("TrapStationsItem(context=");
            sb.append(context);
            sb.append(", discipline=");
            sb.append(discipline);
            sb.append(", stationToMeanPercentage=");
            sb.append(stationToMeanPercentage);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * A section header for one station. The flag records whether that section includes target
     * directions.
     */
    public static final class StationHeaderItem extends ShotsListItem {

        public final Context context;

        public final Discipline discipline;

        public final Station station;
        public final boolean isSectionWithTargetDirections;

        public final String key;

        public StationHeaderItem(final Context context, final Discipline discipline, final Station station, final boolean isSectionWithTargetDirections) {
            super(null);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(discipline, "discipline");
            Intrinsics.checkNotNullParameter(station, "station");
            this.context = context;
            this.discipline = discipline;
            this.station = station;
            this.isSectionWithTargetDirections = isSectionWithTargetDirections;
            // Gives, for example, "station_3". The "station_" prefix keeps this key apart from the
            // station-prefixed keys of ShotItem and TargetDirectionsItem.
            this.key = Intrinsics.stringPlus("station_", station.getRawValue());
        }

        @Override
        public String getKey() {
            return this.key;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StationHeaderItem)) {
                return false;
            }
            StationHeaderItem stationHeaderItem = (StationHeaderItem) obj;
            // The flag takes part in equality, so the same station's header with and without
            // target directions counts as two different rows under one key.
            return Intrinsics.areEqual(context, stationHeaderItem.context) && discipline == stationHeaderItem.discipline && station == stationHeaderItem.station && isSectionWithTargetDirections == stationHeaderItem.isSectionWithTargetDirections;
        }

        public int hashCode() {
            // Combines context, discipline and station with factor 31. The flag is then added as 0
            // or 1.
            int hashCode = (station.hashCode() + ((discipline.hashCode() + (context.hashCode() * 31)) * 31)) * 31;
            int i2 = isSectionWithTargetDirections ? 1 : 0;
            return hashCode + i2;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("StationHeaderItem(context=");
            sb.append(context);
            sb.append(", discipline=");
            sb.append(discipline);
            sb.append(", station=");
            sb.append(station);
            sb.append(", isSectionWithTargetDirections=");
            sb.append(isSectionWithTargetDirections);
            sb.append(')');
            return sb.toString();
        }
    }
}
