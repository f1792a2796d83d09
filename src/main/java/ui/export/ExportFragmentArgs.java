/*
 * Carries the three navigation arguments of the export screen (an event, an optional sheet and a
 * sharing medium string) and rebuilds them from a Bundle. fromBundle checks the keys one at a
 * time, in order, and throws on the first one that is missing or invalid. equals, hashCode and
 * toString give the holder value semantics over all three fields.
 */
package ui.export;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.course.TextAppender;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.sheet.Sheet;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExportFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final Event event;
    public final Sheet sheet;
    public final String sharingMedium;

    public static final ExportFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the Bundle unparcel Event and Sheet with the app's
        // classes when bundle.get reads them.
        bundle.setClassLoader(ExportFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("event")) {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }
        // This checks the Event class itself, not the stored value, so it passes or fails the same
        // way for every bundle.
        if (!Parcelable.class.isAssignableFrom(Event.class) && !Serializable.class.isAssignableFrom(Event.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Event.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        Event event2 = (Event) bundle.get("event");
        if (event2 == null) {
            throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("sheet")) {
            throw new IllegalArgumentException("Required argument \"sheet\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Sheet.class) && !Serializable.class.isAssignableFrom(Sheet.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Sheet.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // Unlike event, a null sheet is accepted: the key must exist, but its value may be null.
        Sheet sheet2 = (Sheet) bundle.get("sheet");
        if (!bundle.containsKey("sharingMedium")) {
            throw new IllegalArgumentException("Required argument \"sharingMedium\" is missing and does not have an android:defaultValue");
        }
        // getString gives null both for a stored null and for a value that is not a String, and
        // both cases are rejected below.
        String sharingMedium2 = bundle.getString("sharingMedium");
        if (sharingMedium2 == null) {
            throw new IllegalArgumentException("Argument \"sharingMedium\" is marked as non-null but was passed a null value.");
        }
        return new ExportFragmentArgs(event2, sheet2, sharingMedium2);
    }

    public ExportFragmentArgs(Event event, Sheet sheet, String sharingMedium) {
        this.event = event;
        this.sheet = sheet;
        this.sharingMedium = sharingMedium;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportFragmentArgs)) {
            return false;
        }
        ExportFragmentArgs exportFragmentArgs = (ExportFragmentArgs) other;
        // Fields are compared in declaration order with null-tolerant equality, so two holders
        // with null sheets are equal when the other fields match.
        if (!Intrinsics.areEqual(
            event,
            exportFragmentArgs.event
        )) {
            return false;
        }
        if (!Intrinsics.areEqual(
            sheet,
            exportFragmentArgs.sheet
        )) {
            return false;
        }
        if (!Intrinsics.areEqual(
            sharingMedium,
            exportFragmentArgs.sharingMedium
        )) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31 and treats a null sheet as 0; event and
        // sharingMedium must be non-null, as fromBundle ensures. For an event hash of 1, no sheet
        // and a medium hash of 2, the result is (1*31 + 0)*31 + 2 = 963.
        int result = event.hashCode();
        int sheetNull = sheet == null ? 0 : sheet.hashCode();
        return ((result * 31) + sheetNull) * 31 + sharingMedium.hashCode();
    }

    @Override
    public String toString() {
        return TextAppender.appendAndGet(new StringBuilder("ExportFragmentArgs(event=")
                .append(event).append(", sheet=").append(sheet).append(", sharingMedium="), sharingMedium, ')');
    }

    /**
     * Has no members; the constructor takes an unused DefaultConstructorMarker.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
