/*
 * Stand-in for the server's Configuration, which belongs to another program
 * and can't be had: only the class itself is used, for its class loader.
 */
package com.gallavio.server.config;

/**
 * Server configuration (stand-in: no members are used)
 */
public class Configuration {

}
