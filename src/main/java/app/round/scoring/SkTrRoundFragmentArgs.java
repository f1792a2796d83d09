/*
 * Holds the three navigation arguments of SkTrRoundFragment (a Round, a Sheet and an Event) and
 * rebuilds them from a Bundle. fromBundle reads each key in turn and throws on the first one that
 * is absent, null or of a type a Bundle cannot carry. equals, hashCode and toString cover all
 * three fields.
 */
package app.round.scoring;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.sheet.Sheet;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SkTrRoundFragmentArgs implements NavArgs {
    /**
     * Shared companion instance; it has no members of its own.
     */
    public static final Companion Companion = new Companion(null);
    public final Round round;
    public final Sheet sheet;
    public final Event event;

    public SkTrRoundFragmentArgs(Round round, Sheet sheet, Event event) {
        this.round = round;
        this.sheet = sheet;
        this.event = event;
    }

    /**
     * Keys are checked in the order round, sheet, event. A missing key or a null value throws
     * IllegalArgumentException. A model class that is neither Parcelable nor Serializable throws
     * UnsupportedOperationException.
     */
    public static final SkTrRoundFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The Bundle needs this class loader to unparcel the app's own model classes; without it,
        // reading a Parcelable value can fail with a class-not-found error.
        bundle.setClassLoader(SkTrRoundFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("round")) {
            throw new IllegalArgumentException("Required argument \"round\" is missing and does not have an android:defaultValue");
        }
        // This guard tests the declared class, not the stored value, so it passes on every call or
        // fails on every call.
        if (!Parcelable.class.isAssignableFrom(Round.class) && !Serializable.class.isAssignableFrom(Round.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Round.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get returns whatever was stored under the key, and the cast throws
        // ClassCastException if that object is not a Round.
        Round round = (Round) bundle.get("round");
        if (round == null) {
            throw new IllegalArgumentException("Argument \"round\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("sheet")) {
            throw new IllegalArgumentException("Required argument \"sheet\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Sheet.class) && !Serializable.class.isAssignableFrom(Sheet.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Sheet.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        Sheet sheet = (Sheet) bundle.get("sheet");
        if (sheet == null) {
            throw new IllegalArgumentException("Argument \"sheet\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("event")) {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Event.class) && !Serializable.class.isAssignableFrom(Event.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Event.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        Event event = (Event) bundle.get("event");
        if (event == null) {
            throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
        }
        return new SkTrRoundFragmentArgs(round, sheet, event);
    }

    /**
     * Equality and hashing span all three fields. hashCode dereferences each one, and for
     * instances built by fromBundle every field is non-null.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SkTrRoundFragmentArgs)) return false;
        SkTrRoundFragmentArgs skTrRoundFragmentArgs = (SkTrRoundFragmentArgs) other;
        if (!Intrinsics.areEqual(round, skTrRoundFragmentArgs.round)) return false;
        if (!Intrinsics.areEqual(sheet, skTrRoundFragmentArgs.sheet)) return false;
        if (!Intrinsics.areEqual(event, skTrRoundFragmentArgs.event)) return false;
        return true;
    }

    public int hashCode() {
        int result = round.hashCode();
        result = 31 * result + sheet.hashCode();
        result = 31 * result + event.hashCode();
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SkTrRoundFragmentArgs(round=");
        sb.append(round);
        sb.append(", sheet=");
        sb.append(sheet);
        sb.append(", event=");
        sb.append(event);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
