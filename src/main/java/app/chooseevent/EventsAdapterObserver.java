package app.chooseevent;

import androidx.lifecycle.Observer;

import app.events.EventsAdapter;

import com.pellavan.android.data.model.event.Event;

import java.util.List;

/**
 * Hands each new event list to an EventsAdapter. Kind 0 (the choose-event list) leaves out the
 * events the signed-in user deleted; kind 1 (events found by code) shows them all, since joining
 * such an event again is allowed.
 */
public final class EventsAdapterObserver implements Observer<List<Event>> {
    public final EventsAdapter adapter;
    public final int kind;

    public EventsAdapterObserver(EventsAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<Event> events) {
        if (events != null) {
            adapter.updateEvents(events, kind == 0);
        }
    }
}
