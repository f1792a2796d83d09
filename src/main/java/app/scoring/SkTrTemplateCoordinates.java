/*
 * Lays out a full score template sheet: one SheetCoordinates for the header areas plus a list of
 * RoundCoordinates. Each RoundCoordinates holds ScoreCoordinates with name, shot and total
 * rectangles and a shots-per-row count. All three types compare, hash and print by value. rect
 * scales a position and size to a Rect through the companion's createRect.
 */
package app.scoring;

import android.graphics.Rect;

import app.coroutines.CoroutineUtilsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SkTrTemplateCoordinates {
    public static final SkTrTemplateCompanion Companion = new SkTrTemplateCompanion(null);
    /**
     * List equality is positional, so the same rounds in another order make two templates unequal;
     * the list must be non-null for hashCode.
     */
    public final List<RoundCoordinates> rounds;
    public final SheetCoordinates sheet;

    public SkTrTemplateCoordinates(SheetCoordinates sheet, List<RoundCoordinates> rounds) {
        this.sheet = sheet;
        this.rounds = rounds;
    }

    /**
     * A static shortcut to the companion's createRect, so template builders can write rect(scale,
     * x, y, width, height) directly.
     */
    public static Rect rect(int scale, double x, double y, double width, double height) {
        return SkTrTemplateCompanion.createRect(scale, x, y, width, height);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SkTrTemplateCoordinates)) {
            return false;
        } else {
            SkTrTemplateCoordinates coordinates = (SkTrTemplateCoordinates) other;
            if (!Intrinsics.areEqual(this.sheet, coordinates.sheet)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.rounds, coordinates.rounds);
            }
        }
    }

    @Override
    public int hashCode() {
        // sheet and rounds are read directly, so both must be non-null; the hash is the sheet's
        // hash times 31 plus the rounds list's hash.
        int result = this.sheet.hashCode();
        return result * 31 + this.rounds.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SkTrTemplateCoordinates(sheet=");
        builder.append(this.sheet);
        builder.append(", rounds=");
        builder.append(this.rounds);
        builder.append(')');
        return builder.toString();
    }

    public static final class RoundCoordinates {
        /**
         * Equal only to another round whose score list holds equal coordinates in the same order.
         */
        public final List<ScoreCoordinates> scores;

        /**
         * Keeps the given list itself, so later changes to that list show up in equality and
         * hashing.
         */
        public RoundCoordinates(List<ScoreCoordinates> scores) {
            this.scores = scores;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof RoundCoordinates)) {
                return false;
            } else {
                RoundCoordinates coordinates = (RoundCoordinates) other;
                return Intrinsics.areEqual(this.scores, coordinates.scores);
            }
        }

        @Override
        public int hashCode() {
            return this.scores.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("RoundCoordinates(scores=");
            builder.append(this.scores);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class ScoreCoordinates {
        public final Rect nameRect;
        public final Rect shotRect;
        /**
         * Held, compared and hashed as a plain int; nothing in these classes checks its range.
         */
        public final int shotsPerRow;
        public final Rect totalRect;

        public ScoreCoordinates(Rect nameRect, Rect shotRect, int shotsPerRow, Rect totalRect) {
            this.nameRect = nameRect;
            this.shotRect = shotRect;
            this.shotsPerRow = shotsPerRow;
            this.totalRect = totalRect;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ScoreCoordinates)) {
                return false;
            } else {
                ScoreCoordinates coordinates = (ScoreCoordinates) other;
                if (!Intrinsics.areEqual(this.nameRect, coordinates.nameRect)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.shotRect, coordinates.shotRect)) {
                    return false;
                } else if (this.shotsPerRow != coordinates.shotsPerRow) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.totalRect, coordinates.totalRect);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = this.nameRect.hashCode();
            // Folds name, shot, shotsPerRow and total in order with multiplier 31; the int is
            // added as is, so a shotsPerRow of 5 adds 5 at its step.
            result = (result * 31 + this.shotRect.hashCode()) * 31 + this.shotsPerRow;
            return result * 31 + this.totalRect.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ScoreCoordinates(nameRect=");
            builder.append(this.nameRect);
            builder.append(", shotRect=");
            builder.append(this.shotRect);
            builder.append(", shotsPerRow=");
            builder.append(this.shotsPerRow);
            builder.append(", totalRect=");
            builder.append(this.totalRect);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class SkTrTemplateCompanion {
        public SkTrTemplateCompanion(DefaultConstructorMarker constructorMarker) {
        }

        // Scales a rectangle given by its position and size to pixel coordinates.
        public static final Rect createRect(int scale, double x, double y, double width, double height) {
            double factor = scale;
            // Uses the same formula as ScoreLayout's createRect; for scale 2, x 4, y 6, width 10
            // and height 3 it gives Rect(8, 12, 28, 18).
            return new Rect(CoroutineUtilsKt.roundToIntChecked(factor * x), CoroutineUtilsKt.roundToIntChecked(factor * y),
                    CoroutineUtilsKt.roundToIntChecked((x + width) * factor), CoroutineUtilsKt.roundToIntChecked((y + height) * factor));
        }
    }
}
