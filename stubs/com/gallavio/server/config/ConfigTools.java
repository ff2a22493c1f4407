/*
 * Stand-in for the server's configuration tools, which belong to another
 * program and can't be had: only fixURL, written from its caller.
 */
package com.gallavio.server.config;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Helpers for the configuration path
 */
public class ConfigTools {

    /**
     * fixURL - turn a configuration path, a plain path or a URL, into the
     * URL of a folder (ending with "/") that a class loader can read
     * @param path String
     * @return URL
     * @throws MalformedURLException when the path is unset or not valid
     */
    public static URL fixURL(String path) throws MalformedURLException {
        if (path == null || path.trim().length() == 0) {
            throw new MalformedURLException("Configuration path not set");
        }
        String url = null;
        try {
            url = new URL(path).toString();
        } catch (MalformedURLException e) {
            url = new File(path).toURI().toString();
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return new URL(url);
    }

}
