/*
 * Gives the console JDBC access to the fnbl_email_account table: it can list all accounts, read
 * one by username, insert one, change its password, activation flag or maximum email number, and
 * delete it. Each method takes a connection from the DBTools built over the DBAccount, runs one
 * parameterized statement, and releases the statement, plus the result set where one exists, in
 * finally. Errors are translated the same way in every method: SQLException, connection-level
 * InboxListenerException and anything else each become an InboxListenerException with its own
 * message. Activation is stored as y or n and max_num_email as decimal text, and the read methods
 * parse both back into MailboxAccount fields.
 */
package com.gallavio.email.inboxlistener.console;

import com.gallavio.email.exception.InboxListenerException;
import com.gallavio.email.inboxlistener.engine.DBTools;
import com.gallavio.email.inboxlistener.model.DBAccount;
import com.gallavio.email.inboxlistener.model.MailboxAccount;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Inbox Listener Account DAO for console usage
 */
public class MenuDAO {


    private Logger log = Logger.getLogger("gallavio.email");


    private DBAccount dba = null;
    private DBTools dbtools = null;




    /**
     * The DBAccount supplies the connection settings; the DBTools built here once is shared by
     * every method of this instance.
     */
    public MenuDAO(DBAccount _dba)

    {
        dba = _dba;
        dbtools = new DBTools(_dba);


    }


    /**
     * getAccounts - read all accounts from db
     * @return List
     */
    public List getAccounts()
	throws InboxListenerException {

        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        // account
        List accounts = new ArrayList<MailboxAccount>();
        MailboxAccount ma = null;
        String username = null;
        String password = null;
        boolean isEnable = false;
        String isEnableS = null;
        String listenerID = null;
        // Default for a row whose max_num_email column is null or empty.
        int maxNumEmail = 100;
        String maxNumEmailS = "100";


        try {

            // getConnection reports failures as InboxListenerException, which the second catch
            // relabels as a connection error.
            connection = dbtools.getConnection();

            // Rows come back sorted by username, which is the order the console prints them in.
            ps = connection.prepareStatement("select username, password, listener_id, max_num_email, activation "
                                           + " from fnbl_email_account order by username ");

            rs = ps.executeQuery();

            // Every column is read again for each row, and every branch sets isEnable and
            // maxNumEmail, so no value carries over from the previous row.
            while (rs.next()) {

                username = rs.getString(1);
                password = rs.getString(2);
                listenerID = rs.getString(3);

                maxNumEmailS = rs.getString(4);

                // A null or empty column gives the default of 100. A non-numeric value throws
                // NumberFormatException and is reported as "Generic Error".
                if (maxNumEmailS!=null && !maxNumEmailS.equals(""))
                    maxNumEmail = Integer.parseInt(maxNumEmailS);
                else
                    maxNumEmail = 100;


                isEnableS = rs.getString(5);
                // Only y or Y enables: Y gives true, while n or yes gives false, and a null or
                // empty column also gives false.
                if (isEnableS!=null && !isEnableS.equals("")) {
                    if (isEnableS.equalsIgnoreCase("y"))
                        isEnable = true;
                    else
                        isEnable = false;
                } else {
                    isEnable = false;
                }

                ma = new MailboxAccount(username, password, isEnable, listenerID, maxNumEmail);
                accounts.add(ma);

            }



        } catch (SQLException e) {
            throw new InboxListenerException("Error reading DataBase (" + e.getMessage() + ")");
        } catch (InboxListenerException e) {
            throw new InboxListenerException("Error connecting DataBase (" + e.getMessage() + ")");
        } catch (Exception e) {
            // Other exceptions, such as a NumberFormatException from a non-numeric max_num_email,
            // keep their cause here, whereas the two cases above keep only the message.
            throw new InboxListenerException("Generic Error", e);
        } finally {
            try {
                // Runs on success and on failure; if it throws, its exception replaces whatever
                // the try block threw, as Java does for an exception raised in finally.
                dbtools.releaseConnection(rs, ps);
            } catch (InboxListenerException e) {
                throw new InboxListenerException("Error setting ServerItems into DataBase (" + e.getMessage() + ")");
            }
        }

        // An empty table yields an empty list rather than null.
        return accounts;


    }

