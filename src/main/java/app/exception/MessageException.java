package app.exception;

import app.error.BaseException;

/**
 * Takes only a message and hands it to BaseException.
 */
public class MessageException extends BaseException {

    public MessageException(String message) {
        super(message);
    }

}
