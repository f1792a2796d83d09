/*
 * Reconciles two maps of records for one collection inside a Firestore transaction and returns a
 * list of records. The first loop settles a read-side value for each id, reading the stored
 * document whenever localDocs lacks the id or remoteDocs has it. The second loop compares each
 * read-side value with the remoteDocs value: remote-only values are written, read-only values are
 * returned, and pairs are merged by updatedAt. A merge is written where it differs from the read
 * value and returned where it differs from the remote value.
 */
package app.dao;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

public final class FirestoreTransaction<TResult> implements Transaction.Function {
  public final Set<UUID> ids;
  public final Map<UUID, Syncable> localDocs;
  public final Map<UUID, Syncable> remoteDocs;
  public final Repository<Syncable> converter;

  @Override
  public Object apply(Transaction transaction) throws FirebaseFirestoreException {
    LinkedHashMap map = new LinkedHashMap();

    for (UUID it : ids) {
      Syncable localResult = localDocs.get(it);
      Syncable remoteResult = remoteDocs.get(it);

      // Only an id found in localDocs but not in remoteDocs keeps its given value without a read;
      // when both maps hold the id, the stored document replaces the localDocs value.
      if (localResult == null || remoteResult != null) {
        DocumentReference documentReference =
            h5.k_2.i(s7.a_2.a)
                .a(converter.getCollectionId())
                .g(t6.a_2.l(it));

        FirebaseFirestore firestore = transaction.b;
        Objects.requireNonNull(firestore);
        // A reference from another Firestore instance fails with IllegalArgumentException before
        // anything is read.
        if (documentReference.b != firestore) {
          throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }

        DocumentSnapshot document;
        try {
          // Declares the checked exceptions thrown by the awaited read
          if (false) {
            throw (ExecutionException) null;
          }
          if (false) {
            throw (InterruptedException) null;
          }
          document = y3.l_2.a(transaction.a(documentReference));
        } catch (ExecutionException e) {
          // A Firestore error is rethrown unwrapped so the transaction sees the
          // FirebaseFirestoreException itself; any other cause is wrapped as unchecked.
          if (e.getCause() instanceof FirebaseFirestoreException) {
            throw (FirebaseFirestoreException) e.getCause();
          }
          throw new RuntimeException(e.getCause());
        } catch (InterruptedException e) {
          throw new RuntimeException(e);
        }
        Intrinsics.checkNotNullExpressionValue(document, "transaction.get(documentReference)");

        localResult = converter.firestoreDecode(document);

        // When decoding gives null, the id is left out of map, and the second loop treats it as
        // absent on the read side.
        if (localResult == null) {
          continue;

        }
      }

      map.put(it, localResult);
    }

    // All reads happen in the first loop and all writes in the second, as Firestore transactions
    // need reads to come before writes.
    ArrayList updates = new ArrayList();

    for (UUID it : ids) {
      Syncable remoteResult = remoteDocs.get(it);
      Syncable localResult = (Syncable) map.get(it);

      // Present only in remoteDocs: the remote value is staged as a write and not returned.
      if (remoteResult != null && localResult == null) {
        Repository.DefaultImpls.stageWrite(converter, remoteResult, transaction);
        continue;
      }

      // Present only on the read side: returned unchanged with no write.
      if (localResult != null && remoteResult == null) {
        updates.add(localResult);
        continue;
      }

      // An id missing from both sides falls through here and gives neither a write nor a result.
      if (remoteResult != null && localResult != null) {

        // Counts as newer only when more than 1 ms ahead
        boolean remoteIsNewer = remoteResult.getUpdatedAt().getTime() > (localResult.getUpdatedAt().getTime() + 1L);
        // For example, remote at 1002 ms and local at 1000 ms makes remote newer, while 1001
        // against 1000 leaves the local value as the newer one.
        Syncable newer = remoteIsNewer ? remoteResult : localResult;
        Syncable older = remoteIsNewer ? localResult : remoteResult;
        Syncable mergedResult = converter.merge(newer, older, remoteIsNewer);

        if (!converter.isFirestoreDataTheSame(localResult, mergedResult)) {
          Repository.DefaultImpls.stageWrite(converter, mergedResult, transaction);
        }

        // When the merge equals both sides, nothing is written or returned, so unchanged pairs
        // cost no write.
        if (!converter.isFirestoreDataTheSame(remoteResult, mergedResult)) {
          updates.add(mergedResult);
        }
      }
    }

    return updates;

  }


  public FirestoreTransaction(Set<UUID> ids, Map<UUID, Syncable> localDocs,
                              Map<UUID, Syncable> remoteDocs, Repository<Syncable> converter) {
    this.ids = ids;
    this.localDocs = localDocs;
    this.remoteDocs = remoteDocs;
    this.converter = converter;
  }
}
