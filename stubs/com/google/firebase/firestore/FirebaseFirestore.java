// Stand-in for FirebaseFirestore of the firebase-firestore library, written for this project.
// A small document store kept in memory, one per process (getInstance() always returns the same
// store). Documents live under "collection/id" paths; nothing is written to disk or sent
// anywhere. Every operation completes at once: the returned Task (the real play-services-tasks
// Task) is already complete, so its listeners run as soon as they are attached (those attached
// without an executor run on the main looper).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Guards documents; held for a whole transaction so transactions run one at a time. */
    private final Object lock = new Object();

    /** Document path ("collection/id") -> fields. Stored maps are never changed in place. */
    private Map<String, Map<String, Object>> documents = new HashMap<>();

    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        synchronized (lock) {
            return settings;
        }
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        if (settings == null) {
            throw new NullPointerException("Provided settings must not be null.");
        }
        synchronized (lock) {
            this.settings = settings;
        }
    }

    /** A collection by slash-separated path with an odd number of segments, e.g. "users". */
    public CollectionReference collection(String collectionPath) {
        checkPath(collectionPath, true);
        return new CollectionReference(this, collectionPath);
    }

    /**
     * Runs the function once, under the store's lock, with a Transaction whose reads see the
     * committed documents. Writes staged on the Transaction are applied together only if the
     * function returns normally and every write can be applied (update needs an existing
     * document); otherwise nothing is applied and the Task fails with the exception.
     */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        if (updateFunction == null) {
            throw new NullPointerException("Provided transaction update function must not be null.");
        }
        synchronized (lock) {
            Transaction transaction = new Transaction(this);
            TResult result;
            try {
                result = updateFunction.apply(transaction);
                commit(transaction.takeWrites());
            } catch (Exception e) {
                return Tasks.forException(e);
            }
            return Tasks.forResult(result);
        }
    }

    // ------------------------------------------------------------------ package-private store

    static void checkPath(String path, boolean collection) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Provided path must not be null or empty.");
        }
        String[] segments = path.split("/", -1);
        for (String s : segments) {
            if (s.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
            }
        }
        boolean odd = segments.length % 2 == 1;
        if (odd != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document")
                    + " reference. " + (collection ? "Collection" : "Document") + " references must have an "
                    + (collection ? "odd" : "even") + " number of segments, but " + path + " has "
                    + segments.length);
        }
    }

    /** One write to one document, as staged by DocumentReference or Transaction. */
    static final class Write {
        enum Kind { SET, MERGE, UPDATE, DELETE }

        final Kind kind;
        final String path;
        /** For SET/MERGE: encoded fields. For UPDATE: dotted field path -> encoded value. */
        final Map<String, Object> data;

        Write(Kind kind, String path, Map<String, Object> data) {
            this.kind = kind;
            this.path = path;
            this.data = data;
        }
    }

    static Write setWrite(DocumentReference ref, Object data, SetOptions options) {
        if (options == null) {
            throw new NullPointerException("Provided options must not be null.");
        }
        Map<String, Object> encoded = DataConverter.encodeDocument(data);
        return new Write(options.isMerge() ? Write.Kind.MERGE : Write.Kind.SET, ref.getPath(), encoded);
    }

    static Write updateWrite(DocumentReference ref, Map<String, Object> data) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        Map<String, Object> encoded = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            DataConverter.splitPath(e.getKey());
            encoded.put(e.getKey(), DataConverter.encodeValue(e.getValue()));
        }
        return new Write(Write.Kind.UPDATE, ref.getPath(), encoded);
    }

    static Write updateWrite(DocumentReference ref, String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        if (moreFieldsAndValues != null) {
            if (moreFieldsAndValues.length % 2 != 0) {
                throw new IllegalArgumentException(
                        "Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
            }
            for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
                Object key = moreFieldsAndValues[i];
                if (!(key instanceof String)) {
                    throw new IllegalArgumentException(
                            "Excepted field name at argument position " + (i + 2) + " but got " + key + " in call to update.");
                }
                data.put((String) key, moreFieldsAndValues[i + 1]);
            }
        }
        return updateWrite(ref, data);
    }

    static Write deleteWrite(DocumentReference ref) {
        return new Write(Write.Kind.DELETE, ref.getPath(), null);
    }

    /** Applies the writes in order, all or nothing. */
    void commit(List<Write> writes) throws FirebaseFirestoreException {
        if (writes.isEmpty()) return;
        synchronized (lock) {
            Timestamp now = Timestamp.now();
            Map<String, Map<String, Object>> working = new HashMap<>(documents);
            for (Write w : writes) {
                switch (w.kind) {
                    case SET: {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> fields = (Map<String, Object>) DataConverter.resolve(w.data, now);
                        working.put(w.path, fields);
                        break;
                    }
                    case MERGE: {
                        Map<String, Object> existing = working.get(w.path);
                        Map<String, Object> merged = existing == null
                                ? new LinkedHashMap<>()
                                : new LinkedHashMap<>(existing);
                        @SuppressWarnings("unchecked")
                        Map<String, Object> fields = (Map<String, Object>) DataConverter.resolve(w.data, now);
                        DataConverter.deepMerge(merged, fields);
                        working.put(w.path, merged);
                        break;
                    }
                    case UPDATE: {
                        Map<String, Object> existing = working.get(w.path);
                        if (existing == null) {
                            throw new FirebaseFirestoreException("No document to update: " + w.path,
                                    FirebaseFirestoreException.Code.NOT_FOUND);
                        }
                        Map<String, Object> updated = new LinkedHashMap<>(existing);
                        for (Map.Entry<String, Object> e : w.data.entrySet()) {
                            DataConverter.setField(updated, e.getKey(), DataConverter.resolve(e.getValue(), now));
                        }
                        working.put(w.path, updated);
                        break;
                    }
                    case DELETE:
                        working.remove(w.path);
                        break;
                }
            }
            documents = working;
        }
    }

    Task<Void> write(Write write) {
        try {
            commit(List.of(write));
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    DocumentSnapshot snapshot(DocumentReference ref) {
        synchronized (lock) {
            Map<String, Object> data = documents.get(ref.getPath());
            return new DocumentSnapshot(ref, data == null ? null : DataConverter.copyDocument(data));
        }
    }

    /** Documents directly in the collection (not in sub-collections), as snapshots. */
    List<DocumentSnapshot> collectionSnapshots(String collectionPath) {
        String prefix = collectionPath + "/";
        List<DocumentSnapshot> out = new ArrayList<>();
        synchronized (lock) {
            for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
                String path = e.getKey();
                if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                    out.add(new DocumentSnapshot(new DocumentReference(this, path),
                            DataConverter.copyDocument(e.getValue())));
                }
            }
        }
        return out;
    }
}
