/*
 * Holds the two navigation arguments of the new-event screen: an existing Event, which may be
 * null, and a required title. fromBundle rebuilds them from a Bundle. Equality, hashing and the
 * text form all cover both fields.
 */
package app.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.course.TextAppender;
import com.pellavan.android.data.model.event.Event;


import java.io.Serializable;
import java.util.Objects;

public final class NewEventFragmentArgs implements NavArgs {

    public static final Companion Companion = new Companion(null);
    public final Event existingEvent;
    public final String title;

    /**
     * Both keys must be present, even when there is no event. existingEvent may map to null, but a
     * missing title key or a null title string throws IllegalArgumentException. The Event class is
     * checked for Parcelable or Serializable before anything is read, so the title check runs only
     * after that check passes.
     */
    public static final NewEventFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the bundle rebuild the stored Event as this app's
        // class when it is read.
        bundle.setClassLoader(NewEventFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("existingEvent")) {
            throw new IllegalArgumentException("Required argument \"existingEvent\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Event.class) || Serializable.class.isAssignableFrom(Event.class)) {
            Event event = (Event) bundle.get("existingEvent");
            if (!bundle.containsKey("title")) {
                throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
            }
            String string = bundle.getString("title");
            if (string != null) {
                return new NewEventFragmentArgs(event, string);
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Event.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public NewEventFragmentArgs(Event event, String str) {
        this.existingEvent = event;
        this.title = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewEventFragmentArgs)) {
            return false;
        }
        NewEventFragmentArgs newEventFragmentArgs = (NewEventFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.existingEvent, newEventFragmentArgs.existingEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, newEventFragmentArgs.title)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Event event = this.existingEvent;
        // Computed as 31 times the event hash plus the title hash, using 0 for a null event; for
        // example, a null event gives exactly title.hashCode().
        return this.title.hashCode() + ((event == null ? 0 : event.hashCode()) * 31);
    }

    public String toString() {
        return TextAppender.appendAndGet(new StringBuilder("NewEventFragmentArgs(existingEvent=").append(this.existingEvent).append(", title="), this.title, ')');
    }

    /**
     * Stateless holder; its constructor takes a marker argument, which the static field above
     * passes as null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
