/*
 * Value for one mailbox account: the login user and password, whether it is enabled, the listener
 * it belongs to and the most emails to take. All five fields are set only by the constructor and
 * read back through getters or toString.
 */
package com.gallavio.email.inboxlistener.model;

/**
 * One mailbox account checked by the Inbox Listener
 */
public class MailboxAccount {

    private String user;
    private String password;
    private boolean isEnable;
    private String listenerID;
    private int maxEmailNumber;

    public MailboxAccount(String user, String password, boolean isEnable,
                          String listenerID, int maxEmailNumber) {
        this.user = user;
        this.password = password;
        this.isEnable = isEnable;
        this.listenerID = listenerID;
        this.maxEmailNumber = maxEmailNumber;
    }

    public String getUser() {
        return user;
    }
    public String getPassword() {
        return password;
    }
    public boolean isEnable() {
        return isEnable;
    }
    public String getListenerID() {
        return listenerID;
    }
    public int getMaxEmailNumber() {
        return maxEmailNumber;
    }

    /**
     * toString - the account on one line
     * @return String
     */
    public String toString() {
        // Labels and order are fixed, and MenuTest compares whole lines of this form, for example
        // "user: alice password: pw enabled: true listener id: 1 max email number: 10".
        return "user: " + user
             + " password: " + password
             + " enabled: " + isEnable
             + " listener id: " + listenerID
             + " max email number: " + maxEmailNumber;
    }

}
