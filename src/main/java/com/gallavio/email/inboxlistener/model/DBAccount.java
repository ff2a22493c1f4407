/*
 * Holds the settings for the Inbox Listener database: the driver class DBTools loads and the URL,
 * user and password it passes to DriverManager.getConnection, plus a reloading time for email
 * accounts.
 */
package com.gallavio.email.inboxlistener.model;

/**
 * Settings of the connection to the Inbox Listener database
 */
public class DBAccount {

    /**
     * A wrong class name makes DBTools.getConnection fail with InboxListenerException.
     */
    private String jdbcDriver;
    private String jdbcUrl;
    private String jdbcUser;
    private String jdbcPassword;
    // Time to reload email accounts from DataBase
    private int reloadingTime;

    public DBAccount(String jdbcDriver, String jdbcUrl, String jdbcUser,
                     String jdbcPassword, int reloadingTime) {
        this.jdbcDriver = jdbcDriver;
        this.jdbcUrl = jdbcUrl;
        this.jdbcUser = jdbcUser;
        this.jdbcPassword = jdbcPassword;
        this.reloadingTime = reloadingTime;
    }

    public String getJdbcDriver() {
        return jdbcDriver;
    }
    public String getJdbcUrl() {
        return jdbcUrl;
    }
    public String getJdbcUser() {
        return jdbcUser;
    }
    public String getJdbcPassword() {
        return jdbcPassword;
    }

}
