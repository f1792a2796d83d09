/*
 * Contract for accepting an event for a transport context and reporting the scheduling outcome
 * through the callback.
 */
package app.tasks;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface Scheduler {
    void schedule(TransportContext target, EventInternal event, TransportScheduleCallback callback);
}
