/*
 * Library-side callbacks share one class, and the constructor chosen by argument types fixes
 * caseIndex along with a target and a payload. Each interface method reads those two objects as
 * the types its case expects. onComplete, get and then switch on caseIndex. apply, execute, handle
 * and complete ignore it. The cases bind SQL statement arguments, commit a transaction's write
 * batch, acknowledge a written mutation batch in the local store, run LRU cache collection, turn a
 * batch lookup into documents, create a gRPC call, record sent events, chain two deferred handlers
 * and complete a task source. A successful case 4 ends by building case 5 to finish the same
 * handler.
 */
package app.callbacks;

// Cases of CallbackDispatcher that belong to copied library internals (Room QueryInterceptor statement binding, Firestore LocalStore/LRU GC/Datastore/grpc commit, datatransport, firebase-components, installations). The app never constructs them.
// They were moved here verbatim from CallbackDispatcher.java (constructors renamed to this class) so that
// CallbackDispatcher compiles with its app cases; this file stays out of the build because the library
// it needs is served by no registry (see README).

import query.CommitHandler;
import query.WriteBatch;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import local.BindingCursorFactory;
import local.CursorCallbacks;
import local.LocalCallbacks;
import local.LocalDocumentsView;
import local.LocalStore;
import local.LruDelegate;
import local.LruGarbageCollector;
import local.SQLiteLruReferenceDelegate;
import local.SQLitePersistence;
import local.SQLiteTargetCache;
import local.TargetCallbacks;
import local.TargetData;
import com.google.firebase.firestore.FirebaseFirestoreException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import shared.MutationBatchResult;
import grpc.Channel;
import grpc.MethodDescriptor;
import arch.QueryBinder;
import common.Utils;
import components.OptionalProvider;
import defaults.Defaults;
import app.dispatch.DispatchingCallback;
import grpcproto.ProtoLiteUtils;
import guard.SynchronizationGuard;
import inject.Deferred;
import inject.Provider;
import model.DocumentKey;
import model.MutableDocument;
import model.ObjectValue;
import model.SnapshotVersion;
import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationResult;
import mutation.Precondition;
import mutation.VerifyMutation;
import pending.PendingResult;
import proto.BatchGetDocumentsResponse;
import proto.CommitRequest;
import proto.CommitResponse;
import proto.FirestoreGrpc;
import proto.Write;
import protobuf.ByteString;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import remote.Datastore;
import remote.FirestoreChannel;
import remote.GrpcCallProvider;
import remote.RemoteCallbacks;
import remote.RemoteSerializer;
import collection.ImmutableSortedMap;
import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteStatement;
import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;
import text.Strings;
import transport.Emitter;
import util.Executors;
import util.Logger;
import util.ValueConsumer;
import values.DefaultValue;

/**
 * One object serves whichever interface its receiver calls, so a maintainer must keep each
 * constructor's caseIndex matched to the method that reads it. A method given an instance of
 * another case fails at its first cast.
 */
