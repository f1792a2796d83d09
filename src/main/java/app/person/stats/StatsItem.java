/*
 * Defines the row models for a person's statistics list: an abstract base that only requires a
 * string key, and five final subclasses — a spacer plus totals, graph, trap-station and
 * skeet-station rows. Each data row is immutable, null-checks its reference arguments in the
 * constructor, and builds its key once from a fixed prefix and the discipline's raw value. equals
 * and hashCode compare every field except the key, so two rows with the same key can still differ
 * by content. Graph and station rows also carry an unlock flag and a DisciplineController.
 */
package app.person.stats;

import android.content.Context;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.station.Station;

import kotlin.jvm.internal.Intrinsics;

import app.discipline.DisciplineController;

import java.util.List;
import java.util.Map;

public abstract class StatsItem {

    public StatsItem() {}

    /**
     * Must identify a row by kind and discipline; the subclasses return a precomputed string
     * instead of building it on each call.
     */
    public abstract String getKey();

    public static final class SpacerItem extends StatsItem {
        /**
         * A shared instance is offered, but the public constructor still allows others.
         */
        public final static SpacerItem instance = new SpacerItem();

        public SpacerItem() {
            super();
        }

        @Override
        public String getKey() {
            return "spacer";
        }
    }

    public static final class TotalsItem extends StatsItem {
        public final Context context;
        public final Discipline discipline;
        /**
         * Compared as boxed doubles in equals, so NaN equals NaN while 0.0 and -0.0 count as
         * different.
         */
        public final double meanPercentage;
        public final double meanTotal;
        public final String key;

        public TotalsItem(Context context, Discipline discipline, double meanPercentage, double meanTotal) {
            super();

            // The doubles are primitives and need no null check.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(discipline, "discipline");

            this.context = context;
            this.discipline = discipline;
            this.meanPercentage = meanPercentage;
            this.meanTotal = meanTotal;
            // The prefix keeps this key distinct from the graph and station keys for the same
            // discipline; a raw value "x" gives "totals_x".
            this.key = "totals_" + discipline.getRawValue();
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof TotalsItem)) {
                return false;
            }

            TotalsItem otherItem = (TotalsItem) other;

            // The Context takes part in equality, so items built from different Context objects
            // are unequal even with identical numbers.
            if (!Intrinsics.areEqual(context, otherItem.context)) {
                return false;
            }

            // Discipline is compared by reference, so two distinct Discipline objects that are
            // otherwise equal make the items unequal.
            if (discipline != otherItem.discipline) {
                return false;
            }

            // Boxing turns this into Double.equals, which is what the doubleToLongBits hashing in
            // hashCode matches.
            if (!Intrinsics.areEqual((Object) meanPercentage, (Object) otherItem.meanPercentage)) {
                return false;
            }

            if (!Intrinsics.areEqual((Object) meanTotal, (Object) otherItem.meanTotal)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Fields are folded in the same order equals checks them, multiplying by 31 at each
            // step.
            int hash = context.hashCode();
            hash = 31 * hash + discipline.hashCode();
            long tmp = Double.doubleToLongBits(meanPercentage);
            // Folds the 64 bits into 32 by XOR of high and low halves; -0.0 gives
            // Integer.MIN_VALUE while 0.0 gives 0, consistent with equals treating them as
            // different.
            hash = 31 * hash + (int) (tmp ^ (tmp >>> 32));
            tmp = Double.doubleToLongBits(meanTotal);
            hash = 31 * hash + (int) (tmp ^ (tmp >>> 32));
            return hash;
        }

