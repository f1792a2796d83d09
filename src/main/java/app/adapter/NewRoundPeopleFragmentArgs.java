/*
 * Holds the event and sheet arguments for the new-round people screen and rebuilds them from a
 * Bundle. fromBundle requires both keys and rejects a null event, but it lets sheet be null, and
 * equals, hashCode and toString work over those same two fields.
 */
package app.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.sheet.Sheet;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class NewRoundPeopleFragmentArgs implements androidx.navigation.NavArgs {

    public final Event event;

    public final Sheet sheet;

    /**
     * No null check here; hashCode dereferences event, so a null event is only excluded when the
     * object comes from fromBundle.
     */
    public NewRoundPeopleFragmentArgs(Event event, Sheet sheet) {
        this.event = event;
        this.sheet = sheet;
    }

    public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

    public static final class Companion {

        public final NewRoundPeopleFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The Bundle needs the app's class loader to rebuild Event and Sheet values stored in
            // it as Parcelable objects.
            bundle.setClassLoader(NewRoundPeopleFragmentArgs.class.getClassLoader());
            // Checks run in order: missing event key, Event type not Parcelable or Serializable,
            // null event value, missing sheet key, then the Sheet type check; the first failure
            // throws.
            if (!bundle.containsKey("event")) {
                throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(Event.class) || Serializable.class.isAssignableFrom(Event.class)) {
                Event event = (Event) bundle.get("event");
                if (event == null) {
                    throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
                } else if (bundle.containsKey("sheet")) {
                    if (Parcelable.class.isAssignableFrom(Sheet.class) || Serializable.class.isAssignableFrom(Sheet.class)) {
                        // A present sheet key holding null is accepted, giving args with a null
                        // sheet.
                        return new NewRoundPeopleFragmentArgs(event, (Sheet) bundle.get("sheet"));
                    }
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(Sheet.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                } else {
                    throw new IllegalArgumentException("Required argument \"sheet\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Event.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewRoundPeopleFragmentArgs)) {
            return false;
        }
        NewRoundPeopleFragmentArgs newRoundPeopleFragmentArgs = (NewRoundPeopleFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.event, newRoundPeopleFragmentArgs.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sheet, newRoundPeopleFragmentArgs.sheet)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Takes the event hash times 31 plus the sheet hash, counting a null sheet as 0; an event
        // hash of 3 with no sheet gives 93.
        int a = this.event.hashCode() * 31;
        return a + (this.sheet == null ? 0 : this.sheet.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("NewRoundPeopleFragmentArgs(event=");
        a.append(this.event);
        a.append(", sheet=");
        a.append(this.sheet);
        a.append(')');
        return a.toString();
    }

    /**
     * Static entry point that forwards to Companion.fromBundle, so callers need not go through the
     * Companion instance.
     */
    public static final NewRoundPeopleFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

}
