package app.exception;

import com.google.firebase.FirebaseException;

/**
 * Takes only a message and hands it to FirebaseException.
 */
public class MessageException extends FirebaseException {

    public MessageException(String message) {
        super(message);
    }

}
