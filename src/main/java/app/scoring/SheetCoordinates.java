/*
 * Value type for where a sheet's date, title and location are drawn; each rectangle may be null,
 * and equality and hashing compare all three by value.
 */
package app.scoring;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

public final class SheetCoordinates {
    public final Rect dateRect;
    public final Rect titleRect;
    public final Rect locationRect;

    /**
     * Keeps the given Rect objects themselves, so changing one afterwards changes this value's
     * equality and hash.
     */
    public SheetCoordinates(Rect dateRect, Rect titleRect, Rect locationRect) {
        this.dateRect = dateRect;
        this.titleRect = titleRect;
        this.locationRect = locationRect;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SheetCoordinates)) {
            return false;
        } else {
            SheetCoordinates coordinates = (SheetCoordinates) other;
            // Null-safe comparisons run in date, title, location order, and the first mismatch
            // returns false.
            if (!Intrinsics.areEqual(dateRect, coordinates.dateRect)) {
                return false;
            } else if (!Intrinsics.areEqual(titleRect, coordinates.titleRect)) {
                return false;
            } else {
                return Intrinsics.areEqual(locationRect, coordinates.locationRect);
            }
        }
    }

    @Override
    public int hashCode() {
        Rect date = dateRect;
        // The hash starts from the date, 0 when null, then folds in title and location with
        // multiplier 31, so a sheet with all three null hashes to 0.
        int result = (date == null ? 0 : date.hashCode()) * 31;
        Rect title = this.titleRect;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        Rect location = this.locationRect;
        return result + (location != null ? location.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SheetCoordinates(dateRect=");
        sb.append(dateRect);
        sb.append(", titleRect=");
        sb.append(titleRect);
        sb.append(", locationRect=");
        sb.append(locationRect);
        sb.append(')');
        return sb.toString();
    }
}
