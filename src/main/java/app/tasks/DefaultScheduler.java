/*
 * Accepts transport events and defers each one to the executor as a `ScheduleRunnable`, so
 * `schedule` returns before any scheduling work runs. The backends, work scheduler, event store
 * and sync guard are held as fields for that runnable to use.
 */
package app.tasks;

import app.backends.Backends;
import app.persistence.EventStore;
import app.sync.SyncGuard;
import app.transport.TransportRuntime;
import app.work.WorkScheduler;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DefaultScheduler implements Scheduler {
    /**
     * The logger is named after `TransportRuntime` rather than this class, so its records appear
     * under that logger's name.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final Backends queue;
    public final WorkScheduler localstore;
    public final EventStore eventStore;
    public final SyncGuard retryPolicy;

    @Override
    public void schedule(TransportContext target, EventInternal event, TransportScheduleCallback callback) {
        // The callback is not invoked here; it is passed to the runnable together with the target
        // and the event.
        this.executor.execute(new ScheduleRunnable(this, target, callback, event));
    }

    public DefaultScheduler(Executor executor, Backends queue, WorkScheduler localstore, EventStore eventStore,
            SyncGuard retryPolicy) {
        this.executor = executor;
        this.queue = queue;
        this.localstore = localstore;
        this.eventStore = eventStore;
        this.retryPolicy = retryPolicy;
    }
}
