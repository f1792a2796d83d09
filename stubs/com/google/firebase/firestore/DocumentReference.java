// Stand-in for DocumentReference of the firebase-firestore library, written for this project.
// Points at one document of the in-memory store by its "collection/id" path; get/set/update/
// delete act on the store at once and return an already completed Task.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    /** Succeeds with a snapshot whose exists() is false when there is no such document. */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.snapshot(this));
    }

    /** Replaces the document (created if missing). data: a Map or an object (see DataConverter). */
    public Task<Void> set(Object data) {
        return firestore.write(FirebaseFirestore.setWrite(this, data, SetOptions.OVERWRITE));
    }

    /** With SetOptions.merge(), only the given fields are written; the others are kept. */
    public Task<Void> set(Object data, SetOptions options) {
        return firestore.write(FirebaseFirestore.setWrite(this, data, options));
    }

    /** Keys are field paths ("a.b" reaches into maps). Fails with NOT_FOUND if there is no document. */
    public Task<Void> update(Map<String, Object> data) {
        return firestore.write(FirebaseFirestore.updateWrite(this, data));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return firestore.write(FirebaseFirestore.updateWrite(this, field, value, moreFieldsAndValues));
    }

    /** Succeeds also when there is no such document. */
    public Task<Void> delete() {
        return firestore.write(FirebaseFirestore.deleteWrite(this));
    }

    FirebaseFirestore firestore() {
        return firestore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DocumentReference)) return false;
        DocumentReference other = (DocumentReference) o;
        return firestore == other.firestore && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentReference(" + path + ")";
    }
}
