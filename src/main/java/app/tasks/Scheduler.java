package app.tasks;

import app.callbacks.ScheduleCallback;
import app.transport.TransportEvent;
import app.transport.TransportTarget;

/**
 * This hands an event for a target to a scheduler, together with the callback to notify.
 */
public interface Scheduler {
    void schedule(TransportTarget target, TransportEvent event, ScheduleCallback callback);
}
