package app.chooseevent;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.event.Event;

import java.util.Objects;

/**
 * Where the choose-event screen goes next: the new-round flow (its graph starts on the new round
 * people screen) for the chosen event, with no sheet yet, as the new-event screen does.
 */
public final class ChooseEventFragmentDirections {
    private ChooseEventFragmentDirections() {}

    public static final class ActionChooseEventFragmentToNewRoundGraph implements NavDirections {
        public final Event event;

        public ActionChooseEventFragmentToNewRoundGraph(Event event) {
            this.event = event;
        }

        @Override
        public int getActionId() {
            return R.id.new_round_graph;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Both keys are written, as NewRoundPeopleFragmentArgs requires; the sheet is null.
            bundle.putParcelable("sheet", null);
            bundle.putParcelable("event", this.event);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof ActionChooseEventFragmentToNewRoundGraph
                    && Objects.equals(this.event, ((ActionChooseEventFragmentToNewRoundGraph) obj).event));
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(this.event);
        }

        @Override
        public String toString() {
            return "ActionChooseEventFragmentToNewRoundGraph(event=" + this.event + ')';
        }
    }
}
