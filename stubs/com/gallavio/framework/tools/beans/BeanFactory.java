/*
 * Stand-in for the server framework's bean factory, which belongs to another
 * program and can't be had: builds a bean from a java.beans.XMLDecoder file.
 */
package com.gallavio.framework.tools.beans;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates beans described by XML files found through a class loader
 */
public class BeanFactory {

    /**
     * getBeanInstance - read the bean file through the class loader and
     * build the bean it describes, its classes resolved by the same loader
     * @param classLoader ClassLoader
     * @param beanName String path of the bean file
     * @return Object the bean
     */
    public static Object getBeanInstance(ClassLoader classLoader, String beanName)
    throws BeanInstantiationException, BeanInitializationException, BeanNotFoundException {

        InputStream is = classLoader.getResourceAsStream(beanName);
        if (is == null) {
            throw new BeanNotFoundException("Bean not found: " + beanName);
        }

        // The decoder reports its failures here instead of throwing them
        final List<Exception> errors = new ArrayList<Exception>();
        XMLDecoder decoder = new XMLDecoder(is, null, new ExceptionListener() {
            public void exceptionThrown(Exception e) {
                errors.add(e);
            }
        }, classLoader);

        Object bean = null;
        try {
            bean = decoder.readObject();
        } catch (RuntimeException e) {
            // no object could be built from the file
            errors.add(e);
        } finally {
            decoder.close();
        }

        String cause = errors.isEmpty() ? "no bean" : errors.get(0).toString();
        if (bean == null) {
            throw new BeanInstantiationException("Error creating bean " + beanName
                                                 + " (" + cause + ")");
        }
        if (!errors.isEmpty()) {
            throw new BeanInitializationException("Error setting bean " + beanName
                                                  + " (" + cause + ")");
        }
        return bean;
    }

}
