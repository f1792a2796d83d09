/*
 * Describes where one score row's name, location, date, shots and total are drawn, as rectangles
 * compared by value. It also offers createRect, which turns a scaled position and size into a
 * Rect.
 */
package app.scoring;

import android.graphics.Rect;

import app.coroutines.CoroutineUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreLayout {
    public static final ScoreLayoutCompanion Companion = new ScoreLayoutCompanion(null);

    /**
     * Value type for one row. Location and date may be null, while hashCode reads name, shot and
     * total directly and so needs them non-null.
     */
    public static final class ScoreRowCoordinates {
        public final Rect nameRect;
        public final Rect locationRect;
        public final Rect dateRect;
        public final Rect shotRect;
        public final Rect totalRect;

        public ScoreRowCoordinates(Rect nameRect, Rect locationRect, Rect dateRect, Rect shotRect, Rect totalRect) {
            this.nameRect = nameRect;
            this.locationRect = locationRect;
            this.dateRect = dateRect;
            this.shotRect = shotRect;
            this.totalRect = totalRect;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ScoreRowCoordinates)) {
                return false;
            } else {
                ScoreRowCoordinates coordinates = (ScoreRowCoordinates) other;
                // Intrinsics.areEqual is null-safe equals, so two rows with null locations match,
                // while a null and a set rectangle do not.
                if (!Intrinsics.areEqual(this.nameRect, coordinates.nameRect)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.locationRect, coordinates.locationRect)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.dateRect, coordinates.dateRect)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.shotRect, coordinates.shotRect)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.totalRect, coordinates.totalRect);
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the five parts in field order with multiplier 31, using 0 for a null
            // location or date, so equal rows hash alike.
            int result = this.nameRect.hashCode() * 31;
            Rect location = this.locationRect;
            result = (result + (location == null ? 0 : location.hashCode())) * 31;
            Rect date = this.dateRect;
            result = (result + (date != null ? date.hashCode() : 0)) * 31;
            result = (this.shotRect.hashCode() + result) * 31;
            return this.totalRect.hashCode() + result;
        }

        @Override
        public String toString() {
            return "ScoreCoordinates(nameRect=" + this.nameRect + ", locationRect=" + this.locationRect + ", dateRect=" + this.dateRect + ", shotRect=" + this.shotRect + ", totalRect=" + this.totalRect + ')';
        }
    }

    public static final class ScoreLayoutCompanion {
        public ScoreLayoutCompanion(DefaultConstructorMarker constructorMarker) {
        }

        // Scales a rectangle given by its position and size to pixel coordinates.
        public static final Rect createRect(int scale, double x, double y, double width, double height) {
            double factor = scale;
            // Each edge is scaled separately, and the right and bottom come from x plus width and
            // y plus height; for scale 3, x 10, y 5, width 20 and height 4 the result is Rect(30,
            // 15, 90, 27).
            return new Rect(CoroutineUtilsKt.roundToIntChecked(factor * x), CoroutineUtilsKt.roundToIntChecked(factor * y),
                    CoroutineUtilsKt.roundToIntChecked((x + width) * factor), CoroutineUtilsKt.roundToIntChecked((y + height) * factor));
        }
    }
}
