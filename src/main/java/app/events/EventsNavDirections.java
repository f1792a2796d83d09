/*
 * Defines the navigation actions that leave the events screen, each a NavDirections value that
 * pairs a fixed action id with the arguments its destination reads. getArguments builds a new
 * Bundle on every call. equals, hashCode and toString are based on the stored arguments, so two
 * actions with equal arguments compare equal. The Companion instance holds no state, and callers
 * only require it to be non-null before building an action.
 */
package app.events;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.text.StringAppender;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.TextAppender;
import com.pellavan.android.data.model.event.Event;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EventsNavDirections {

    /**
     * Opens the detail screen for one event, which is passed under the bundle key event.
     */
    public static final class EventDetailAction implements NavDirections {
        public EventDetailAction(Event event) {
            this.event = event;
        }

        @Override
        public int getActionId() {
            return R.id.action_events_fragment_to_event_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Picks the storage by what the Event class implements, trying Parcelable first and
            // then Serializable. If it is neither, building the bundle throws
            // UnsupportedOperationException naming the class. The check is on the class rather
            // than the instance, so a null event is stored as null.
            if (Parcelable.class.isAssignableFrom(Event.class)) {
                bundle.putParcelable("event", this.event);
            } else if (Serializable.class.isAssignableFrom(Event.class)) {
                bundle.putSerializable("event", (Serializable) (Object) this.event);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Event.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EventDetailAction)) {
                return false;
            }
            EventDetailAction eventDetailAction = (EventDetailAction) obj;
            if (!Intrinsics.areEqual(this.event, eventDetailAction.event)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Calls hashCode on event directly, so event must be non-null here; the fragment
            // observer builds this action only for a non-null event.
            return this.event.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ActionEventsFragmentToEventFragment(event=");
            builder.append(this.event);
            builder.append(')');
            return builder.toString();
        }

        public final Event event;
    }

    /**
     * Opens the new-event screen; existingEvent may be null, as in the fragment observer's call,
     * and title is passed on as a string argument.
     */
    public static final class NewEventAction implements NavDirections {
        public NewEventAction(Event existingEvent, String title) {
            this.existingEvent = existingEvent;
            this.title = title;
        }

        @Override
        public int getActionId() {
            return R.id.action_events_fragment_to_new_event_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Stores existingEvent under its key with the same Parcelable-then-Serializable choice
            // as EventDetailAction, then adds title as a plain string.
            if (Parcelable.class.isAssignableFrom(Event.class)) {
                bundle.putParcelable("existingEvent", this.existingEvent);
            } else if (Serializable.class.isAssignableFrom(Event.class)) {
                bundle.putSerializable("existingEvent", (Serializable) (Object) this.existingEvent);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Event.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putString("title", this.title);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NewEventAction)) {
                return false;
            }
            NewEventAction newEventAction = (NewEventAction) obj;
            if (!Intrinsics.areEqual(this.existingEvent, newEventAction.existingEvent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, newEventAction.title)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Event event = this.existingEvent;
            // A null existingEvent contributes 0, so with no event the hash is just
            // title.hashCode(); otherwise it is 31 times the event's hash plus the title's hash.
            // title must be non-null.
            return this.title.hashCode() + ((event == null ? 0 : event.hashCode()) * 31);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ActionEventsFragmentToNewEventFragment(existingEvent=");
            builder.append(this.existingEvent);
            builder.append(", title=");
            return TextAppender.appendAndGet(builder, this.title, ')');
        }

        public final Event existingEvent;
        public final String title;
    }

    /**
     * Opens the upgrade screen; highlightedFeature is optional and is put in the bundle even when
     * it is null.
     */
    public static final class UpgradeAction implements NavDirections {
        public UpgradeAction(String highlightedFeature) {
            this.highlightedFeature = highlightedFeature;
        }

        @Override
        public int getActionId() {
            return R.id.action_events_fragment_to_upgrade_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("highlightedFeature", this.highlightedFeature);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpgradeAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.highlightedFeature, ((UpgradeAction) obj).highlightedFeature);
        }

        @Override
        public int hashCode() {
            String str = this.highlightedFeature;
            // A null highlightedFeature hashes to 0, which agrees with equals treating two nulls
            // as equal.
            return str == null ? 0 : str.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ActionEventsFragmentToUpgradeFragment(highlightedFeature=");
            return StringAppender.appendText(builder, this.highlightedFeature, ')');
        }

        public final String highlightedFeature;
    }

    public static final class DirectionsCompanion {
        /**
         * The marker argument is ignored, and the companion has no fields or methods.
         */
        public DirectionsCompanion(DefaultConstructorMarker marker) {
        }
    }

    public static final DirectionsCompanion Companion = new DirectionsCompanion(null);
}
