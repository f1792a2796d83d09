// Stand-in for FirebaseFirestoreException of the firebase-firestore library, written for this
// project. Carries one of the status codes below; the in-memory store raises NOT_FOUND (update of
// a missing document) and INVALID_ARGUMENT.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    public enum Code {
        OK,
        CANCELLED,
        UNKNOWN,
        INVALID_ARGUMENT,
        DEADLINE_EXCEEDED,
        NOT_FOUND,
        ALREADY_EXISTS,
        PERMISSION_DENIED,
        RESOURCE_EXHAUSTED,
        FAILED_PRECONDITION,
        ABORTED,
        OUT_OF_RANGE,
        UNIMPLEMENTED,
        INTERNAL,
        UNAVAILABLE,
        DATA_LOSS,
        UNAUTHENTICATED
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(messageOrCode(detailMessage, code));
        this.code = code;
    }

    public FirebaseFirestoreException(String detailMessage, Code code, Throwable cause) {
        super(messageOrCode(detailMessage, code), cause);
        this.code = code;
    }

    // The base exception refuses an empty message, so the code name stands in for a missing one.
    private static String messageOrCode(String detailMessage, Code code) {
        if (detailMessage != null && !detailMessage.isEmpty()) return detailMessage;
        return code == null ? "UNKNOWN" : code.name();
    }

    public Code getCode() {
        return code;
    }
}
