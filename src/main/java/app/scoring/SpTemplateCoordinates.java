package app.scoring;

import android.graphics.Rect;

import java.util.Objects;

/**
 * Layout of a sporting clays template: the rectangles of one player's block, and the rectangle
 * helper in template points scaled to pixels.
 */
public final class SpTemplateCoordinates {

    public static Rect rect(int scale, double x, double y, double width, double height) {
        return SkTrTemplateCoordinates.rect(scale, x, y, width, height);
    }

    /**
     * Location and date are null in the landscape style, whose blocks hold only a name. The first
     * shot and first station total rectangles are offset per shot and per station.
     */
    public static final class PlayerCoordinates {
        public final Rect nameRect;
        public final Rect locationRect;
        public final Rect dateRect;
        public final Rect firstShotRect;
        public final Rect stationTotalRect;

        public PlayerCoordinates(Rect nameRect, Rect locationRect, Rect dateRect, Rect firstShotRect, Rect stationTotalRect) {
            this.nameRect = nameRect;
            this.locationRect = locationRect;
            this.dateRect = dateRect;
            this.firstShotRect = firstShotRect;
            this.stationTotalRect = stationTotalRect;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PlayerCoordinates)) {
                return false;
            }
            PlayerCoordinates coordinates = (PlayerCoordinates) other;
            return Objects.equals(nameRect, coordinates.nameRect) && Objects.equals(locationRect, coordinates.locationRect)
                    && Objects.equals(dateRect, coordinates.dateRect) && Objects.equals(firstShotRect, coordinates.firstShotRect)
                    && Objects.equals(stationTotalRect, coordinates.stationTotalRect);
        }

        @Override
        public int hashCode() {
            return Objects.hash(nameRect, locationRect, dateRect, firstShotRect, stationTotalRect);
        }

        @Override
        public String toString() {
            return "PlayerCoordinates(nameRect=" + nameRect + ", locationRect=" + locationRect + ", dateRect=" + dateRect
                    + ", firstShotRect=" + firstShotRect + ", stationTotalRect=" + stationTotalRect + ')';
        }
    }
}
