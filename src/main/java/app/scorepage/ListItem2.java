/*
 * Models the two kinds of rows in a score list: a header for a station and a row for one shot.
 * Each row exposes a string id through getStableId, built once in the constructor from the
 * station's raw value or from the shot index, while equals and hashCode compare the row's content.
 * A caller can match rows by id and use equals to detect changed content.
 */
package app.scorepage;

import android.content.Context;

import app.billing.ActionCallback;

import com.pellavan.android.data.model.shot_result.ShotResult;
import com.pellavan.android.data.model.station.Station;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract sealed class ListItem2 permits ListItem2.HeaderItem, ListItem2.ShotItem {

    /**
     * Ignores its argument; both subclasses pass null to reach this constructor.
     */
    public ListItem2(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public ListItem2() {
    }

    public abstract String getStableId();

    public static final class HeaderItem extends ListItem2 {
        public final Station station;
        public final int totalOnStation;
        public final String stationKey;

        public HeaderItem(Station station, int i) {
            super(null);
            this.station = station;
            this.totalOnStation = i;
            // Built from the raw value, so the id stays the same when only totalOnStation changes;
            // station must be non-null here.
            this.stationKey = "station_" + station.getRawValue();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HeaderItem)) {
                return false;
            }
            HeaderItem headerItem = (HeaderItem) obj;
            // Station is compared by reference, and stationKey is left out because it is derived
            // from station.
            return this.station == headerItem.station && this.totalOnStation == headerItem.totalOnStation;
        }

        public int hashCode() {
            // With a station hash of 10 and a total of 3, this gives 10 * 31 + 3 = 313.
            return (this.station.hashCode() * 31) + this.totalOnStation;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("HeaderItem(station=");
            sb.append(this.station);
            sb.append(", totalOnStation=");
            sb.append(this.totalOnStation);
            sb.append(')');
            return sb.toString();
        }

        public String getStableId() {
            return this.stationKey;
        }
    }

    public static final class ShotItem extends ListItem2 {
        public final Context context;
        public final int index;
        public final boolean isFirstInPair;
        public final boolean isWithCursor;
        public final ActionCallback clickListener;
        public final ShotResult shotResult;
        public final String stableKey;

        /**
         * Note the argument order: z sets isWithCursor and z2 sets isFirstInPair, the reverse of
         * the field declarations.
         */
        public ShotItem(Context context, int i, ShotResult shotResult, boolean z, boolean z2, ActionCallback actionCallback) {
            super(null);
            this.context = context;
            this.index = i;
            this.shotResult = shotResult;
            this.isWithCursor = z;
            this.isFirstInPair = z2;
            this.clickListener = actionCallback;
            // The key depends only on the index, so two items at index 4 both get "shot_4" even
            // when their other fields differ.
            this.stableKey = "shot_" + i;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShotItem)) {
                return false;
            }
            ShotItem shotItem = (ShotItem) obj;
            // shotResult is compared by reference; context and clickListener go through
            // Objects.equals, which accepts null.
            return Objects.equals(this.context, shotItem.context) && this.index == shotItem.index && this.shotResult == shotItem.shotResult && this.isWithCursor == shotItem.isWithCursor && this.isFirstInPair == shotItem.isFirstInPair && Objects.equals(this.clickListener, shotItem.clickListener);
        }

        public int hashCode() {
            // This calls hashCode on context, shotResult and clickListener directly, so any of
            // them being null throws NullPointerException. Each boolean adds 1 or 0 between the
            // multiplications by 31.
            int index2 = ((this.context.hashCode() * 31) + this.index) * 31;
            int result = (index2 + this.shotResult.hashCode()) * 31;
            int withCursor = this.isWithCursor ? 1 : 0;
            int i2 = (result + withCursor) * 31;
            int firstInPair = this.isFirstInPair ? 1 : 0;
            return ((i2 + firstInPair) * 31) + this.clickListener.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ShotItem(context=");
            sb.append(this.context);
            sb.append(", index=");
            sb.append(this.index);
            sb.append(", shotResult=");
            sb.append(this.shotResult);
            sb.append(", isWithCursor=");
            sb.append(this.isWithCursor);
            sb.append(", isFirstInPair=");
            sb.append(this.isFirstInPair);
            sb.append(", clickListener=");
            sb.append(this.clickListener);
            sb.append(')');
            return sb.toString();
        }

        public String getStableId() {
            return this.stableKey;
        }
    }
}
