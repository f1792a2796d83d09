// Stand-in for DocumentSnapshot of the firebase-firestore library, written for this project.
// A copy of one document of the in-memory store as it was when read; later writes do not change
// it, and changing what getData() returns does not change the store.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    /** Null when the document did not exist. */
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    /** The fields, or null when the document does not exist. Dates come back as Timestamp. */
    public Map<String, Object> getData() {
        return data == null ? null : DataConverter.copyDocument(data);
    }

    /** The value at a field path ("a.b" reaches into maps), or null when absent. */
    public Object get(String field) {
        if (data == null) return null;
        Object value = DataConverter.getField(data, field);
        return value == DataConverter.MISSING ? null : DataConverter.deepCopy(value);
    }

    /**
     * The fields mapped onto a new instance of valueType (no-argument constructor; each field is
     * set through a public setter setX, else through the instance field of the same name), or
     * null when the document does not exist. Fields with no matching property are ignored; a value
     * that cannot be converted to the property's type throws a RuntimeException.
     */
    public <T> T toObject(Class<T> valueType) {
        if (valueType == null) {
            throw new NullPointerException("Provided POJO type must not be null.");
        }
        if (data == null) return null;
        return DataConverter.toObject(data, valueType, "");
    }

    /** The fields without copying (null when missing), for queries in this package. */
    Map<String, Object> dataView() {
        return data;
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }
}
