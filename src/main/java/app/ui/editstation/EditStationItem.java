/*
 * Models the rows of an edit-station list as a sealed type with two kinds. A header row holds a
 * context, the station list, the selected station, a text for the number of shots and a click
 * listener; a shots row holds a pair-type text and a position. getLabel gives each row a string
 * key, "0" for a header and "shots_" plus the position for a shots row. Both kinds have
 * value-style equals, hashCode and toString over their fields, leaving out the label, which is
 * derived from them.
 */
package app.ui.editstation;

import android.content.Context;

import com.pellavan.android.data.model.course.HashCombiner;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.ui.home.round.sporting_clays.edit_station.EditStationRowType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.viewmodel.AuthActionClickListener;

public abstract sealed class EditStationItem permits EditStationItem.HeaderItem, EditStationItem.ShotsItem {

    /**
     * The marker is ignored; both subclasses pass null to reach this constructor.
     */
    public EditStationItem(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {}

    public EditStationItem() {}

    /**
     * The key a row is known by: "0" for every header, "shots_<position>" for a shots row.
     */
    public abstract String getLabel();

    public static final class HeaderItem extends EditStationItem {
        public final Context context;
        public final String label;
        public final String numberOfShotsText;
        public final Station selectedStation;
        public final List<Station> stations;
        public final AuthActionClickListener stationClickListener;

        public HeaderItem(Context context, List<? extends Station> stations, Station selectedStation, String numberOfShotsText, AuthActionClickListener stationClickListener) {
            super(null);
            // Only context and the click listener are checked here; the other arguments are stored
            // as given.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(stationClickListener, "stationClickListener");
            this.context = context;
            // The cast only changes the static type; the same list object is stored, not a copy.
            this.stations = (List<Station>) stations;
            this.selectedStation = selectedStation;
            this.numberOfShotsText = numberOfShotsText;
            this.stationClickListener = stationClickListener;
            EditStationRowType editStationRowType = EditStationRowType.HEADER;
            // The header key is the string "0", the same for any header.
            this.label = String.valueOf(0);
        }

        @Override
        public String getLabel() {
            return this.label;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HeaderItem)) {
                return false;
            }
            HeaderItem headerItem = (HeaderItem) obj;
            if (!Intrinsics.areEqual(this.context, headerItem.context)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stations, headerItem.stations)) {
                return false;
            }
            // The selected station is compared by reference, while the other fields use areEqual,
            // a null-safe equals.
            if (this.selectedStation != headerItem.selectedStation) {
                return false;
            }
            if (!Intrinsics.areEqual(this.numberOfShotsText, headerItem.numberOfShotsText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.stationClickListener, headerItem.stationClickListener)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds context, stations, selected station and shots text in that order, each step
            // multiplying by 31, then adds the listener's hash.
            return this.stationClickListener.hashCode() + HashCombiner.combine(this.numberOfShotsText, (this.selectedStation.hashCode() + HashCombiner.combineHash(this.stations, this.context.hashCode() * 31, 31)) * 31, 31);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("HeaderItem(context=");
            builder.append(this.context);
            builder.append(", stations=");
            builder.append(this.stations);
            builder.append(", selectedStation=");
            builder.append(this.selectedStation);
            builder.append(", numberOfShotsText=");
            builder.append(this.numberOfShotsText);
            builder.append(", stationClickListener=");
            builder.append(this.stationClickListener);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class ShotsItem extends EditStationItem {
        public final String label;
        public final String pairTypeText;
        public final int position;

        public ShotsItem(String pairTypeText, int position) {
            super(null);
            this.pairTypeText = pairTypeText;
            this.position = position;
            // For example, position 3 gives the label "shots_3".
            this.label = Intrinsics.stringPlus("shots_", Integer.valueOf(position));
        }

        @Override
        public String getLabel() {
            return this.label;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShotsItem)) {
                return false;
            }
            ShotsItem shotsItem = (ShotsItem) obj;
            if (!Intrinsics.areEqual(this.pairTypeText, shotsItem.pairTypeText)) {
                return false;
            }
            if (this.position != shotsItem.position) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, a pair-type hash h and position 2 give 31 * h + 2.
            return (this.pairTypeText.hashCode() * 31) + this.position;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ShotsItem(pairTypeText=");
            builder.append(this.pairTypeText);
            builder.append(", position=");
            builder.append(this.position);
            builder.append(')');
            return builder.toString();
        }
    }
}
