/*
 * Builds the navigation action from the enter-code screen to the event screen, carrying one Event
 * under the "event" key. ActionEnterCodeFragmentToEventFragment pairs a fixed action id with a
 * Bundle that is built fresh on each getArguments call. Its equals and hashCode look only at the
 * carried event, so two actions with equal events compare equal. Companion holds no state.
 */
package app.sharing.enter_code;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.event.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EnterCodeFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class ActionEnterCodeFragmentToEventFragment implements NavDirections {
        public final Event event;

        public ActionEnterCodeFragmentToEventFragment(Event event) {
            this.event = event;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The branch is chosen by Event's class, not by the instance: Parcelable is used if
            // Event implements it, otherwise Serializable. A class with neither makes every call
            // throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Event.class)) {
                bundle.putParcelable("event", (Parcelable) this.event);
            } else {
                if (!Serializable.class.isAssignableFrom(Event.class)) {
                    throw new UnsupportedOperationException(Event.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("event", (Serializable) (Object) this.event);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_enter_code_fragment_to_event_fragment;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionEnterCodeFragmentToEventFragment)) {
                return false;
            }
            return Intrinsics.areEqual(this.event, ((ActionEnterCodeFragmentToEventFragment) obj).event);
        }

        public int hashCode() {
            // Unlike equals, which compares through Intrinsics.areEqual, this dereferences event
            // directly, so an action holding a null event throws NullPointerException here.
            return this.event.hashCode();
        }

        public String toString() {
            return new StringBuilder("ActionEnterCodeFragmentToEventFragment(event=").append(this.event).append(')').toString();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