    /**
     * getAccount - read one account from db
     * @return MailboxAccount
     */
    public MailboxAccount getAccount(String username)
	throws InboxListenerException {

        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        // account
        MailboxAccount ma = null;
        String password = null;
        boolean isEnable = true;
        String listenerID = null;
        // Stays 100 when the matched row's max_num_email is null or empty.
        int maxNumEmail = 100;
        String maxNumEmailS = "100";


        try {

            connection = dbtools.getConnection();

            ps = connection.prepareStatement("select username, password, listener_id, max_num_email, activation " +
                                             " from fnbl_email_account" +
                                             " where username = ? ");
            // The match on the username column is exact, and the returned account carries this
            // argument rather than the column value.
            ps.setString(1, username);

            rs = ps.executeQuery();

            // With no match, ma stays null; with several matching rows, each one overwrites ma, so
            // the last row read is returned.
            while (rs.next()) {

                password = rs.getString(2);
                listenerID = rs.getString(3);

                maxNumEmailS = rs.getString(4);

                if (maxNumEmailS!=null && !maxNumEmailS.equals(""))
                    maxNumEmail = Integer.parseInt(maxNumEmailS);

                // Only "y" or "Y" means enabled, as in getAccounts.
                isEnable = "y".equalsIgnoreCase(rs.getString(5));

                ma = new MailboxAccount(username, password, isEnable, listenerID, maxNumEmail);

            }



        } catch (SQLException e) {
            throw new InboxListenerException("Error reading DataBase (" + e.getMessage() + ")");
        } catch (InboxListenerException e) {
            throw new InboxListenerException("Error connecting DataBase (" + e.getMessage() + ")");
        } catch (Exception e) {
            throw new InboxListenerException("Generic Error", e);
        } finally {
            try {
                dbtools.releaseConnection(rs, ps);
            } catch (InboxListenerException e) {
                throw new InboxListenerException("Error setting ServerItems into DataBase (" + e.getMessage() + ")");
            }
        }

        return ma;


    }


    /**
     * insertAccount - insert an account into db
     * @param account MailboxAccount
     */
    public void insertAccount(MailboxAccount account)
	throws InboxListenerException {

        Connection connection = null;
        PreparedStatement ps = null;


        try {

            connection = dbtools.getConnection();

            String listenerID = account.getListenerID();
            String username = account.getUser();
            String password = account.getPassword();
            boolean isEnable = account.isEnable();
            int maxNumEmail = account.getMaxEmailNumber();

            String activation = null;
            // true is written as y and false as n, which fits the read methods treating y as
            // enabled.
            if (isEnable)
                activation = "y";
            else
                activation = "n";


            ps = connection.prepareStatement("insert into fnbl_email_account "
                                           + " (username, password, listener_id, activation, max_num_email)"
                                           + " values (?,?,?,?,?)");

            ps.setString(1, username);
            ps.setString(2, password);
            ps.setString(3, listenerID);
            ps.setString(4, activation);
            // The count is stored as text, e.g. 250 becomes "250", and the read methods parse it
            // back with Integer.parseInt.
            ps.setString(5, "" + maxNumEmail);
            ps.executeUpdate();


        } catch (SQLException e) {
            throw new InboxListenerException("Error handling DataBase (" + e.getMessage() + ")");
        } catch (InboxListenerException e) {
            throw new InboxListenerException("Error connecting DataBase (" + e.getMessage() + ")");
        } catch (Exception e) {
            throw new InboxListenerException("Generic Error", e);
        } finally {
            try {
                // Only the statement is released here, because no result set is opened.
                dbtools.releaseConnection(ps);
            } catch (InboxListenerException e) {
                throw new InboxListenerException("Error setting ServerItems into DataBase (" + e.getMessage() + ")");
            }
        }

        return;


    }


