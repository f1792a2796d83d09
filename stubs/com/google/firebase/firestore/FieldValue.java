// Stand-in for FieldValue of the firebase-firestore library, written for this project. Only the
// server-timestamp sentinel is offered; the in-memory store replaces it with Timestamp.now() when
// the write is applied.
package com.google.firebase.firestore;

public abstract class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
        @Override
        public String toString() {
            return "FieldValue.serverTimestamp()";
        }
    };

    FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
