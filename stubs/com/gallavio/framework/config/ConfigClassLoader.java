/*
 * Stand-in for the server framework's configuration class loader, which
 * belongs to another program and can't be had: a plain URLClassLoader.
 */
package com.gallavio.framework.config;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Class loader that finds configuration files under the given folders
 */
public class ConfigClassLoader extends URLClassLoader {

    public ConfigClassLoader(URL[] urls, ClassLoader parent) {
        super(urls, parent);
    }

}
