// Stand-in for CollectionReference of the firebase-firestore library, written for this project.
// A collection of the in-memory store; as a Query it matches every document directly inside it.
package com.google.firebase.firestore;

import java.util.Collections;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, Collections.emptyList());
    }

    public String getId() {
        return collectionPath.substring(collectionPath.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return collectionPath;
    }

    /** The document with this id (or slash-separated sub-path) in the collection. */
    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty()) {
            throw new IllegalArgumentException("Provided document path must not be null or empty.");
        }
        String path = collectionPath + "/" + documentPath;
        FirebaseFirestore.checkPath(path, false);
        return new DocumentReference(firestore, path);
    }
}