public final class CallbackDispatcherLibraryCases
        implements QueryBinder, SynchronizationGuard.Provider, Deferred.Listener, OnCompleteListener, ValueConsumer, Continuation
{
    /**
     * Set only by the constructors: 1 to 9, one per constructor. Only onComplete (4, 5), get (6,
     * else 7) and then (8, else 9) branch on it.
     */
    public final int caseIndex;
    /**
     * The object the case acts on (a handler, store, datastore, emitter, listener or task source).
     * Its type depends on caseIndex.
     */
    public final Object target;
    /**
     * The second argument of the case, such as the batch to commit, the collector, the requested
     * keys or the method descriptor.
     */
    public final Object payload;

/**
 * Compiles the query's SQL on the database passed in, binds each argument in order, then hands the
 * statement to the binder held in payload and returns what the binder returns.
 */
@Override public Object apply(Object p1) 
{
	final Object param1 = p1;
	final WrappedOpenHelper.Query query = (WrappedOpenHelper.Query) target;
	final QueryBinder queryBinder;
	queryBinder = (QueryBinder) payload;
	final SupportSQLiteStatement supportSQLiteStatement = ((SupportSQLiteDatabase) param1).compileStatement(query.sql);
	// SQLite bind indexes start at 1
	for (int i = 0; i < query.bindArgs.size(); i++) {
		final Object obj = query.bindArgs.get(i);
		// Statement indexes are one-based, so list entry 0 binds to parameter 1 and entry 2 to
		// parameter 3.
		int indexBase = i + 1;
		// A null binds SQL NULL, and Long, Double, String and byte[] bind by their type. Any other
		// type leaves that index unbound.
		if (obj == null) {
			supportSQLiteStatement.bindNull(indexBase);
		} else if (obj instanceof Long) {
			supportSQLiteStatement.bindLong(indexBase, (Long) obj);
		} else if (obj instanceof Double) {
			supportSQLiteStatement.bindDouble(indexBase, (Double) obj);
		} else if (obj instanceof String) {
			supportSQLiteStatement.bindString(indexBase, (String) obj);
		} else if (obj instanceof byte[]) {
			supportSQLiteStatement.bindBlob(indexBase, (byte[]) obj);
		}
	}
	return queryBinder.apply(supportSQLiteStatement);
}
/**
 * A failed task goes to handleFailure in both cases. A successful case 4 sends the commit, and a
 * successful case 5 completes the handler's task source.
 */
@Override public void onComplete(Task task) 
{
	switch (caseIndex)
	{

		case 4: {
			final CommitHandler handler = ((CommitHandler) target);
			final WriteBatch writeBatch = ((WriteBatch) payload);
			Objects.requireNonNull(handler);
			// When the earlier task failed, nothing is committed and the failure goes to the
			// handler.
			if (!task.isSuccessful()) {
				handler.handleFailure(task);
			} else {
				// Checks first that the batch is not yet committed, because it is marked committed
				// below and would otherwise be sent twice.
				writeBatch.checkNotCommitted();
				final Set keySet = writeBatch.readVersions.keySet();
				// Starts from every key that was read and drops each key a mutation writes. If
				// keys A, B and C were read and only B was written, A and C each get a
				// VerifyMutation carrying their precondition.
				final HashSet unwrittenKeys = new HashSet<>(keySet);
				for (final Mutation mutation : writeBatch.mutations) {
					unwrittenKeys.remove(mutation.key);
				}
				// Keys that were read but not written still get verified at commit time
				for (final DocumentKey key : (HashSet<DocumentKey>) unwrittenKeys) {
					final ArrayList<Mutation> mutations = writeBatch.mutations;
					final Precondition precondition = writeBatch.precondition(key);
					mutations.add(new VerifyMutation(key, precondition));
				}
				// Marked committed before the request is built, so later additions meet the check
				// above.
				writeBatch.committed = true;
				final Datastore datastore = writeBatch.datastore;
				final List mutations = writeBatch.mutations;
				Objects.requireNonNull(datastore);
				// The request names the database from the serializer and then gets one encoded
				// Write for each mutation in list order, the added verify mutations last.
				final GeneratedMessageLite.Builder builder = CommitRequest.newBuilder();
				final String databaseName = datastore.serializer.databaseName;
				builder.copyOnWrite();
				CommitRequest.setDatabase((CommitRequest) builder.instance, databaseName);
				for (final Mutation mutation : (List<Mutation>) mutations) {
					final Write write = datastore.serializer.encodeMutation(mutation);
					builder.copyOnWrite();
					CommitRequest.addWrites((CommitRequest) builder.instance, write);
				}
				final FirestoreChannel channel = datastore.channel;
				MethodDescriptor commitMethod = FirestoreGrpc.commitMethod;
				// The commit method descriptor is built once and kept in a static field. The
				// second read inside the class lock stops two racing threads from both building
				// it.
				if (commitMethod == null) {
					synchronized (FirestoreGrpc.class) {
						commitMethod = FirestoreGrpc.commitMethod;
						if (commitMethod == null) {
							final MethodDescriptor.Builder methodBuilder = MethodDescriptor.newBuilder();
							// Commit is a unary call whose request and response are marshalled as
							// protobuf-lite messages, using the default instances as prototypes.
							methodBuilder.type = MethodDescriptor.MethodType.UNARY;
							methodBuilder.fullMethodName = MethodDescriptor.generateFullMethodName("google.firestore.v1.Firestore", "Commit");
							methodBuilder.sampledToLocalTracing = true;
							final CommitRequest defaultRequest = CommitRequest.getDefaultInstance();
							final ExtensionRegistryLite marshallerRegistry = ProtoLiteUtils.globalRegistry;
							methodBuilder.requestMarshaller = new ProtoLiteUtils.MessageMarshaller<>(defaultRequest);
							final CommitResponse defaultResponse = CommitResponse.getDefaultInstance();
							methodBuilder.responseMarshaller = new ProtoLiteUtils.MessageMarshaller<>(defaultResponse);
							commitMethod = methodBuilder.build();
							FirestoreGrpc.commitMethod = commitMethod;
						}
					}
				}
				final CommitRequest request = (CommitRequest) builder.build();
				Objects.requireNonNull(channel);
				final TaskCompletionSource source = new TaskCompletionSource<>();
				// The client call is created and its completion is handled on the channel's async
				// queue with the request and the source. That source's task then carries the
				// commit result.
				channel.callProvider.createClientCall(commitMethod).addOnCompleteListener(channel.asyncQueue.executor, new RemoteCallbacks(channel, source, request, 1));
				// The result is mapped on the datastore's worker queue and then by
				// COMMIT_RESPONSE. The last step builds case 5 from this handler and the outer
				// task, because the constructor taking (CommitHandler, Task) sets caseIndex 5.
				source.task.continueWith(datastore.workerQueue.executor, new DispatchingCallback(datastore))
						.onSuccessTask(Executors.DIRECT_EXECUTOR, SharedCallbacks.COMMIT_RESPONSE)
						.addOnCompleteListener(handler.asyncQueue.executor, new CallbackDispatcherLibraryCases(handler, task));
			}
			return; }
		// Runs when the commit chain ends. Here payload is the task that started case 4, so on
		// success the handler's source gets that task's result, not the commit response.
		case 5: {
			final CommitHandler handler = ((CommitHandler) target);
			final Task commitTask = ((Task) payload);
			Objects.requireNonNull(handler);
			if (task.isSuccessful()) {
				final TaskCompletionSource taskSource = handler.taskSource;
				final Object result = commitTask.getResult();
				taskSource.task.setResult(result);
			} else {
				handler.handleFailure(task);
			}
			return; }
		}
}

/**
 * Case 1 records the held events as sent successfully in the emitter's event store and returns
 * null.
 */
@Override public Object execute() 
{
	final Emitter emitter = ((Emitter) target);
	final Iterable events = ((Iterable) payload);
	emitter.eventStore.recordSuccess(events);
	return null;
}

/**
 * Case 2 passes the same provider to the first listener and then to the second, so one deferred
 * value reaches both in that order.
 */
@Override public void handle(Provider provider) 
{
	final Deferred.Listener first = ((Deferred.Listener) target);
	final Deferred.Listener second = ((Deferred.Listener) payload);
	final Deferred.Listener<Object> noopHandler;
	noopHandler = OptionalProvider.NOOP_HANDLER;
	first.handle(provider);
	second.handle(provider);
}

/**
 * Case 3 fails the source with the exception when one is given. Otherwise it completes the source
 * with the pending result held in payload.
 */
public void complete(Exception ex) 
{
	final TaskCompletionSource taskSource = ((TaskCompletionSource) target);
	final PendingResult pendingResult = ((PendingResult) payload);
	final DefaultValue defaultValue;
	defaultValue = Defaults.DEFAULT;
	if (ex != null) {
		taskSource.setException(ex);
	} else {
		taskSource.setResult(pendingResult);
	}
}

/**
 * Case 6 runs LRU collection over the local cache and returns its counts. Every other index is
 * treated as case 7, which applies an acknowledged mutation batch.
 */
@Override public Object get() 
{
	switch (caseIndex)
	{
		case 6: {
			final LocalStore localStore = ((LocalStore) target);
			final LruGarbageCollector garbageCollector = ((LruGarbageCollector) payload);
			// The store's active targets are passed on to the target removal below.
			final SparseArray<TargetData> activeTargets = localStore.targets;
			// A threshold of -1 disables collection
			if (garbageCollector.params.minBytesThreshold != -1L) {
				final SQLitePersistence persistence = ((SQLiteLruReferenceDelegate) garbageCollector.delegate).persistence;
				final SQLiteDatabase db = persistence.db;
				final StatelessCallbacks pageCountReader = StatelessCallbacks.READ_PAGE_COUNT;
				final Object pageCountResult;
				final Cursor pageCountCursor = db.rawQuery("PRAGMA page_count", null);
				try {
					pageCountResult = pageCountCursor.moveToFirst() ? pageCountReader.apply(pageCountCursor) : null;
				} finally {
					pageCountCursor.close();
				}
				final long pageCount = (Long) pageCountResult;
				final SQLiteDatabase pageSizeDb = persistence.db;
				final SharedCallbacks pageSizeReader = SharedCallbacks.READ_PAGE_SIZE;
				final Object pageSizeResult;
				final Cursor pageSizeCursor = pageSizeDb.rawQuery("PRAGMA page_size", null);
				try {
					pageSizeResult = pageSizeCursor.moveToFirst() ? pageSizeReader.apply(pageSizeCursor) : null;
				} finally {
					pageSizeCursor.close();
				}
				final long byteSize = (Long) pageSizeResult * pageCount;
				// Below the threshold, collection is skipped and the result reports zero sequence
				// numbers, targets and documents.
				if (byteSize < garbageCollector.params.minBytesThreshold) {
					Logger.log(1, "LruGarbageCollector",
							"Garbage collection skipped; Cache size " + byteSize
							+ " is lower than threshold " + garbageCollector.params.minBytesThreshold);
					return new LruGarbageCollector.Results(false, 0, 0, 0);
				}
				final long startTime = System.currentTimeMillis();
				Objects.requireNonNull(garbageCollector.params);
				final SQLitePersistence countPersistence = ((SQLiteLruReferenceDelegate) garbageCollector.delegate).persistence;
				// The target count comes from the cache's stored count. The orphan count is the
				// number of document paths referenced only once, with target id 0.
				final long targetCount = countPersistence.targetCache.targetCount;
				final SQLiteDatabase countDb = countPersistence.db;
				final SharedCallbacks orphanCountReader = SharedCallbacks.READ_ORPHAN_COUNT;
				final Object orphanCountResult;
				Cursor orphanCountCursor = null;
				try {
					orphanCountCursor = countDb.rawQuery("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)",
							null);
					orphanCountResult = orphanCountCursor.moveToFirst() ? orphanCountReader.apply(orphanCountCursor) : null;
				} finally {
					if (orphanCountCursor != null) {
						orphanCountCursor.close();
					}
				}
				// Collect 10 percent of the sequence numbers, capped at 1000
				int sequenceNumbers = (int) (10 / 100.0F * ((Long) orphanCountResult + targetCount));
				Objects.requireNonNull(garbageCollector.params);
				// For example, 50 orphans plus 30 targets give 8 sequence numbers, and 11000
				// orphans plus 1000 targets give 1200, which the cap lowers to 1000 and logs.
				if (sequenceNumbers > 1000) {
					final StringBuilder builder = new StringBuilder("Capping sequence numbers to collect down to the maximum of ");
					Objects.requireNonNull(garbageCollector.params);
					Logger.log(1, "LruGarbageCollector",
							builder.append(1000).append(" from ").append(sequenceNumbers).toString());
					Objects.requireNonNull(garbageCollector.params);
					sequenceNumbers = 1000;
				}
				final long countedTime = System.currentTimeMillis();
				final long upperBound;
				// With nothing to collect, the upper bound is -1 and the buffer queries are
				// skipped. The removal queries below still run with that bound.
				if (sequenceNumbers == 0) {
					upperBound = -1L;
				} else {
					// The buffer is sized to the number of sequence numbers to collect. Every
					// target's sequence number goes into it through the target reader, then every
					// orphan's sequence number, and the bound is the value at the head of its
					// queue afterwards.
					final LruGarbageCollector.RollingSequenceNumberBuffer buffer = new LruGarbageCollector.RollingSequenceNumberBuffer(sequenceNumbers);
					final LruDelegate delegate = garbageCollector.delegate;
					final LocalCallbacks bufferFiller = new LocalCallbacks(buffer, 0);
					final SQLiteTargetCache targetCache = ((SQLiteLruReferenceDelegate) delegate).persistence.targetCache;
					final SQLiteDatabase targetDb = targetCache.persistence.db;
					final CursorCallbacks targetReader = new CursorCallbacks(targetCache, bufferFiller);
					try (Cursor targetCursor = targetDb.rawQuery("SELECT target_proto FROM targets", null)) {
						while (targetCursor.moveToNext()) {
							targetReader.accept(targetCursor);
						}
					}
					try (Cursor sequenceCursor = ((SQLiteLruReferenceDelegate) garbageCollector.delegate).persistence.db
							.rawQuery("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0",
							null)) {
						while (sequenceCursor.moveToNext()) {
							buffer.addElement(sequenceCursor.getLong(0));
						}
					}
					upperBound = buffer.queue.peek().longValue();
				}
				final long bufferTime = System.currentTimeMillis();
				final SQLiteTargetCache targetCache = ((SQLiteLruReferenceDelegate) garbageCollector.delegate).persistence.targetCache;
				// One-element arrays let the row callbacks add to a count that this method reads
				// after the cursor closes.
				final int[] removedTargets = new int[1];
				final SQLiteDatabase targetDb = targetCache.persistence.db;
				final Object[] targetArgs = {upperBound};
				final BindingCursorFactory targetFactory = new BindingCursorFactory(targetArgs);
				final TargetCallbacks targetRemover = new TargetCallbacks(targetCache, activeTargets, removedTargets);
				// Removes every target whose last listen sequence number is at most the upper
				// bound. The callback also gets the active targets and counts each removal.
				try (Cursor targetCursor = targetDb.rawQueryWithFactory(targetFactory,
						"SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?",
						null, null)) {
					while (targetCursor.moveToNext()) {
						targetRemover.accept(targetCursor);
					}
				}
				// Target metadata is written once after all removals, not per row.
				targetCache.writeMetadata();
				final int targetsRemoved = removedTargets[0];
				final long targetsTime = System.currentTimeMillis();
				final SQLiteLruReferenceDelegate referenceDelegate = (SQLiteLruReferenceDelegate) garbageCollector.delegate;
				Objects.requireNonNull(referenceDelegate);
				final int[] removedDocuments = new int[1];
				int rowCount;
				// Remove orphaned documents in pages of 100 until a page comes back short
				do {
					final SQLiteDatabase documentDb = referenceDelegate.persistence.db;
					final Object[] documentArgs = {upperBound, 100};
					final BindingCursorFactory documentFactory = new BindingCursorFactory(documentArgs);
					final CursorCallbacks documentRemover = new CursorCallbacks(referenceDelegate, removedDocuments);
					// Each page asks for up to 100 orphaned paths at or below the bound, and a
					// full page repeats the query. For example, 250 matching paths give pages of
					// 100, 100 and 50, and exactly 200 give 100, 100 and then an empty page.
					rowCount = 0;
					try (Cursor documentCursor = documentDb.rawQueryWithFactory(documentFactory,
							"select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?",
							null, null)) {
						while (documentCursor.moveToNext()) {
							rowCount++;
							documentRemover.accept(documentCursor);
						}
					}
				} while (rowCount == 100);
				final int documentsRemoved = removedDocuments[0];
				final long documentsTime = System.currentTimeMillis();
				// The log lists four phase times, each measured from the previous timestamp:
				// counting, finding the sequence numbers, removing targets and removing documents.
				// It ends with the total from the start.
				final StringBuilder builder = new StringBuilder(Strings.builderOf("LRU Garbage Collection:\n",
						"\tCounted targets in ").append(countedTime - startTime)
						.append("ms\n").toString());
				final Locale locale = Locale.ROOT;
				final StringBuilder builder1 = new StringBuilder(Formats.appendFormatted(locale,
						"\tDetermined least recently used %d sequence numbers in %dms\n",
						new Object[]{sequenceNumbers, bufferTime - countedTime}, builder));
				final StringBuilder builder2 = new StringBuilder(Formats.appendFormatted(locale,
						"\tRemoved %d targets in %dms\n",
						new Object[]{targetsRemoved, targetsTime - bufferTime}, builder1));
				final StringBuilder builder3 = new StringBuilder(Formats.appendFormatted(locale,
						"\tRemoved %d documents in %dms\n",
						new Object[]{documentsRemoved, documentsTime - targetsTime}, builder2));
				Logger.log(1, "LruGarbageCollector",
						Formats.appendFormatted(locale, "Total Duration: %dms",
						new Object[]{documentsTime - startTime}, builder3));
				// The result records that collection ran, with the sequence numbers used and the
				// counts of targets and documents removed.
				return new LruGarbageCollector.Results(true, sequenceNumbers, targetsRemoved, documentsRemoved);
			}
			Logger.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
			return new LruGarbageCollector.Results(false, 0, 0, 0);
		}
		// Case 7 applies a server-acknowledged batch to the local store and returns the local
		// views of the documents it wrote.
		default: {
			final LocalStore localStore = ((LocalStore) target);
			final MutationBatchResult batchResult = ((MutationBatchResult) payload);
			final int mode = LocalStore.MODE;
			Objects.requireNonNull(localStore);
			final MutationBatch batch = (MutationBatch) batchResult.batch;
			localStore.mutationQueue.acknowledgeBatch(batch, (ByteString) batchResult.streamToken);
			final MutationBatch ackedBatch = (MutationBatch) batchResult.batch;
			// Each written key must have a version in docVersions, or the assert fails.
			for (final DocumentKey key : ackedBatch.getKeys()) {
				final MutableDocument document = localStore.remoteDocuments.get(key);
				final SnapshotVersion ackVersion = (SnapshotVersion) ((ImmutableSortedMap) batchResult.docVersions).get(key);
				Utils.hardAssert(ackVersion != null, "docVersions should contain every doc in the write.");
				// Mutation results are applied only when the cached remote document is older than
				// the acknowledged version, so a newer cached copy is left as it is. A document is
				// saved with the commit version only if it is valid after the results are applied.
				if (document.version.compareTo(ackVersion) < 0) {
					final int size = ackedBatch.mutations.size();
					final List results = (List) batchResult.mutationResults;
					// Results pair with mutations by position, so the two lists must be the same
					// length. Every mutation whose key matches this document applies its result in
					// batch order.
					Utils.hardAssert(results.size() == size,
							"Mismatch between mutations length (%d) and results length (%d)", size,
							results.size());
					for (int i = 0; i < size; i++) {
						final Mutation mutation = ackedBatch.mutations.get(i);
						if (mutation.key.equals(document.key)) {
							mutation.applyToRemoteDocument(document, (MutationResult) results.get(i));
						}
					}
					if (document.isValidDocument()) {
						localStore.remoteDocuments.add(document, (SnapshotVersion) batchResult.commitVersion);
					}
				}
			}
			// The batch leaves the mutation queue only after its results are in the remote
			// documents, and the queue's consistency check runs afterwards.
			localStore.mutationQueue.removeMutationBatch(ackedBatch);
			localStore.mutationQueue.performConsistencyCheck();
			final LocalDocumentsView localDocuments = localStore.localDocuments;
			final Set<DocumentKey> keys = batch.getKeys();
			// The views are computed from the remote documents for the batch's keys only.
			return localDocuments.getLocalViews(localDocuments.remoteDocuments.getAll(keys));
		}
	}
}

/**
 * Case 8 turns a batch lookup result into documents, and every other index creates a gRPC call
 * from a channel result.
 */
@Override public Object then(final Task task) 
{
	switch (caseIndex)
	{
		case 8: {
			final Datastore datastore = (Datastore) this.target;
			final List keys = (List) this.payload;
			final Set<String> errorMessages = Datastore.ERROR_MESSAGES;
			Objects.requireNonNull(datastore);
			// An UNAUTHENTICATED failure invalidates the credentials token, so a later request
			// fetches a fresh one. The results are still read afterwards.
			if (!task.isSuccessful() && task.getException() instanceof FirebaseFirestoreException
					&& ((FirebaseFirestoreException) task.getException()).code
					== FirebaseFirestoreException.Code.UNAUTHENTICATED) {
				datastore.channel.credentialsProvider.invalidateToken();
			}
			final HashMap map = new HashMap<>();
			for (final BatchGetDocumentsResponse response : (List<BatchGetDocumentsResponse>) task.getResult()) {
				final RemoteSerializer serializer = datastore.serializer;
				Objects.requireNonNull(serializer);
				final BatchGetDocumentsResponse.ResultCase resultCase = response.getResultCase();
				final BatchGetDocumentsResponse.ResultCase found = BatchGetDocumentsResponse.ResultCase.FOUND;
				MutableDocument document;
				// A found response becomes a document with its fields and update time. A missing
				// response becomes a no-document at the read time. Any other result case throws,
				// and either form must carry a real snapshot version.
				if (resultCase.equals(found)) {
					Utils.hardAssert(response.getResultCase().equals(found), "Tried to deserialize a found document from a missing document.");
					final DocumentKey key = serializer.decodeKey(response.getFound().getName());
					final ObjectValue value = ObjectValue.fromMap(response.getFound().getFieldsMap());
					final SnapshotVersion version = serializer.decodeVersion(response.getFound().getUpdateTime());
					Utils.hardAssert(!version.equals(SnapshotVersion.NONE), "Got a document response with no snapshot version");
					document = MutableDocument.newFoundDocument(key, version, value);
				} else {
					final BatchGetDocumentsResponse.ResultCase otherCase = response.getResultCase();
					final BatchGetDocumentsResponse.ResultCase missing = BatchGetDocumentsResponse.ResultCase.MISSING;
					if (!otherCase.equals(missing)) {
						throw new IllegalArgumentException(new StringBuilder("Unknown result case: ")
								.append(response.getResultCase()).toString());
					}
					Utils.hardAssert(response.getResultCase().equals(missing), "Tried to deserialize a missing document from a found document.");
					final DocumentKey key = serializer.decodeKey(response.getMissing());
					final SnapshotVersion version = serializer.decodeVersion(response.getReadTime());
					Utils.hardAssert(!version.equals(SnapshotVersion.NONE), "Got a no document response with no snapshot version");
					document = MutableDocument.newNoDocument(key, version);
				}
				map.put(document.key, document);
			}
			// Responses are keyed by document key and then listed in the order of the requested
			// keys. A requested key with no response yields null at its place.
			final ArrayList list2 = new ArrayList<>();
			for (final DocumentKey key : (List<DocumentKey>) keys) {
				list2.add((MutableDocument) map.get(key));
			}
			return list2;
		}
		// Case 9 uses the channel from the finished task to create a call for the held method with
		// the provider's call options, and wraps the call in a finished task.
		default: {
			final GrpcCallProvider callProvider = (GrpcCallProvider) this.target;
			final MethodDescriptor method = (MethodDescriptor) this.payload;
			Objects.requireNonNull(callProvider);
			return Tasks.forResult(((Channel) task.getResult()).newCall(method, callProvider.callOptions));
		}
	}
}

/**
 * The constructors differ only in parameter types, and the pair of argument types chooses
 * caseIndex: 4 for (CommitHandler, WriteBatch) and 5 for (CommitHandler, Task).
 */
public CallbackDispatcherLibraryCases(final CommitHandler target, final WriteBatch payload) 
{
	caseIndex = 4;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcherLibraryCases(final CommitHandler target, final Task payload) 
{
	caseIndex = 5;
	this.target = target;
	this.payload = payload;
}

/**
 * Both LocalStore constructors rely on the second argument type to tell case 6 (collector) from
 * case 7 (batch result).
 */
public CallbackDispatcherLibraryCases(final LocalStore target, final LruGarbageCollector payload) 
{
	caseIndex = 6;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcherLibraryCases(final LocalStore target, final MutationBatchResult payload) 
{
	caseIndex = 7;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcherLibraryCases(final Datastore target, final List payload) 
{
	caseIndex = 8;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcherLibraryCases(final GrpcCallProvider target, final MethodDescriptor payload) 
{
	caseIndex = 9;
	this.target = target;
	this.payload = payload;
}

/**
 * Cases 1 to 3 are served by execute, handle and complete, which do not read caseIndex.
 */
public CallbackDispatcherLibraryCases(final Emitter target, final Iterable payload) 
{
	caseIndex = 1;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcherLibraryCases(final Deferred.Listener target, final Deferred.Listener payload) 
{
	caseIndex = 2;
	this.target = target;
	this.payload = payload;
}

public CallbackDispatcherLibraryCases(final TaskCompletionSource target, final PendingResult payload) 
{
	caseIndex = 3;
	this.target = target;
	this.payload = payload;
}

}
