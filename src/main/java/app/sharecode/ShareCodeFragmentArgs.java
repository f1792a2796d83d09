package app.sharecode;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.event.Event;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Carries the one required "event" navigation argument. fromBundle checks three things in order:
 * the key is present, the Event class implements Parcelable or Serializable, and the stored value
 * is non-null. It throws IllegalArgumentException on the first and third failures and
 * UnsupportedOperationException on the second, and casts only after these checks. Equality, hash
 * and string form depend on the event alone.
 */
public final class ShareCodeFragmentArgs implements NavArgs {
    public static final FragmentArgsBuilder Companion = new FragmentArgsBuilder(null);
    public final Event event;

    public static final ShareCodeFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The loader must be set before reading so that a parcelled Event can be rebuilt with the
        // app's classes.
        bundle.setClassLoader(ShareCodeFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("event")) {
            throw new IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue");
        }
        // The check tests the Event class, not the stored value, so it gives the same outcome on
        // every call.
        if (!Parcelable.class.isAssignableFrom(Event.class) && !Serializable.class.isAssignableFrom(Event.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Event.class.getName(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // bundle.get returns Object, so a value of another type under "event" throws
        // ClassCastException at this cast.
        Event event = (Event) bundle.get("event");
        if (event == null) {
            throw new IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.");
        }
        return new ShareCodeFragmentArgs(event);
    }

    public static final class FragmentArgsBuilder {
        public FragmentArgsBuilder(DefaultConstructorMarker marker) {
        }
    }

    public ShareCodeFragmentArgs(Event event) {
        this.event = event;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareCodeFragmentArgs)) {
            return false;
        }
        // Delegates to Event's own equals, so what counts as equal is decided by Event.
        return Intrinsics.areEqual(this.event, ((ShareCodeFragmentArgs) obj).event);
    }

    @Override
    public int hashCode() {
        // Delegates to Event's hashCode, which relies on the non-null event that fromBundle
        // guarantees.
        return this.event.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("ShareCodeFragmentArgs(event=");
        a.append(this.event);
        a.append(')');
        return a.toString();
    }

}
