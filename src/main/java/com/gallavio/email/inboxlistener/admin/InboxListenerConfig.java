package com.gallavio.email.inboxlistener.admin;

import com.gallavio.email.exception.InboxListenerConfigException;
import com.gallavio.framework.config.ConfigClassLoader;
import com.gallavio.framework.tools.beans.BeanFactory;
import com.gallavio.framework.tools.beans.BeanInitializationException;
import com.gallavio.framework.tools.beans.BeanInstantiationException;
import com.gallavio.framework.tools.beans.BeanNotFoundException;
import com.gallavio.server.config.ConfigTools;
import com.gallavio.server.config.Configuration;

import java.net.URL;

/**
 * Manage access to inboxlistener configuration module
 */

public class InboxListenerConfig {

    /**
     * Bean path resolved against the directory named by the "inboxlistener.config" property,
     * through the class loader built in getConfigInstance.
     */
    private final static
    String beanName = "email/email/InboxListener.xml";


    // interval period for checking new emails
    private int interval;
    public void setInterval(int interval) {
        this.interval = interval;
    }
    public int getInterval() {
        return interval;
    }

    /**
     * listener id
     */
    private String listenerId;
    public void setListenerId(String listenerId) {
        this.listenerId = listenerId;
    }
    public String getListenerId() {
        return listenerId;
    }

    // notify the startup of the Inbox Listener
    private boolean startupNotification;
    public void setStartupNotification(boolean startupNotification) {
        this.startupNotification = startupNotification;
    }
    public boolean getStartupNotification() {
        return startupNotification;
    }


    // connection for the DataBase
    private String jdbcUrl;
    public void setJdbcUrl(String jdbcUrl) {
        this.jdbcUrl = jdbcUrl;
    }
    public String getJdbcUrl() {
        return jdbcUrl;
    }
    private String jdbcDriver;
    public void setJdbcDriver(String jdbcDriver) {
        this.jdbcDriver = jdbcDriver;
    }
    public String getJdbcDriver() {
        return jdbcDriver;
    }
    private String jdbcUser;
    public void setJdbcUser(String jdbcUser) {
        this.jdbcUser = jdbcUser;
    }
    public String getJdbcUser() {
        return jdbcUser;
    }
    private String jdbcPassword;
    public void setJdbcPassword(String jdbcPassword) {
        this.jdbcPassword = jdbcPassword;
    }
    public String getJdbcPassword() {
        return jdbcPassword;
    }


    // Time to reload email accounts from DataBase
    private int reloadingTime;
    public void setReloadingTime(int reloadingTime) {
        this.reloadingTime = reloadingTime;
    }
    public int getReloadingTime() {
        return reloadingTime;
    }

    // configuration to start background synchronizations
    private String wsEndPoint;
    public void setWsEndPoint(String wsEndPoint) {
        this.wsEndPoint = wsEndPoint;
    }
    public String getWsEndPoint() {
        return wsEndPoint;
    }
    private String wsUsername;
    public void setWsUsername(String wsUsername) {
        this.wsUsername = wsUsername;
    }
    public String getWsUsername() {
        return wsUsername;
    }
    private String wsPassword;
    public void setWsPassword(String wsPassword) {
        this.wsPassword = wsPassword;
    }
    public String getWsPassword() {
        return wsPassword;
    }
    private String wsSyncSource;
    public void setWsSyncSource(String wsSyncSource) {
        this.wsSyncSource = wsSyncSource;
    }
    public String getWsSyncSource() {
        return wsSyncSource;
    }
    private String wsSyncSourceType;
    public void setWsSyncSourceType(String wsSyncSourceType) {
        this.wsSyncSourceType = wsSyncSourceType;
    }
    public String getWsSyncSourceType() {
        return wsSyncSourceType;
    }

    /**
     * read configuration values from the config path
     * set in the property "inboxlistener.config"
     */
    public static InboxListenerConfig getConfigInstance()
    throws InboxListenerConfigException
    {

        // Read from the "inboxlistener.config" system property on every call. If the property is
        // unset or fixURL fails, the error becomes an InboxListenerConfigException that keeps only
        // the message.
        ConfigClassLoader cl = null;

        try {
            String path = System.getProperty("inboxlistener.config");
            //
            // Loading the configuration class loader
            //
            URL configPath = ConfigTools.fixURL(path);



            // The parent is the loader of Configuration, so classes named in the bean file resolve
            // from the server classpath while the XML itself is found under configPath.
            cl = new ConfigClassLoader(
                    new URL[] {
                        configPath
                    },
                    Configuration.class.getClassLoader());


        } catch (Exception e) {
            throw new InboxListenerConfigException(e.getMessage());
        }

        //
        // Loading the configuration bean
        //
        InboxListenerConfig configuration = null;
        try {
            // Each call creates a new class loader and asks the bean factory again, so the
            // configuration is read afresh every time.
            // A bean of another type fails here with an unchecked ClassCastException, which none
            // of the catch blocks below handle.
            configuration = (InboxListenerConfig)BeanFactory.getBeanInstance(cl, beanName);
        } catch (BeanInstantiationException bie) {
            throw new InboxListenerConfigException(bie.getMessage());
        } catch (BeanInitializationException bie) {
            throw new InboxListenerConfigException(bie.getMessage());
        } catch (BeanNotFoundException bie) {
            throw new InboxListenerConfigException(bie.getMessage());
        }
        return configuration;
    }

}
