/*
 * Models rows of the events list as a sealed type whose only permitted subtype, EventItem, holds
 * one event's display data and the click listener for that row. getEventIdText exposes a string
 * key that is derived once from the event UUID at construction. equals, hashCode and toString all
 * work over the six constructor inputs, so two items differ whenever any one of them differs,
 * including the listener.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

import com.pellavan.android.data.model.course.HashCombiner;
import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.data.model.round.UuidHash;


import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.UUID;

/**
 * The permits clause allows only EventItem, so a new kind of row must be added to it before it can
 * extend this class.
 */
public abstract sealed class EventListItem permits EventListItem.EventItem {
    public EventListItem() {
    }

    /**
     * The marker argument is ignored and the constructor just delegates to the no-argument one;
     * EventItem passes null.
     */
    public EventListItem(DefaultConstructorMarker marker) {
        this();
    }

    public abstract String getEventIdText();

    public static final class EventItem extends EventListItem {
        public final AuthActionClickListener clickListener;
        public final String dateText;
        public final String eventIdText;
        public final UUID eventId;
        public final boolean isShared;
        public final String location;
        public final String title;

        /**
         * clickListener, eventId, title and location throw when null, while dateText may be null
         * and isShared has no constraint.
         */
        public EventItem(AuthActionClickListener authActionClickListener, UUID eventId, String title, String location, String dateText, boolean isShared) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(authActionClickListener, "clickListener");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(location, "location");
            this.clickListener = authActionClickListener;
            this.eventId = eventId;
            this.title = title;
            this.location = location;
            this.dateText = dateText;
            this.isShared = isShared;
            // The id text is computed once here, so every getEventIdText call returns the same
            // string without converting the UUID again.
            String idText = eventId.toString();
            Intrinsics.checkNotNullExpressionValue(idText, "eventId.toString()");
            this.eventIdText = idText;
        }

        @Override
        public String getEventIdText() {
            return this.eventIdText;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EventItem)) {
                return false;
            }
            EventItem eventItem = (EventItem) obj;
            // Listeners are compared with the listener's own equals, so two items for the same
            // event and with the same text are unequal when their listener objects are not equal.
            if (!Intrinsics.areEqual(this.clickListener, eventItem.clickListener)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.eventId, eventItem.eventId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, eventItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.location, eventItem.location)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.dateText, eventItem.dateText)) {
                return false;
            }
            if (this.isShared == eventItem.isShared) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Builds the hash from the inside out: the listener hash times 31, then eventId,
            // title, location and dateText, each passed with the running value and 31 to the
            // combiner. isShared then adds 1 when true and 0 when false.
            int hash = HashCombiner.combine(this.dateText, HashCombiner.combine(this.location, HashCombiner.combine(this.title, UuidHash.combine(this.eventId, this.clickListener.hashCode() * 31, 31), 31), 31), 31);
            boolean shared = this.isShared;
            if (shared) {
                shared = true;
            }
            return hash + (shared ? 1 : 0);
        }

        @Override
        public String toString() {
            // Lists every field in constructor order, giving text such as
            // EventItem(clickListener=…, eventId=…, title=…, location=…, dateText=…,
            // isShared=true).
            StringBuilder builder = new StringBuilder("EventItem(clickListener=");
            builder.append(this.clickListener);
            builder.append(", eventId=");
            builder.append(this.eventId);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", location=");
            builder.append(this.location);
            builder.append(", dateText=");
            builder.append(this.dateText);
            builder.append(", isShared=");
            return builder.append(this.isShared).append(')').toString();
        }
    }
}
