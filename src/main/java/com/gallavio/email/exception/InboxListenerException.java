package com.gallavio.email.exception;

/**
 * Error raised by the Inbox Listener while handling accounts
 */
public class InboxListenerException extends Exception {

    public InboxListenerException(String message) {
        super(message);
    }

    public InboxListenerException(String message, Throwable cause) {
        super(message, cause);
    }

}
