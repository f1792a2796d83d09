// Stand-in for Transaction of the firebase-firestore library, written for this project. Used only
// inside FirebaseFirestore.runTransaction: get() reads the committed store at once; set/update/
// delete are only staged and are applied together when the function returns normally. As with
// the library, every read must come before the first write.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {

    /** The work of one transaction; its return value becomes the result of runTransaction's Task. */
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    private List<FirebaseFirestore.Write> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        check(documentRef);
        if (writes == null) {
            throw new IllegalStateException("This transaction has already finished.");
        }
        if (!writes.isEmpty()) {
            throw new IllegalStateException("Transactions require all reads to be executed before all writes.");
        }
        return firestore.snapshot(documentRef);
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        return stage(documentRef, FirebaseFirestore.setWrite(check(documentRef), data, SetOptions.OVERWRITE));
    }

    public Transaction set(DocumentReference documentRef, Object data, SetOptions options) {
        return stage(documentRef, FirebaseFirestore.setWrite(check(documentRef), data, options));
    }

    /** The transaction fails with NOT_FOUND if the document does not exist when applied. */
    public Transaction update(DocumentReference documentRef, Map<String, Object> data) {
        return stage(documentRef, FirebaseFirestore.updateWrite(check(documentRef), data));
    }

    public Transaction update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        return stage(documentRef, FirebaseFirestore.updateWrite(check(documentRef), field, value, moreFieldsAndValues));
    }

    public Transaction delete(DocumentReference documentRef) {
        return stage(documentRef, FirebaseFirestore.deleteWrite(check(documentRef)));
    }

    private DocumentReference check(DocumentReference documentRef) {
        if (documentRef == null) {
            throw new NullPointerException("Provided DocumentReference must not be null.");
        }
        if (documentRef.firestore() != firestore) {
            throw new IllegalArgumentException("Provided document reference belongs to a different store instance.");
        }
        return documentRef;
    }

    private Transaction stage(DocumentReference documentRef, FirebaseFirestore.Write write) {
        if (writes == null) {
            throw new IllegalStateException("This transaction has already finished.");
        }
        writes.add(write);
        return this;
    }

    /** Hands the staged writes to runTransaction; the transaction accepts no more after this. */
    List<FirebaseFirestore.Write> takeWrites() {
        List<FirebaseFirestore.Write> out = writes;
        writes = null;
        return out;
    }
}
