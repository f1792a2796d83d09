/*
 * Holds the Event that the event screen is opened with, read from a navigation argument Bundle
 * under the key "event". fromBundle rejects a bundle whose key is missing or whose value is null,
 * so every instance it returns wraps a non-null event. Equality, hashing and toString all go
 * through that wrapped event.
 */
package ui.home.event;

import android.os.Bundle;
import android.os.Parcelable;

import com.pellavan.android.data.model.event.Event;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Objects;

public final class EventFragmentArgs implements NavArgs {
    public static final Companion Companion;
    public final Event event;

    static {
        Companion = new Companion(null);
    }

    public EventFragmentArgs(final Event event) {
        this.event = event;
    }

    public static final EventFragmentArgs fromBundle(final Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before get so that the bundle can unmarshal the app's own Event
        // class rather than failing to find it.
        bundle.setClassLoader(EventFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("event")) {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }
        // This check depends only on the Event type, so it passes on every call or fails on every
        // call. It guards the cast below, since a Bundle can only carry an Event that is
        // Parcelable or Serializable.
        if (!Parcelable.class.isAssignableFrom(Event.class) && !Serializable.class.isAssignableFrom(Event.class)) {
            throw new UnsupportedOperationException(Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        final Event event = (Event)bundle.get("event");
        if (event != null) {
            return new EventFragmentArgs(event);
        }
        throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventFragmentArgs)) {
            return false;
        }
        final EventFragmentArgs eventFragmentArgs = (EventFragmentArgs)o;
        // areEqual is null-safe, so two argument objects compare equal when their events are equal
        // or both are null.
        return Intrinsics.areEqual(this.event, eventFragmentArgs.event);
    }

    @Override
    public int hashCode() {
        // This dereferences event, so it relies on the non-null value that fromBundle enforces.
        return this.event.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("EventFragmentArgs(event=").append(this.event).append(')').toString();
    }

    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
