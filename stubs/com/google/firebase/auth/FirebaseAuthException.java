// Stand-in for FirebaseAuthException of the firebase-auth library, written for this project.
// Raised (as the failure of a Task) by the in-memory account list, with an error code such as
// ERROR_WRONG_PASSWORD, ERROR_USER_NOT_FOUND, ERROR_EMAIL_ALREADY_IN_USE, ERROR_INVALID_EMAIL or
// ERROR_WEAK_PASSWORD and a readable message.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
