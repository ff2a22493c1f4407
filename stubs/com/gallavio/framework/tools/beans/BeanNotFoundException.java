/*
 * Stand-in for the server framework's BeanNotFoundException, which belongs to another
 * program and can't be had.
 */
package com.gallavio.framework.tools.beans;

/**
 * Raised by BeanFactory when no bean file is found under the given name
 */
public class BeanNotFoundException extends Exception {

    public BeanNotFoundException(String message) {
        super(message);
    }

}
