/*
 * Runs one of three deferred jobs, chosen by which constructor built the task and recorded in
 * kind. Each constructor puts its four arguments into the same four untyped fields, and run()
 * casts them back to the types that constructor took. Job 0 finds the transport for an export,
 * converts the event and hands it to a retry policy, then reports the outcome to a dispatcher. Job
 * 1 waits for a pending result and passes it to a query client. Any other kind decodes bytes and
 * merges accepted records into a shared tree cell.
 */
package app.tasks;

import app.callbacks.CallbackDispatcher;
import app.query.FormBinding;
import app.query.QueryClient;
import app.tree.TreeNode;

import android.content.Context;

import app.decoder.PersonDecoder;

import app.records.PersonInfo;

import app.export.ExportEvent;
import app.export.ExportState;

import app.transport.TransportBackend;

import java.util.concurrent.ExecutionException;

import app.async.PersonRow;
import app.async.TaskAwaiter;

import app.snapshot.Snapshot;

import com.google.firebase.firestore.d_2;

public final class BackgroundTask implements Runnable {

    /**
     * These four slots change meaning with kind, so a cast made for one kind fails with
     * ClassCastException on values stored for another.
     */
    public final Object payload;
    public final Object extra;
    public final Object callback;
    public final Object receiver;
    // Selects which of the three jobs run() performs.
    public final int kind;

    public BackgroundTask(DefaultScheduler self, ExportState state,
                        CallbackDispatcher callbackDispatcher, ExportEvent event) {
        kind = 0;
        receiver = self;
        payload = state;
        callback = callbackDispatcher;
        extra = event;
    }

    public BackgroundTask(QueryClient self, PersonRow snapshot, Context context, d_2 options) {
        kind = 1;
        receiver = self;
        payload = snapshot;
        callback = context;
        extra = options;
    }

    public BackgroundTask(PersonDecoder self, byte[] data, FormBinding binding, TreeNode[] rootHolder) {
        kind = 2;
        receiver = self;
        payload = data;
        callback = binding;
        extra = rootHolder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DefaultScheduler self = (DefaultScheduler) receiver;
                ExportState transportContext = (ExportState) payload;
                CallbackDispatcher dataCallback = (CallbackDispatcher) callback;
                ExportEvent eventInternal = (ExportEvent) extra;
                try {
                    TransportBackend transport = self.queue.a(transportContext.b());
                    // A missing backend is not thrown. It is reported to the dispatcher as an
                    // IllegalArgumentException, so run() returns normally.
                    if (transport == null) {
                        String message = String.format("Transport backend '%s' is not registered", transportContext.b());
                        DefaultScheduler.logger.warning(message);
                        IllegalArgumentException error = new IllegalArgumentException(message);
                        dataCallback.completeFrom(error);
                    } else {
                        ExportEvent dataPushEvent = transport.a(eventInternal);
                        self.retryPolicy.c(new DataCallback(self, transportContext, dataPushEvent));
                        // Null signals success only after the retry policy has taken the follow-up
                        // callback. Any exception from the lookup, conversion or scheduling
                        // reaches the catch below instead.
                        dataCallback.completeFrom(null);
                    }
                } catch (Exception e) {
                    DefaultScheduler.logger.warning("Error scheduling event " + e.getMessage());
                    dataCallback.completeFrom(e);
                }
                break;
            }
            case 1: {
                QueryClient self = (QueryClient) receiver;
                PersonRow task = (PersonRow) payload;
                Context context = (Context) callback;
                d_2 options = (d_2) extra;
                try {
                    self.a(context, (Snapshot) TaskAwaiter.a(task.a), options);
                } catch (InterruptedException | ExecutionException e) {
                    // An interrupt or failure while waiting escapes run() unchecked, and the
                    // client is never called.
                    throw new RuntimeException(e);
                }
                break;
            }
            // The third constructor sets kind to 2, but every value other than 0 and 1 lands here.
            default: {
                PersonDecoder self = (PersonDecoder) receiver;
                byte[] bytes = (byte[]) payload;
                FormBinding binding = (FormBinding) callback;
                TreeNode[] cell = (TreeNode[]) extra;
                PersonInfo info = self.f(bytes);
                // Records that fail their own check or that the binding rejects are dropped
                // without notice.
                if (info.a() && binding.j(info)) {
                    // The read of cell[0], the call to m and the write back all happen under the
                    // decoder's lock. Tasks sharing this decoder and cell therefore cannot
                    // overwrite each other's merges.
                    synchronized (self) {
                        cell[0] = cell[0].m(info.p, info);
                    }
                }
                break;
            }
        }
    }
}
