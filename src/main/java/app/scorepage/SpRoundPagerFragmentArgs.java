/*
 * Holds the three arguments of the round pager screen and rebuilds them from a navigation Bundle.
 * fromBundle reads the event, the sheet and the round index in that order, and it fails on the
 * first one that is missing or null. The other methods compare and print the three values.
 */
package app.scorepage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.sheet.Sheet;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpRoundPagerFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    public final Event event;
    public final Sheet sheet;
    public final int roundIndex;

    public SpRoundPagerFragmentArgs(Event event, Sheet sheet, int i) {
        this.event = event;
        this.sheet = sheet;
        this.roundIndex = i;
    }

    public static final SpRoundPagerFragmentArgs fromBundle(Bundle bundle) {
        // Sets the class loader before any get, so the Bundle can rebuild the app's own Event and
        // Sheet classes.
        bundle.setClassLoader(SpRoundPagerFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("event")) {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }
        // The check is on the declared class, so if Event is neither Parcelable nor Serializable,
        // it fails the same way for every bundle.
        if (!Parcelable.class.isAssignableFrom(Event.class) && !Serializable.class.isAssignableFrom(Event.class)) {
            throw new UnsupportedOperationException(Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key that is present but mapped to null still passes containsKey, which is why null is
        // checked separately.
        Event event = (Event) bundle.get("event");
        if (event == null) {
            throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("sheet")) {
            throw new IllegalArgumentException("Required argument \"sheet\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Sheet.class) && !Serializable.class.isAssignableFrom(Sheet.class)) {
            throw new UnsupportedOperationException(Sheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Sheet sheet = (Sheet) bundle.get("sheet");
        if (sheet == null) {
            throw new IllegalArgumentException("Argument \"sheet\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("roundIndex")) {
            throw new IllegalArgumentException("Required argument \"roundIndex\" is missing and does not have an android:defaultValue");
        }
        // The key check comes first because getInt returns 0 for a missing key, which would hide
        // the error.
        int roundIndex = bundle.getInt("roundIndex");
        return new SpRoundPagerFragmentArgs(event, sheet, roundIndex);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpRoundPagerFragmentArgs)) {
            return false;
        }
        SpRoundPagerFragmentArgs other = (SpRoundPagerFragmentArgs) obj;
        if (!Objects.equals(event, other.event)) {
            return false;
        }
        if (!Objects.equals(sheet, other.sheet)) {
            return false;
        }
        return roundIndex == other.roundIndex;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on event and sheet directly, so both must be non-null; fromBundle ensures
        // this, but the constructor does not check.
        int result = event.hashCode() * 31;
        return (sheet.hashCode() + result) * 31 + roundIndex;
    }

    @Override
    public String toString() {
        return new StringBuilder("SpRoundPagerFragmentArgs(event=").append(event).append(", sheet=")
                .append(sheet).append(", roundIndex=").append(roundIndex).append(')').toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

    }
}
