/*
 * Stand-in for the server framework's BeanInstantiationException, which belongs to another
 * program and can't be had.
 */
package com.gallavio.framework.tools.beans;

/**
 * Raised by BeanFactory when the bean's class can't be loaded or created
 */
public class BeanInstantiationException extends Exception {

    public BeanInstantiationException(String message) {
        super(message);
    }

}
