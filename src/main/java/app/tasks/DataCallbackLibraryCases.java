/*
 * Bundles several unrelated callbacks into one class: three Object fields hold the constructor
 * arguments, and kind picks what apply does. apply reads transport event rows from a cursor (kind
 * 1), inserts an event with its context, payload chunks and metadata (kind 2), or runs a Firestore
 * transaction function on an executor (any other kind). The other interface methods cast the
 * fields to their own types without looking at kind. execute persists and then schedules an event,
 * onComplete starts an RPC stream call, then builds an InfoSnapshot from two pending results, and
 * get applies a remote watch event to the local store.
 */
package app.tasks;

// Cases of DataCallback that belong to copied library internals (datatransport event store/scheduler, Firestore transaction/local store/grpc stream, installations). The app never constructs them.
// They were moved here verbatim from DataCallback.java (constructors renamed to this class) so that
// DataCallback compiles with its app cases; this file stays out of the build because the library
// it needs is served by no registry (see README).

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import app.async.CompletionListener;
import app.async.PendingResult;
import app.async.PendingResults;
import app.async.SuccessStep;
import app.bytes.ByteBlock;
import app.callbacks.CursorReaders;
import app.callbacks.StreamOpenedTask;
import app.core.WatchEvent;
import app.encoding.PayloadEncoding;
import app.installation.InfoSnapshot;
import app.installation.InfoSource;
import app.local.LocalStore;
import app.local.TargetRecord;
import app.model.DocKey;
import app.model.DocVersion;
import app.model.Document;
import app.persistence.EventDatabase;
import app.persistence.StoredEvent;
import app.priority.PriorityCodes;
import app.query.CoreTransaction;
import app.remote.CallListener;
import app.remote.CallProvider;
import app.remote.StreamBase;
import app.remote.StreamCallback;
import app.remote.TargetUpdate;
import app.rpc.RpcCall;
import app.rpc.RpcHeaders;
import app.shared.Utils;
import app.sync.SyncGuard;
import app.transaction.TransactionCallable;
import app.transport.EventRecord;
import app.transport.Payload;
import app.transport.TransportEvent;
import app.transport.TransportTarget;
import app.util.Logging;
import app.util.Mapper;
import app.util.Provider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class DataCallbackLibraryCases
        implements SyncGuard.Section, EventDatabase.Operation, Mapper, Provider, CompletionListener, SuccessStep
{
    /**
     * Set only by the constructors, to a value from 0 to 6; apply acts on 1 and 2 and treats every
     * other value as the transaction case.
     */
    public final int kind;
    /**
     * These fields hold the constructor arguments in parameter order, except in the kind 1
     * constructor, which takes the list as its second argument but stores it in third.
     */
    public final Object third;
    public final Object second;
    public final Object first;

    @Override
    public Object apply(Object o) {
        Integer zero = 0;
        int sequence = 1;
        switch (this.kind) {
            case 1:
                {
                    // Reads the event rows of the cursor into stored events.
                    EventDatabase store = (EventDatabase) this.first;
                    List events = (List) this.third;
                    TransportTarget target = (TransportTarget) this.second;
                    // o is a cursor over event rows; columns 0 to 7 are the id, transport name,
                    // event time, uptime, payload encoding, inline payload, code and inline flag.
                    Cursor cursor = (Cursor) o;
                    PayloadEncoding defaultEncoding = EventDatabase.DEFAULT_ENCODING;
                    Objects.requireNonNull(store);
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        boolean inline = cursor.getInt(7) != 0;
                        EventRecord.Builder builder = new EventRecord.Builder();
                        builder.metadata = new HashMap<>();
                        builder.setTransportName(cursor.getString(1));
                        builder.setEventMillis(cursor.getLong(2));
                        builder.setUptimeMillis(cursor.getLong(3));
                        if (inline) {
                            String encodingName = cursor.getString(4);
                            // A null encoding name falls back to EventDatabase.DEFAULT_ENCODING,
                            // here and for chunked payloads alike.
                            builder.setPayload(new Payload(encodingName == null ? EventDatabase.DEFAULT_ENCODING
                                    : new PayloadEncoding(encodingName), cursor.getBlob(5)));
                        } else {
                            // Payloads too large for the row are stored in chunks in event_payloads.
                            String encodingName = cursor.getString(4);
                            PayloadEncoding encoding = encodingName == null ? EventDatabase.DEFAULT_ENCODING
                                    : new PayloadEncoding(encodingName);
                            // The chunks for this event id are queried ordered by sequence_num, so
                            // CursorReaders.PAYLOAD_BYTES receives them in the order case 2
                            // numbered them, from 1 upward.
                            byte[] bytes = (byte[]) EventDatabase.withCursor(store.getDatabase()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(eventId)}, null, null, "sequence_num"),
                                    CursorReaders.PAYLOAD_BYTES);
                            builder.setPayload(new Payload(encoding, bytes));
                        }
                        // The code stays unset on the builder when its column is null.
                        if (!cursor.isNull(6)) {
                            builder.code = cursor.getInt(6);
                        }
                        TransportEvent event = builder.build();
                        // Results go into the caller's list; the method itself returns null.
                        events.add(new StoredEvent(eventId, target, event));
                    }
                    return null;
                }
            case 2:
                {
                    // Inserts an event, returning its row id or -1 when the store is full.
                    EventDatabase store = (EventDatabase) this.first;
                    TransportTarget target = (TransportTarget) this.second;
                    TransportEvent event = (TransportEvent) this.third;
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    PayloadEncoding defaultEncoding = EventDatabase.DEFAULT_ENCODING;
                    // Storage in use is page_size times page_count: 4096-byte pages times 250
                    // pages gives 1,024,000 bytes. Reaching getMaxStorageBytes rejects the insert
                    // before anything is written.
                    long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    Long result;
                    if (store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                            >= store.config.getMaxStorageBytes()) {
                        result = -1L;
                    } else {
                        // Reuses the target's transport_contexts row, or inserts one with
                        // next_request_ms 0 and the extras Base64-encoded with default flags.
                        Long existingId = store.findContextId(database, target);
                        long contextId;
                        if (existingId != null) {
                            contextId = existingId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", target.getBackendName());
                            values.put("priority", Integer.valueOf(PriorityCodes.toInt(target.getPriority())));
                            values.put("next_request_ms", zero);
                            if (target.getExtras() != null) {
                                values.put("extras", Base64.encodeToString(target.getExtras(), 0));
                            }
                            contextId = database.insert("transport_contexts", null, values);
                        }
                        int maxBlobSize = store.config.getMaxBlobBytes();
                        byte[] bytes = event.getPayload().bytes;
                        boolean inline;
                        // A payload exactly maxBlobSize bytes long is still stored inline.
                        if (bytes.length <= maxBlobSize) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", event.getTransportName());
                        values.put("timestamp_ms", Long.valueOf(event.getEventMillis()));
                        values.put("uptime_ms", Long.valueOf(event.getUptimeMillis()));
                        values.put("payload_encoding", event.getPayload().encoding.name);
                        values.put("code", event.getCode());
                        values.put("num_attempts", zero);
                        values.put("inline", Boolean.valueOf(inline));
                        // Chunked events keep an empty payload column; their bytes live in
                        // event_payloads.
                        values.put("payload", inline ? bytes : new byte[0]);
                        long insertedId = database.insert("events", null, values);
                        if (!inline) {
                            // With maxBlobSize 100 and 250 bytes, chunkCount is ceil(2.5) = 3, and
                            // the chunks cover bytes 0 to 100, 100 to 200 and 200 to 250; the last
                            // chunk is cut short by Math.min.
                            int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                            // sequence starts at 1 from its declaration at the top of apply, so
                            // chunk numbers run from 1 to chunkCount.
                            for (; sequence <= chunkCount; sequence++) {
                                byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobSize,
                                        Math.min(sequence * maxBlobSize, bytes.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(insertedId));
                                chunkValues.put("sequence_num", Integer.valueOf(sequence));
                                chunkValues.put("bytes", chunk);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Writes one event_metadata row per metadata entry, each tied to the new
                        // event id.
                        for (Map.Entry entry : Collections.unmodifiableMap(event.getMetadata()).entrySet()) {
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(insertedId));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        result = insertedId;
                    }
                    return result;
                }
            default:
                {
                    FirebaseFirestore firestore = (FirebaseFirestore) this.first;
                    Executor executor = (Executor) this.second;
                    Transaction.Function function = (Transaction.Function) this.third;
                    CoreTransaction transaction = (CoreTransaction) o;
                    Objects.requireNonNull(firestore);
                    // o is the core transaction; the given Transaction.Function runs through
                    // TransactionCallable on the executor, and the pending result of that call is
                    // returned.
                    return PendingResults.call(executor, new TransactionCallable(firestore, function, transaction));
                }
        }
    }

    @Override
    public void onComplete(PendingResult result) {
        CallProvider provider = (CallProvider) this.first;
        RpcCall[] calls = (RpcCall[]) this.second;
        StreamCallback callback = (StreamCallback) this.third;
        RpcHeaders.Key<String> headerKey = CallProvider.HEADER_KEY;
        Objects.requireNonNull(provider);
        // The result carries the created call; storing it in calls[0] lets the CallListener, which
        // is given the same array, reach it.
        calls[0] = (RpcCall) result.getResult();
        calls[0].start(new CallListener(provider, callback, calls), provider.createHeaders());
        // callback must be a StreamBase.CallbackHandler; its opened notice is posted to the
        // handler's runner only after the call has started.
        StreamBase.CallbackHandler handler = (StreamBase.CallbackHandler) callback;
        handler.runner.run(new StreamOpenedTask(handler));
        // Asks the started call for one incoming message.
        calls[0].request(1);
    }

    @Override
    public Object execute() {
        DefaultScheduler scheduler = (DefaultScheduler) this.first;
        TransportTarget target = (TransportTarget) this.second;
        TransportEvent event = (TransportEvent) this.third;
        // Persisting comes first, so the event is already stored when its target is scheduled.
        scheduler.eventStore.persist(target, event);
        scheduler.localstore.schedule(target, 1);
        return null;
    }

    @Override
    public PendingResult then(Object o) {
        InfoSource source = (InfoSource) this.first;
        PendingResult firstResult = (PendingResult) this.second;
        PendingResult secondResult = (PendingResult) this.third;
        // o is the Void result of the step this one follows; the snapshot is built from the first
        // result, the source supplier's read and the second result, in that order, and is returned
        // already completed.
        Void ignored = (Void) o;
        Objects.requireNonNull(source);
        return PendingResults.completed(new InfoSnapshot((String) firstResult.getResult(), source.supplier.get().read(),
                (String) secondResult.getResult()));
    }


    @Override
    public Object get() {
        // Applies a remote watch event to the local store.
        LocalStore localStore = (LocalStore) this.first;
        WatchEvent remoteEvent = (WatchEvent) this.second;
        DocVersion version = (DocVersion) this.third;
        int marker = LocalStore.CLASS_MARKER;
        Objects.requireNonNull(localStore);
        // A target change applies only to targets already in targetRecords; the others are
        // skipped.
        Map targetChanges = (Map) remoteEvent.targetChanges;
        long sequenceNumber = localStore.persistence.getReferenceTracker().getSequenceNumber();
        Iterator iterator = targetChanges.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            int targetId = (Integer) entry.getKey();
            TargetUpdate change = (TargetUpdate) entry.getValue();
            TargetRecord oldTarget = localStore.targetRecords.get(targetId);
            if (oldTarget == null) {
                continue;
            }
            // Keys of one target are removed first and added second.
            localStore.targetCache.removeKeys(change.removed, targetId);
            localStore.targetCache.addKeys(change.added, targetId);
            ByteBlock resumeToken = change.resumeToken;
            // An empty resume token leaves the target record as it was, though its keys have
            // already changed.
            if (!resumeToken.isEmpty()) {
                // The new record takes the remote event's version and the reference tracker's
                // current sequence number.
                TargetRecord newTarget = oldTarget.withResumeToken(resumeToken, (DocVersion) remoteEvent.version)
                        .withSequenceNumber(sequenceNumber);
                localStore.targetRecords.put(targetId, newTarget);
                Utils.checkState(!newTarget.resumeToken.isEmpty(),
                        "Attempted to persist query data with empty resume token");
                // A recent token is only persisted when the target has document changes.
                boolean shouldPersist = false;
                // When the old token is empty or the gap reaches RESUME_TOKEN_MAX_AGE seconds, the
                // record is written to targetCache regardless. When the write is skipped,
                // targetRecords still holds the new record.
                if (!oldTarget.resumeToken.isEmpty()
                        && newTarget.version.timestamp.seconds - oldTarget.version.timestamp.seconds
                        < LocalStore.RESUME_TOKEN_MAX_AGE) {
                    int size = change.added.size();
                    int changeCount = change.modified.size() + size;
                    if (change.removed.size() + changeCount > 0) {
                        shouldPersist = true;
                    }
                } else {
                    shouldPersist = true;
                }
                if (shouldPersist) {
                    localStore.targetCache.updateTarget(newTarget);
                }
            }
        }
        Map documentUpdates = (Map) remoteEvent.documentUpdates;
        Set limboKeys = (Set) remoteEvent.resolvedLimboKeys;
        // Documents in the update that were resolved from limbo are reported to the reference
        // tracker before the document cache changes.
        for (DocKey key : (Set<DocKey>) documentUpdates.keySet()) {
            if (limboKeys.contains(key)) {
                localStore.persistence.getReferenceTracker().updateLimboDocument(key);
            }
        }
        DocVersion remoteVersion = (DocVersion) remoteEvent.version;
        HashMap<DocKey, Document> changedDocs = new HashMap<>();
        Map<DocKey, Document> existingDocs = localStore.documentCache.getAll(documentUpdates.keySet());
        for (Map.Entry entry : (Set<Map.Entry>) documentUpdates.entrySet()) {
            DocKey key = (DocKey) entry.getKey();
            Document doc = (Document) entry.getValue();
            Document existingDoc = existingDocs.get(key);
            // A deletion at version NONE removes the document from the cache, yet it still counts
            // as changed.
            if (doc.isDeleted() && doc.version.equals(DocVersion.NONE)) {
                localStore.documentCache.remove(doc.key);
            } else {
                // If the cached copy is at version 5, an update at 4 is ignored. An update at 5 is
                // ignored unless the cached copy has pending writes, and one at 6 is stored.
                // Ignored documents stay out of changedDocs.
                if (existingDoc.exists() && doc.version.compareTo(existingDoc.version) <= 0
                        && (doc.version.compareTo(existingDoc.version) != 0 || !existingDoc.hasPendingWrites())) {
                    Logging.log(1, "LocalStore",
                            "Ignoring outdated watch update for %s.Current version: %s  Watch version: %s", key,
                            existingDoc.version, doc.version);
                    continue;
                }
                // documentCache.add receives the event's remote version, which must not be NONE.
                Utils.checkState(!DocVersion.NONE.equals(remoteVersion),
                        "Cannot add a document when the remote version is zero");
                localStore.documentCache.add(doc, remoteVersion);
            }
            changedDocs.put(key, doc);
        }
        DocVersion lastVersion = localStore.targetCache.getLastVersion();
        // A version of NONE leaves the last version alone; any other version must not be older
        // than the stored one, and it becomes the new last version.
        if (!version.equals(DocVersion.NONE)) {
            Utils.checkState(version.compareTo(lastVersion) >= 0,
                    "Watch stream reverted to previous snapshot?? (%s < %s)", version, lastVersion);
            localStore.targetCache.setLastVersion(version);
        }
        // The returned local view covers only the documents put in changedDocs.
        return localStore.localViews.getLocalView(changedDocs);
    }


    /**
     * Each constructor fixes kind, which only apply reads; execute, onComplete, then and get cast
     * the fields for their own case.
     */
    public DataCallbackLibraryCases(LocalStore first, WatchEvent second, DocVersion third) {
        kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
    }


    public DataCallbackLibraryCases(FirebaseFirestore first, Executor second, Transaction.Function third) {
        kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }


    public DataCallbackLibraryCases(CallProvider first, RpcCall[] second, StreamCallback third) {
        kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DataCallbackLibraryCases(InfoSource first, PendingResult second, PendingResult third) {
        kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DataCallbackLibraryCases(DefaultScheduler first, TransportTarget second, TransportEvent third) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DataCallbackLibraryCases(EventDatabase first, TransportTarget second, TransportEvent third) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public DataCallbackLibraryCases(EventDatabase first, List third, TransportTarget second) {
        kind = 1;
        this.first = first;
        this.third = third;
        this.second = second;
    }

}