    /**
     * updatePassword - update one field
     * @return int
     */
    public int updatePassword(String username, String password)
	throws InboxListenerException {

        Connection connection = null;
        PreparedStatement ps = null;

        int result = 0;

        try {

            connection = dbtools.getConnection();

            ps = connection.prepareStatement("update fnbl_email_account set password = ?"
                                           + " where username = ?");

            ps.setString(1, password);
            ps.setString(2, username);

            // executeUpdate returns the number of changed rows; Menu treats 0 as meaning no
            // account has that username.
            result = ps.executeUpdate();

        } catch (SQLException e) {
            throw new InboxListenerException("Error handling DataBase (" + e.getMessage() + ")");
        } catch (InboxListenerException e) {
            throw new InboxListenerException("Error connecting DataBase (" + e.getMessage() + ")");
        } catch (Exception e) {
            throw new InboxListenerException("Generic Error", e);
        } finally {
            try {
                dbtools.releaseConnection(ps);
            } catch (InboxListenerException e) {
                throw new InboxListenerException("Error setting ServerItems into DataBase (" + e.getMessage() + ")");
            }
        }

        return result;


    }


    /**
     * updateActivation - update one field
     * @return int
     */
    public int updateActivation(String username, String activation)
	throws InboxListenerException {

        Connection connection = null;
        PreparedStatement ps = null;

        int result = 0;

        try {

            connection = dbtools.getConnection();

            ps = connection.prepareStatement("update fnbl_email_account set activation = ?"
                                           + " where username = ?");

            // The activation text is written without checks, and the read methods treat only y or
            // Y as enabled.
            ps.setString(1, activation);
            ps.setString(2, username);

            result = ps.executeUpdate();

        } catch (SQLException e) {
            throw new InboxListenerException("Error handling DataBase (" + e.getMessage() + ")");
        } catch (InboxListenerException e) {
            throw new InboxListenerException("Error connecting DataBase (" + e.getMessage() + ")");
        } catch (Exception e) {
            throw new InboxListenerException("Generic Error", e);
        } finally {
            try {
                dbtools.releaseConnection(ps);
            } catch (InboxListenerException e) {
                throw new InboxListenerException("Error setting ServerItems into DataBase (" + e.getMessage() + ")");
            }
        }

        return result;


    }


    /**
     * updateMaxEmailNumber - update one field
     * @return int
     */
    public int updateMaxEmailNumber(String username, int maxemailnumber)
	throws InboxListenerException {

        Connection connection = null;
        PreparedStatement ps = null;

        int result = 0;

        try {

            connection = dbtools.getConnection();

            ps = connection.prepareStatement("update fnbl_email_account set max_num_email = ?"
                                           + " where username = ?");

            // Stored as decimal text, as in insertAccount, so the read methods can parse it back.
            ps.setString(1, "" + maxemailnumber);
            ps.setString(2, username);

            result = ps.executeUpdate();

        } catch (SQLException e) {
            throw new InboxListenerException("Error handling DataBase (" + e.getMessage() + ")");
        } catch (InboxListenerException e) {
            throw new InboxListenerException("Error connecting DataBase (" + e.getMessage() + ")");
        } catch (Exception e) {
            throw new InboxListenerException("Generic Error", e);
        } finally {
            try {
                dbtools.releaseConnection(ps);
            } catch (InboxListenerException e) {
                throw new InboxListenerException("Error setting ServerItems into DataBase (" + e.getMessage() + ")");
            }
        }

        return result;


    }




    /**
     * deleteAccount - delete an account from db
     * @param username String
     */
    public void deleteAccount(String username)
	throws InboxListenerException {

        Connection connection = null;
        PreparedStatement ps = null;

        try {

            connection = dbtools.getConnection();

            ps = connection.prepareStatement("delete from fnbl_email_account where username = ? ");

            ps.setString(1, username);

            // The deleted-row count is discarded, so a username with no row completes without
            // error.
            ps.executeUpdate();

        } catch (SQLException e) {
            throw new InboxListenerException("Error deleteing account (" + e.getMessage() + ")");
        } catch (InboxListenerException e) {
            throw new InboxListenerException("Error connecting DataBase (" + e.getMessage() + ")");
        } catch (Exception e) {
            throw new InboxListenerException("Generic Error", e);
        } finally {
            try {
                dbtools.releaseConnection(ps);
            } catch (InboxListenerException e) {
                throw new InboxListenerException("Error setting ServerItems into DataBase (" + e.getMessage() + ")");
            }
        }

        return;


    }






}
