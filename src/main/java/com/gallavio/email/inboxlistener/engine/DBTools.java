package com.gallavio.email.inboxlistener.engine;

import com.gallavio.email.exception.InboxListenerException;
import com.gallavio.email.inboxlistener.model.DBAccount;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Opens and releases the connections to the Inbox Listener database
 */
public class DBTools {

    private DBAccount dba = null;
    private Connection connection = null;


    /**
     * @param _dba DBAccount settings of the connection
     */
    public DBTools(DBAccount _dba) {
        dba = _dba;
    }


    /**
     * getConnection - load the configured driver and open a connection
     * @return Connection
     */
    public Connection getConnection()
	throws InboxListenerException {

        try {
            Class.forName(dba.getJdbcDriver());
            connection = DriverManager.getConnection(dba.getJdbcUrl(),
                                                     dba.getJdbcUser(),
                                                     dba.getJdbcPassword());
        } catch (Exception e) {
            throw new InboxListenerException(e.toString(), e);
        }
        return connection;
    }


    /**
     * releaseConnection - close the result set, the statement and the connection
     */
    public void releaseConnection(ResultSet rs, PreparedStatement ps)
	throws InboxListenerException {

        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException e) {
            throw new InboxListenerException(e.getMessage(), e);
        } finally {
            releaseConnection(ps);
        }
    }


    /**
     * releaseConnection - close the statement and the connection
     */
    public void releaseConnection(PreparedStatement ps)
	throws InboxListenerException {

        try {
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException e) {
            throw new InboxListenerException(e.getMessage(), e);
        } finally {
            try {
                if (connection != null) {
                    connection.close();
                }
            } catch (SQLException e) {
                throw new InboxListenerException(e.getMessage(), e);
            } finally {
                connection = null;
            }
        }
    }

}
