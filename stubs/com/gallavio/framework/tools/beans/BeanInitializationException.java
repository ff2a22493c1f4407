/*
 * Stand-in for the server framework's BeanInitializationException, which belongs to another
 * program and can't be had.
 */
package com.gallavio.framework.tools.beans;

/**
 * Raised by BeanFactory when a property of the bean can't be set
 */
public class BeanInitializationException extends Exception {

    public BeanInitializationException(String message) {
        super(message);
    }

}
