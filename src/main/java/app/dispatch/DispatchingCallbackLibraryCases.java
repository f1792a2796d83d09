/*
 * Folds many unrelated callbacks into one class. Each constructor stores one target object and a
 * selector number, and each interface method switches on the selector to pick the code for that
 * target. The branches cover an HTTP POST of a gzip-compressed JSON body and its response,
 * grouping cursor rows into a map of sets, passing cursor columns to a store, the arrival of
 * providers, and continuations on finished tasks that build Firestore snapshots, check document
 * versions in a transaction or convert a batch response. A selector has meaning only in a method
 * whose switch names it. Methods with a default branch cast the target to that branch's type for
 * every other selector.
 */
package app.dispatch;

// Cases of DispatchingCallback that belong to copied library internals (datatransport CCT backend and SQLite event store, Crashlytics, Firebase components/AppCheck, Firestore transaction/datastore/local stores, Functions context). The app never constructs them.
// They were moved here verbatim from DispatchingCallback.java (constructors renamed to this class) so that
// DispatchingCallback compiles with its app cases; this file stays out of the build because the library
// it needs is served by no registry (see README).

import android.database.Cursor;
import android.util.Log;
import b7.f0_2;
import b7.i0_2;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Transaction;
import app.dispatch.c_2;
import e2.h_2;
import e2.n_2;
import f7.w_2;
import f7.y_2;
import g6.k0_2;
import g7.j_2;
import g7.l_2;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import k2.k_2;
import l6.e_2;
import p1.q_2;
import u7.b0_2;
import util.NavigationUtil;
import y3.d_2;
import y3.i_2;

