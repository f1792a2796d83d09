/*
 * Describes the one navigation action from the new-event screen to the new-round-people screen.
 * The nested action object holds a Sheet and an Event and reports a fixed action id. It packs both
 * objects into a Bundle under the keys "sheet" and "event", choosing putParcelable or
 * putSerializable by which interface each model class implements. A NavDirections is consumed
 * through getActionId and getArguments together.
 */
package app.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.sheet.Sheet;


import java.io.Serializable;

public final class NewEventFragmentDirections {

    /**
     * Holds no state; NewEventObserver only null-checks it and then builds the action with its
     * constructor directly.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Carries an optional sheet and an event to the new-round-people destination. getActionId() returns
     * its action id and getArguments() its argument bundle.
     */
    public static final class ActionNewEventFragmentToNewRoundPeopleFragment implements NavDirections {
        /**
         * Must be non-null because hashCode dereferences it.
         */
        public final Event event;
        /**
         * May be null: NewEventObserver builds this action with a null sheet, and both
         * getArguments and hashCode handle that case.
         */
        public final Sheet sheet;

        public ActionNewEventFragmentToNewRoundPeopleFragment(Sheet sheet2, Event event2) {
            this.sheet = sheet2;
            this.event = event2;
        }

        @Override
        public int getActionId() {
            return R.id.action_new_event_fragment_to_new_round_people_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The method is chosen at runtime from the model class, so the same code works
            // whichever interface Sheet implements; Parcelable takes precedence if it implements
            // both.
            if (Parcelable.class.isAssignableFrom(Sheet.class)) {
                bundle.putParcelable("sheet", this.sheet);
            } else if (Serializable.class.isAssignableFrom(Sheet.class)) {
                bundle.putSerializable("sheet", (Serializable) (Object) this.sheet);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Sheet.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            if (Parcelable.class.isAssignableFrom(Event.class)) {
                bundle.putParcelable("event", this.event);
            } else if (Serializable.class.isAssignableFrom(Event.class)) {
                bundle.putSerializable("event", (Serializable) (Object) this.event);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Event.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            return bundle;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionNewEventFragmentToNewRoundPeopleFragment)) {
                return false;
            }
            ActionNewEventFragmentToNewRoundPeopleFragment actionNewEventFragmentToNewRoundPeopleFragment = (ActionNewEventFragmentToNewRoundPeopleFragment) obj;
            if (!Intrinsics.areEqual(this.sheet, actionNewEventFragmentToNewRoundPeopleFragment.sheet)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.event, actionNewEventFragmentToNewRoundPeopleFragment.event)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            Sheet sheet2 = this.sheet;
            // Same scheme as the fragment args: 31 times the sheet hash (0 when null) plus the
            // event hash.
            return this.event.hashCode() + ((sheet2 == null ? 0 : sheet2.hashCode()) * 31);
        }

        public String toString() {
            return new StringBuilder("ActionNewEventFragmentToNewRoundPeopleFragment(sheet=").append(this.sheet)
                    .append(", event=").append(this.event).append(')').toString();
        }
    }
}
