package com.gallavio.email.exception;

/**
 * Error raised when the Inbox Listener configuration can't be read
 */
public class InboxListenerConfigException extends Exception {

    public InboxListenerConfigException(String message) {
        super(message);
    }

}
