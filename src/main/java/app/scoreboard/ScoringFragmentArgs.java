/*
 * Holds the four navigation arguments of the scoring screen and rebuilds them from a Bundle.
 * fromBundle checks the keys in a fixed order and fails on the first missing one, so every
 * instance built that way saw all four keys. Any value can still be null if it was stored as null.
 * equals, hashCode and toString cover all four fields in the same order, which gives argument sets
 * value semantics.
 */
package app.scoreboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.cursor.Cursor;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.sheet.Sheet;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScoringFragmentArgs implements NavArgs {
    public final Event event;
    public final Sheet sheet;
    public final Round round;
    public final Cursor cursor;
    /**
     * Holds no state; fromBundle null-checks it before reading.
     */
    public static final ArgsCompanion Companion = new ArgsCompanion((DefaultConstructorMarker) null);

    public ScoringFragmentArgs(Event event, Sheet sheet, Round round, Cursor cursor) {
        this.event = event;
        this.sheet = sheet;
        this.round = round;
        this.cursor = cursor;
    }


    /**
     * Builds the arguments from a Bundle and throws, rather than using a default, when any key is
     * absent.
     */
    public static final ScoringFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable
        // classes; without it, reading them can fail because the classes cannot be found.
        bundle.setClassLoader(ScoringFragmentArgs.class.getClassLoader());

        Event event;
        Sheet sheet;
        Round round;
        Cursor cursor;
        if (bundle.containsKey("event")) {
            // The type check runs only when the key exists, so a missing key reports
            // IllegalArgumentException rather than this type error.
            if (!Parcelable.class.isAssignableFrom(Event.class) && !Serializable.class.isAssignableFrom(Event.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Event.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            // A key that is present with a null value passes through as a null event.
            event = (Event) bundle.get("event");
        } else {
            // Keys are checked in the order event, sheet, round, cursor, so a bundle that lacks
            // both sheet and cursor reports sheet.
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }


        if (bundle.containsKey("sheet")) {
            if (!Parcelable.class.isAssignableFrom(Sheet.class) && !Serializable.class.isAssignableFrom(Sheet.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Sheet.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            sheet = (Sheet) bundle.get("sheet");
        } else {
            throw new IllegalArgumentException("Required argument \"sheet\" is missing and does not have an android:defaultValue");
        }


        if (bundle.containsKey("round")) {
            if (!Parcelable.class.isAssignableFrom(Round.class) && !Serializable.class.isAssignableFrom(Round.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Round.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            round = (Round) bundle.get("round");
        } else {
            throw new IllegalArgumentException("Required argument \"round\" is missing and does not have an android:defaultValue");
        }


        if (bundle.containsKey("cursor")) {
            if (!Parcelable.class.isAssignableFrom(Cursor.class) && !Serializable.class.isAssignableFrom(Cursor.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Cursor.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            cursor = (Cursor) bundle.get("cursor");
        } else {
            throw new IllegalArgumentException("Required argument \"cursor\" is missing and does not have an android:defaultValue");
        }


        return new ScoringFragmentArgs(event, sheet, round, cursor);
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuit first, then a null-safe comparison field by field that stops at
        // the first differing field.
        if (this == o) {
            return true;
        } else if (!(o instanceof ScoringFragmentArgs)) {
            return false;
        } else {
            ScoringFragmentArgs other = (ScoringFragmentArgs) o;
            if (!Intrinsics.areEqual(this.event, other.event)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sheet, other.sheet)) {
                return false;
            } else if (!Intrinsics.areEqual(this.round, other.round)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.cursor, other.cursor);
            }
        }
    }

    @Override
    public int hashCode() {
        Event event = this.event;
        // Folds the fields with the multiplier 31 and counts null as 0: an event hash of 1 with
        // all other fields null gives ((1*31)*31)*31 = 29791.
        int result = (event == null ? 0 : event.hashCode()) * 31;
        Sheet sheet = this.sheet;
        result = (result + (sheet == null ? 0 : sheet.hashCode())) * 31;
        Round round = this.round;
        result = (result + (round == null ? 0 : round.hashCode())) * 31;
        Cursor cursor = this.cursor;
        return result + (cursor != null ? cursor.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces text such as ScoringFragmentArgs(event=..., sheet=..., round=..., cursor=...),
        // printing null for absent values.
        sb.append("ScoringFragmentArgs(event=");
        sb.append(this.event);
        sb.append(", sheet=");
        sb.append(this.sheet);
        sb.append(", round=");
        sb.append(this.round);
        sb.append(", cursor=");
        sb.append(this.cursor);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stateless; the constructor ignores its marker argument, so null is an accepted value.
     */
    public static final class ArgsCompanion {
        public ArgsCompanion(DefaultConstructorMarker marker) {
        }
    }
}