        @Override
        public String toString() {
            // The key is left out because it follows from the discipline.
            return "TotalsItem(" +
                    "context=" + context +
                    ", discipline=" + discipline +
                    ", meanPercentage=" + meanPercentage +
                    ", meanTotal=" + meanTotal +
                    ')';
        }
    }

    public static final class GraphItem extends StatsItem {
        public final Context context;
        public final Discipline discipline;
        /**
         * List equality is order-sensitive, so the same values in another order make a different
         * item.
         */
        public final List<Double> yValues;
        public final boolean isMiddle;
        public final boolean isUnlocked;
        public final DisciplineController personStatsClickListener;
        public final String key;

        /**
         * Every reference argument is null-checked here, so hashCode can call hashCode on each
         * field without guarding.
         */
        public GraphItem(Context context, Discipline discipline, List<Double> yValues, boolean isMiddle, boolean isUnlocked, DisciplineController personStatsClickListener) {
            super();

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(discipline, "discipline");
            Intrinsics.checkNotNullParameter(yValues, "yValues");
            Intrinsics.checkNotNullParameter(personStatsClickListener, "personStatsClickListener");

            this.context = context;
            this.discipline = discipline;
            this.yValues = yValues;
            this.isMiddle = isMiddle;
            this.isUnlocked = isUnlocked;
            this.personStatsClickListener = personStatsClickListener;
            // A raw value "x" gives "graph_x".
            this.key = "graph_" + discipline.getRawValue();
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof GraphItem)) {
                return false;
            }

            GraphItem otherItem = (GraphItem) other;

            // Every field but the key takes part in equality, in declaration order.
            if (!Intrinsics.areEqual(context, otherItem.context)) {
                return false;
            }

            if (discipline != otherItem.discipline) {
                return false;
            }

            // Compares element by element through List.equals.
            if (!Intrinsics.areEqual(yValues, otherItem.yValues)) {
                return false;
            }

            if (isMiddle != otherItem.isMiddle) {
                return false;
            }

            if (isUnlocked != otherItem.isUnlocked) {
                return false;
            }

            // The controller is compared with its own equals, which falls back to identity unless
            // DisciplineController overrides it.
            if (!Intrinsics.areEqual(personStatsClickListener, otherItem.personStatsClickListener)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int hash = context.hashCode();
            hash = 31 * hash + discipline.hashCode();
            // List.hashCode depends on element order, matching the order-sensitive equality above.
            hash = 31 * hash + yValues.hashCode();
            // Booleans contribute 1 or 0 to the hash.
            hash = 31 * hash + (isMiddle ? 1 : 0);
            hash = 31 * hash + (isUnlocked ? 1 : 0);
            hash = 31 * hash + personStatsClickListener.hashCode();
            return hash;
        }

        @Override
        public String toString() {
            return "GraphItem(" +
                    "context=" + context +
                    ", discipline=" + discipline +
                    ", yValues=" + yValues +
                    ", isMiddle=" + isMiddle +
                    ", isUnlocked=" + isUnlocked +
                    ", personStatsClickListener=" + personStatsClickListener +
                    ')';
        }
    }

    public static final class TrapStationsItem extends StatsItem {
        public final Context context;
        public final Discipline discipline;
        /**
         * Map equality ignores entry order, so two maps with the same station-to-value pairs
         * compare equal whatever their iteration order.
         */
        public final Map<Station, Double> stationToMeanPercentage;
        public final boolean isUnlocked;
        public final DisciplineController personStatsClickListener;
        public final String key;

        public TrapStationsItem(Context context, Discipline discipline, Map<Station, Double> stationToMeanPercentage, boolean isUnlocked, DisciplineController personStatsClickListener) {
            super();

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(discipline, "discipline");
            Intrinsics.checkNotNullParameter(stationToMeanPercentage, "stationToMeanPercentage");
            Intrinsics.checkNotNullParameter(personStatsClickListener, "personStatsClickListener");

            this.context = context;
            this.discipline = discipline;
            this.stationToMeanPercentage = stationToMeanPercentage;
            this.isUnlocked = isUnlocked;
            this.personStatsClickListener = personStatsClickListener;
            // A raw value "x" gives "trap_stations_x", unlike the "skeet_stations_" prefix of the
            // otherwise identical class below.
            this.key = "trap_stations_" + discipline.getRawValue();
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            // A SkeetStationsItem with the same fields is never equal to this, since the
            // instanceof test fails.
            if (!(other instanceof TrapStationsItem)) {
                return false;
            }

            TrapStationsItem otherItem = (TrapStationsItem) other;

            if (!Intrinsics.areEqual(context, otherItem.context)) {
                return false;
            }

            if (discipline != otherItem.discipline) {
                return false;
            }

            // Delegates to Map.equals, which compares keys through the Station type's own equals.
            if (!Intrinsics.areEqual(stationToMeanPercentage, otherItem.stationToMeanPercentage)) {
                return false;
            }

            if (isUnlocked != otherItem.isUnlocked) {
                return false;
            }

            if (!Intrinsics.areEqual(personStatsClickListener, otherItem.personStatsClickListener)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int hash = context.hashCode();
            hash = 31 * hash + discipline.hashCode();
            // Map.hashCode sums the entry hashes, so it does not depend on iteration order, which
            // keeps it consistent with equals.
            hash = 31 * hash + stationToMeanPercentage.hashCode();
            hash = 31 * hash + (isUnlocked ? 1 : 0);
            hash = 31 * hash + personStatsClickListener.hashCode();
            return hash;
        }

        @Override
        public String toString() {
            return "TrapStationsItem(" +
                    "context=" + context +
                    ", discipline=" + discipline +
                    ", stationToMeanPercentage=" + stationToMeanPercentage +
                    ", isUnlocked=" + isUnlocked +
                    ", personStatsClickListener=" + personStatsClickListener +
                    ')';
        }
    }

    /**
     * Same fields and rules as TrapStationsItem; only the key prefix, the class test in equals and
     * the toString label differ.
     */
    public static final class SkeetStationsItem extends StatsItem {
        public final Context context;
        public final Discipline discipline;
        public final Map<Station, Double> stationToMeanPercentage;
        public final boolean isUnlocked;
        public final DisciplineController personStatsClickListener;
        public final String key;

        public SkeetStationsItem(Context context, Discipline discipline, Map<Station, Double> stationToMeanPercentage, boolean isUnlocked, DisciplineController personStatsClickListener) {
            super();

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(discipline, "discipline");
            Intrinsics.checkNotNullParameter(stationToMeanPercentage, "stationToMeanPercentage");
            Intrinsics.checkNotNullParameter(personStatsClickListener, "personStatsClickListener");

            this.context = context;
            this.discipline = discipline;
            this.stationToMeanPercentage = stationToMeanPercentage;
            this.isUnlocked = isUnlocked;
            this.personStatsClickListener = personStatsClickListener;
            // A raw value "x" gives "skeet_stations_x".
            this.key = "skeet_stations_" + discipline.getRawValue();
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof SkeetStationsItem)) {
                return false;
            }

            SkeetStationsItem otherItem = (SkeetStationsItem) other;

            if (!Intrinsics.areEqual(context, otherItem.context)) {
                return false;
            }

            if (discipline != otherItem.discipline) {
                return false;
            }

            // As in the trap-station row, the map is compared by content, not by identity.
            if (!Intrinsics.areEqual(stationToMeanPercentage, otherItem.stationToMeanPercentage)) {
                return false;
            }

            if (isUnlocked != otherItem.isUnlocked) {
                return false;
            }

            if (!Intrinsics.areEqual(personStatsClickListener, otherItem.personStatsClickListener)) {
                return false;
            }

            return true;
        }

        /**
         * Uses the same folding order as equals, so equal items always produce equal hashes.
         */
        @Override
        public int hashCode() {
            int hash = context.hashCode();
            hash = 31 * hash + discipline.hashCode();
            hash = 31 * hash + stationToMeanPercentage.hashCode();
            hash = 31 * hash + (isUnlocked ? 1 : 0);
            hash = 31 * hash + personStatsClickListener.hashCode();
            return hash;
        }

        @Override
        public String toString() {
            return "SkeetStationsItem(" +
                    "context=" + context +
                    ", discipline=" + discipline +
                    ", stationToMeanPercentage=" + stationToMeanPercentage +
                    ", isUnlocked=" + isUnlocked +
                    ", personStatsClickListener=" + personStatsClickListener +
                    ')';
        }
    }
}