public final class DispatchingCallbackLibraryCases
        implements l2.b_2.a_2, k_2.b_2, l7.a_2.a_3, y3.a_2, l_2, j_2, w_2.a_2
{
    /**
     * Chooses the branch each interface method runs. The constructor for the target's type fixes
     * it: a CountDownLatch, for example, gives 8, which i handles by counting the latch down.
     */
    public final int selector;
    /**
     * The object the chosen branch casts and works on. Several branches change it, such as the map
     * filled in case 5 and the version map of case 13.
     */
    public final Object target;

    /**
     * Runs the branch for selectors 0, 5, 15 and 16, with input cast to that branch's type; any
     * other selector returns null without touching input.
     */
    @Override
    public Object a(Object input) {
        // Every Throwable from a branch, checked or not, is passed to rethrow and its result is
        // thrown, so the method declares no checked exceptions.
        try {
            switch (selector) {
                case 0: {
                    c_2 backend = (c_2) target;
                    c_2.a_2 request = (c_2.a_2) input;
                    // The connection is opened on request.a and the encoder gets request.b. When
                    // request.c is non-null, it is sent as the X-Goog-Api-Key header.
                    q_2.a("CctTransportBackend", "Making request to: %s", request.a);
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // Connecting may take 30000 ms, which is 30 seconds; the read limit comes from
                    // backend.g.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 response is returned below
                    // with its Location.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.0.0"}));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }

                    // The nested try blocks close the gzip stream and then the output stream on
                    // both the normal and the failing path. An error while closing is attached to
                    // the first error as suppressed, so the first error is the one thrown.
                    try {
                        OutputStream outputStream = connection.getOutputStream();

                        try {
                            GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);

                            // Closing gzipStream finishes the compressed data, and this happens
                            // before outputStream is closed.
                            try {
                                ((w6.d_2) backend.a).a(request.b, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                            } catch (Throwable encodeError) {
                                try {
                                    gzipStream.close();
                                } catch (Throwable closeError) {
                                    encodeError.addSuppressed(closeError);
                                }

                                throw encodeError;
                            }

                            gzipStream.close();
                        } catch (Throwable writeError) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    writeError.addSuppressed(closeError);
                                }
                            }

                            throw writeError;
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException connectError) {
                        // ConnectException and UnknownHostException are also IOExceptions, but
                        // this earlier catch takes them. So a failed connection gives 500 and any
                        // other write or encoding error gives 400; neither result carries a URL,
                        // and both carry 0.
                        q_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                        return new c_2.b_2(500, (URL) null, 0L);
                    } catch (u6.c_2 | IOException encodingError) {
                        q_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", encodingError);
                        return new c_2.b_2(400, (URL) null, 0L);
                    }

                    // getResponseCode is outside the inner catches, so an IOException here reaches
                    // the outer catch instead of becoming a 400.
                    int responseCode = connection.getResponseCode();
                    q_2.e("CctTransportBackend", "Status Code: " + responseCode);
                    q_2.e("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    q_2.e("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Example: 307 takes the redirect branch, 204 returns (204, null, 0), and only
                    // 200 reads the body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new c_2.b_2(responseCode, (URL) null, 0L);
                        } else {
                            // The try-with-resources closes inputStream after responseStream has
                            // already been closed on the normal path.
                            try (InputStream inputStream = connection.getInputStream()) {
                                InputStream responseStream;
                                // The body is unzipped only when the response's Content-Encoding
                                // header is exactly gzip; otherwise it is read as is.
                                if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                    responseStream = new GZIPInputStream(inputStream);
                                } else {
                                    responseStream = inputStream;
                                }

                                c_2.b_2 response;
                                try {
                                    // The reader is passed to n_2.a, and field a of its result,
                                    // cast to h_2, becomes the third value of the response. A
                                    // failure closes responseStream and is thrown on.
                                    long nextRequestMillis = ((h_2) n_2.a(new BufferedReader(new InputStreamReader(responseStream)))).a;
                                    response = new c_2.b_2(responseCode, (URL) null, nextRequestMillis);
                                } catch (Throwable readError) {
                                    try {
                                        responseStream.close();
                                    } catch (Throwable closeError) {
                                        readError.addSuppressed(closeError);
                                    }

                                    throw readError;
                                }

                                responseStream.close();
                                return response;
                            }
                        }
                    } else {
                        // A missing Location header makes new URL(null) throw
                        // MalformedURLException, which reaches the outer catch.
                        String location = connection.getHeaderField("Location");
                        return new c_2.b_2(responseCode, new URL(location), 0L);
                    }
                }

                case 5: {
                    // Case 5 groups cursor rows by the long in column 0. A set is created the
                    // first time an id appears, and each row adds a k_2.c_2 built from columns 1
                    // and 2.
                    Map metadataByContext = (Map) target;
                    Cursor cursor = (Cursor) input;

                    // Example: rows (7, a, b), (7, c, d) and (9, e, f) add two items to the set
                    // under 7 and one to a new set under 9. The cursor is read to its end and the
                    // map is changed in place.
                    while (cursor.moveToNext()) {
                        long contextId = cursor.getLong(0);
                        // contextId is boxed to a Long for both get and put, so later rows find
                        // the set stored under the same id.
                        Set metadata = (Set) metadataByContext.get(contextId);
                        if (metadata == null) {
                            metadata = new HashSet<>();
                            metadataByContext.put(contextId, metadata);
                        }

                        metadata.add(new k_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }

                    return null;
                }

                case 15: {
                    f0_2 store = (f0_2) target;
                    Cursor cursor = (Cursor) input;
                    // Case 15 passes the int in column 0 and the blob in column 1 of the current
                    // row to store.m and returns its result; the cursor is not moved here.
                    return store.m(cursor.getInt(0), cursor.getBlob(1));
                }

                case 16: {
                    i0_2 store = (i0_2) target;
                    Cursor cursor = (Cursor) input;
                    // Case 16 hands only the blob in column 0 to store.f.
                    return store.f(cursor.getBlob(0));
                }

            }

            // Reached for any selector without a case above.
            return null;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Selector 1 returns target.j(). Every other selector treats target as a j2.j_2 and returns
     * null.
     */
    @Override
    public Object d() {
        switch (selector) {
            case 1:
                return ((k2.c_2) target).j();
            default: {
                j2.j_2 initializer = (j2.j_2) target;
                // Calls initializer.c.a with the value 1 for each item from initializer.b.V(), in
                // that order; an empty collection does nothing.
                for (f2.h_2 transportContext : initializer.b.V()) {
                    initializer.c.a(transportContext, 1);
                }

                return null;
            }
        }
    }

    /**
     * Receives a provider. Selector 6 takes the first branch, and every other selector takes the
     * second, which casts target to z6.d_2.
     */
    @Override
    public void e(l7.b_2 provider) {
        switch (selector) {
            case 6: {
                d6.b_2 nativeComponentProxy = (d6.b_2) target;
                // The message is logged only when the tag is loggable at level 3, which is
                // Log.DEBUG.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }

                // The value from provider.get() is cast to d6.a_2 and stored with set on the
                // target's field b.
                nativeComponentProxy.b.set((d6.a_2) provider.get());
                return;
            }
            default: {
                z6.d_2 tokenProvider = (z6.d_2) target;
                // The three steps hold the target's monitor, so code locking the same object sees
                // them as one unit. b is assigned first because the last step calls b.b.
                synchronized (tokenProvider) {
                    tokenProvider.b = (a6.b_2) provider.get();
                    tokenProvider.e();
                    tokenProvider.b.b(tokenProvider.a);
                    return;
                }
            }
        }
    }


    /**
     * Returns a new b7.d_2.b_2(true, 0, 0) on each call, whatever the selector.
     */
    @Override
    public Object get() {
        return new b7.d_2.b_2(true, 0, 0);
    }

    @Override
    public Object i(i_2 task) {
        try {
            switch (selector) {
                case 7: {
                    // When task.p() is true, report.b() is kept as sessionId. Each file that e_2.e
                    // selects with a filter on it from reportStore.c, e and d_4, joined by e_2.a,
                    // is deleted, and true is returned. Otherwise a warning with task.k() is
                    // logged and false is returned.
                    k0_2 coordinator = (k0_2) target;
                    boolean enqueued = false;
                    if (task.p()) {
                        g6.z_2 report = (g6.z_2) task.l();
                        String message = "Crashlytics report successfully enqueued to DataTransport: " + report.b();
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", message, null);
                        }

                        e_2 reportStore = coordinator.b;
                        String sessionId = report.b();
                        l6.b_2 sessionFilter = new l6.b_2(sessionId);
                        for (File file : (ArrayList<File>) (ArrayList) e_2.a(e_2.e(reportStore.c, sessionFilter), e_2.e(reportStore.e, sessionFilter),
                                e_2.e(reportStore.d_4, sessionFilter))) {
                            file.delete();
                        }

                        enqueued = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.k());
                    }

                    return enqueued;
                }
                case 8: {
                    // Counts down the latch whether or not task.p() is true, so any thread waiting
                    // on it is released either way.
                    CountDownLatch latch = (CountDownLatch) target;
                    latch.countDown();
                    return null;
                }
                case 9: {
                    DocumentReference reference = (DocumentReference) target;
                    c7.d_2 document = (c7.d_2) task.l();
                    // A null task.l() yields a snapshot with a null document and no pending
                    // writes; otherwise the pending-writes flag comes from document.c().
                    boolean hasPendingWrites = document != null && document.c();
                    return new DocumentSnapshot(reference.b, reference.a, document, true, hasPendingWrites);
                }
                case 10: {
                    Query query = (Query) target;
                    // Builds the result over a new Query made from query.a and query.b, with
                    // task.l() cast to a7.n0_2.
                    return new QuerySnapshot(new Query(query.a, query.b), (a7.n0_2) task.l(), query.b);
                }
                case 11: {
                    Transaction transaction = (Transaction) target;
                    // When task.p() is false, task.k() is thrown, so the checks below run only
                    // when it is true.
                    if (!task.p()) {
                        throw task.k();
                    }

                    List documents = (List) task.l();
                    // The list must hold exactly one document; any other size, 0 or 2 included,
                    // goes to NavigationUtil.fail.
                    if (documents.size() != 1) {
                        NavigationUtil.fail("Mismatch in docs returned from document lookup.");
                        throw null;
                    }

                    c7.i_2 document = (c7.i_2) documents.get(0);
                    DocumentSnapshot snapshot;
                    // If document.a() is true, the snapshot holds the document. If only
                    // document.e() is true, it holds null under the same key document.p. If
                    // neither is true, NavigationUtil.fail is called. Both flags passed to the
                    // snapshot are false.
                    if (document.a()) {
                        FirebaseFirestore firestore = transaction.b;
                        snapshot = new DocumentSnapshot(firestore, document.p, document, false, false);
                    } else {
                        if (!document.e()) {
                            NavigationUtil.fail("BatchGetDocumentsRequest returned unexpected document type: "
                                    + c7.i_2.class.getCanonicalName());
                            throw null;
                        }

                        FirebaseFirestore firestore = transaction.b;
                        c7.f_2 key = document.p;
                        snapshot = new DocumentSnapshot(firestore, key, null, false, false);
                    }

                    return snapshot;
                }
                case 13: {
                    // Case 13 records, for each document key p, the version seen on the first read
                    // in transaction.b and compares later reads of that key against it.
                    a7.i0_2 transaction = (a7.i0_2) target;
                    if (task.p()) {
                        for (c7.i_2 document : (List<c7.i_2>) task.l()) {
                            c7.m_2 version;
                            if (document.a()) {
                                // document.r is the version when a() is true; the constant
                                // c7.m_2.q is used when only e() is true.
                                version = document.r;
                            } else {
                                if (!document.e()) {
                                    NavigationUtil.fail("Unexpected document type in transaction: " + document);
                                    throw null;
                                }

                                version = c7.m_2.q;
                            }

                            // Example: a first read of key K with version v1 stores K to v1. A
                            // later read of K returning v1 passes, and one returning v2 throws a
                            // FirebaseFirestoreException with code ABORTED.
                            if (transaction.b.containsKey(document.p)) {
                                if (!transaction.b.get(document.p).equals(version)) {
                                    throw new FirebaseFirestoreException("Document version changed between two reads.",
                                            FirebaseFirestoreException.Code.ABORTED);
                                }
                            } else {
                                transaction.b.put(document.p, version);
                            }
                        }
                    }

                    // The task itself is returned; when task.p() is false, the loop is skipped and
                    // nothing is recorded.
                    return task;
                }
                case 17: {
                    f7.f_2 datastore = (f7.f_2) target;
                    // A failure whose code is UNAUTHENTICATED first triggers datastore.c.b.b();
                    // every failure then throws task.k().
                    if (!task.p()) {
                        if (task.k() instanceof FirebaseFirestoreException
                                && ((FirebaseFirestoreException) task.k()).p == FirebaseFirestoreException.Code.UNAUTHENTICATED) {
                            datastore.c.b.b();
                        }

                        throw task.k();
                    }

                    u7.f_2 response = (u7.f_2) task.l();
                    // readTime is derived once from response.D() and applied to each of the
                    // response.G() results, which datastore.a.c converts in index order; a count
                    // of 0 gives an empty list.
                    c7.m_2 readTime = datastore.a.f(response.D());
                    int count = response.G();
                    ArrayList results = new ArrayList<>(count);
                    for (int index = 0; index < count; index++) {
                        b0_2 result = response.F(index);
                        results.add(datastore.a.c(result, readTime));
                    }

                    return results;
                }
                default:
                    // Any selector not matched above, 19 for instance, casts target to h7.e_2 and
                    // returns the context from its field c.
                    return ((h7.e_2) target).c.getContext();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }


    /**
     * Each constructor fixes selector for its target's type. This pairing is what routes later
     * calls, so a new target type needs its own number and matching cases.
     */
    public DispatchingCallbackLibraryCases(a7.i0_2 transaction) {
        selector = 13;
        target = transaction;
    }

    public DispatchingCallbackLibraryCases(b7.d_2 source) {
        selector = 14;
        target = source;
    }

    public DispatchingCallbackLibraryCases(f0_2 store) {
        selector = 15;
        target = store;
    }

    public DispatchingCallbackLibraryCases(i0_2 store) {
        selector = 16;
        target = store;
    }


    public DispatchingCallbackLibraryCases(Transaction transaction) {
        selector = 11;
        target = transaction;
    }


    /**
     * Selector 0 routes a to the HTTP request case.
     */
    public DispatchingCallbackLibraryCases(c_2 backend) {
        selector = 0;
        target = backend;
    }

    public DispatchingCallbackLibraryCases(d6.b_2 nativeComponentProxy) {
        selector = 6;
        target = nativeComponentProxy;
    }

    public DispatchingCallbackLibraryCases(f7.f_2 datastore) {
        selector = 17;
        target = datastore;
    }

    public DispatchingCallbackLibraryCases(y_2.c_2 callback) {
        selector = 18;
        target = callback;
    }

    /**
     * Selector 7 sends i to the case that deletes the session's files.
     */
    public DispatchingCallbackLibraryCases(k0_2 coordinator) {
        selector = 7;
        target = coordinator;
    }

    public DispatchingCallbackLibraryCases(h7.e_2 source) {
        selector = 19;
        target = source;
    }

    /**
     * Selector 2 makes d run its default loop over initializer.b.V().
     */
    public DispatchingCallbackLibraryCases(j2.j_2 initializer) {
        selector = 2;
        target = initializer;
    }

    /**
     * The map passed here is the one case 5 fills in place.
     */
    public DispatchingCallbackLibraryCases(Map metadataByContext) {
        selector = 5;
        target = metadataByContext;
    }

    /**
     * Selector 8 makes i count this latch down.
     */
    public DispatchingCallbackLibraryCases(CountDownLatch latch) {
        selector = 8;
        target = latch;
    }

    /**
     * Selector 1 makes d return store.j().
     */
    public DispatchingCallbackLibraryCases(k2.c_2 store) {
        selector = 1;
        target = store;
    }


    /**
     * Selector 12 reaches the second branch of e, which casts target to z6.d_2, the type taken
     * here.
     */
    public DispatchingCallbackLibraryCases(z6.d_2 tokenProvider) {
        selector = 12;
        target = tokenProvider;
    }


}
