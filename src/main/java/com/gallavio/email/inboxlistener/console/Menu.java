/*
 * Runs an interactive text console that lists, shows, inserts, deletes and edits rows of the email
 * account table. go reads the JDBC settings and a reloading time from InboxListenerConfig, builds
 * a DBAccount and a MenuDAO over it, then calls mainMenu in a loop until it returns 0. mainMenu
 * reads an integer choice through UtilityIL and dispatches to one private action. Each action
 * prompts for its fields, calls one MenuDAO method and prints the outcome. Action failures surface
 * as InboxListenerException, which mainMenu catches and turns into 0, so an error ends the session
 * just as choosing quit does.
 */
package com.gallavio.email.inboxlistener.console;

import com.gallavio.email.exception.InboxListenerConfigException;
import com.gallavio.email.exception.InboxListenerException;
import com.gallavio.email.inboxlistener.admin.InboxListenerConfig;
import com.gallavio.email.inboxlistener.model.DBAccount;
import com.gallavio.email.inboxlistener.model.MailboxAccount;
import com.gallavio.email.util.UtilityIL;

import java.util.List;

/**
 * Console for managing email accounts in Inbox Listener database table
 */

public class Menu {
    /**
     * Built once in go from the configured JDBC values and handed to MenuDAO; this class reads it
     * nowhere else.
     */
    private DBAccount dba = null;
    /**
     * Set in go before the menu loop starts; every action method dereferences it, so the actions
     * only work after go has built it.
     */
    private MenuDAO menuDAO = null;


    /**
     * Menu - starts the console
     */
    public Menu() {
        // The constructor runs the whole console, so new Menu() returns only after the user quits,
        // an error ends the loop, or configuration loading fails.
        go();
    }


    /**
     * main - start console
     * @param args String[]
     */
    public static void main(String[] args) {

        new Menu();
    }


    /**
     * go - main function
     * read configuration parameters from InboxListenerConfig
     */
    public void go() {

        String jdbcDriver = "";
        String jdbcUrl = "";
        String jdbcUser = "";
        String jdbcPassword = "";
        int reloadingTime = 0;


        try {
            // Each getter goes through its own getConfigInstance call, which builds a new class
            // loader and asks the bean factory again, so the configuration is loaded five times
            // here.
            jdbcDriver = InboxListenerConfig.getConfigInstance().getJdbcDriver();
            jdbcUrl = InboxListenerConfig.getConfigInstance().getJdbcUrl();
            jdbcUser = InboxListenerConfig.getConfigInstance().getJdbcUser();
            jdbcPassword = InboxListenerConfig.getConfigInstance().getJdbcPassword();
            reloadingTime = InboxListenerConfig.getConfigInstance().getReloadingTime();



            // All five values pass through unchanged; MenuDAO hands this DBAccount to DBTools,
            // which opens the connections.
            dba = new DBAccount(jdbcDriver, jdbcUrl, jdbcUser, jdbcPassword, reloadingTime);
        } catch (InboxListenerConfigException e) {
            // A configuration failure prints the trace and returns before menuDAO is built, so no
            // menu is ever shown.
            e.printStackTrace();
            return;
        }

        menuDAO = new MenuDAO(dba);

        // p counts the fifty blank lines printed below, which push earlier terminal output off the
        // screen.
        int p = 0;
        try {

            // put empty lines before showing menu
            while (p<50) {
                System.out.println("");
                p++;
            }

            int option = -1;

            // The loop ends when mainMenu returns 0: for quit, for an unknown option, and for any
            // exception, because mainMenu maps the last two cases to 0 as well.
            do {
                option = mainMenu();
            } while (option != 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mainMenu - show options menu
     * @return int
     */

    public int mainMenu() {
        String option = null;
        int value = -1;

        try {
            System.out.println("");
            System.out.println("");
            System.out.println(" INBOX LISTENER ACCOUNT CONSOLE");
            System.out.println("");
            System.out.println(" 0   quit");
            System.out.println(" 1   list accounts");
            System.out.println(" 2   get account");
            System.out.println(" 3   insert account");
            System.out.println(" 4   delete account");
            System.out.println(" 5   update max email number");
            System.out.println(" 6   update password");
            System.out.println(" 7   update activation");
            System.out.println(" ");

            // The number read here picks the action, and it is also what go tests against 0.
            value = UtilityIL.readInteger();

            switch (value) {

                case 0:
                    return value;
                case 1:
                    list();
                    return value;
                case 2:
                    getAccount();
                    return value;
                case 3:
                    insert();
                    return value;
                case 4:
                    delete();
                    return value;
                case 5:
                    updateMaxEmailNumber();
                    return value;
                case 6:
                    updatePassword();
                    return value;
                case 7:
                    updateActivation();
                    return value;
                default:
                    // Any number outside 0 to 7, e.g. 9, prints error and returns 0, which also
                    // ends the loop in go.
                    System.out.println("error");
                    return 0;
            }

        } catch (Exception e) {
            // Exceptions thrown by the actions land here, and returning 0 ends the console instead
            // of showing the menu again.
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * list - list accounts
     */
    private void list()
	throws InboxListenerException {

        try {

            // A null list and an empty list both print No accounts found; otherwise each
            // MailboxAccount prints through its toString, in the username order that the query
            // returns.
            List l = menuDAO.getAccounts();

            if (l != null) {
                if (l.size() == 0) {
                    System.out.println("No accounts found");
                }

                for (int i=0; i<l.size(); i++) {
                    System.out.println(l.get(i).toString());
                }
            } else {
                System.out.println("No accounts found");
            }
        } catch (Exception ex) {
            // Any failure, including an InboxListenerException from MenuDAO, is rewrapped with
            // only its message text.
            throw new InboxListenerException("Error reading accounts (" + ex.getMessage() + ")");
        }

        return;

    }

    /**
     * Prints the one account whose username matches exactly, or Account not found when MenuDAO
     * returns null because no row matched.
     */
    private void getAccount()
	throws InboxListenerException {


        try {

            System.out.print("username: ");
            String username = UtilityIL.readValue();

            MailboxAccount ma = menuDAO.getAccount(username);

            if (ma != null) {
                System.out.println(ma.toString());
            } else {
                System.out.println("Account not found");
            }

        } catch (Exception ex) {
            throw new InboxListenerException("Error getting account (" + ex.getMessage() + ")");
        }

        return;

    }

    private void insert()
	throws InboxListenerException {

        try {


            System.out.print("username: ");
            String username = UtilityIL.readValue();

            System.out.print("password: ");
            String password = UtilityIL.readValue();

            System.out.print("listener id (number): ");
            // The listener id is kept as the typed text and is not parsed or checked.
            String listenerID = UtilityIL.readValue();


            System.out.print("Max Email Number in Cache (number): ");

            // Non-numeric input such as abc throws NumberFormatException here, before anything is
            // written, and ends the console through mainMenu.
            int maxNumEmail = Integer.parseInt(UtilityIL.readValue());


            // activation not asked: put "y" by default
            MailboxAccount ma = new MailboxAccount(username, password, true, listenerID, maxNumEmail);



            // A database rejection surfaces as InboxListenerException from MenuDAO; on success
            // nothing is printed.
            menuDAO.insertAccount(ma);

        } catch (Exception ex) {
            throw new InboxListenerException("Error updating accounts (" + ex.getMessage() + ")");
        }

        return;

    }


    private void updatePassword()
	throws InboxListenerException {

        try {


            System.out.print("username: ");
            String username = UtilityIL.readValue();

            System.out.print("password: ");
            String password = UtilityIL.readValue();


            // result is the number of rows the update changed, so 0 means no account has that
            // username.
            int result =  menuDAO.updatePassword(username, password);

            if (result > 0)
                System.out.print("Password updated");
            else
                System.out.print("Account not updated");

        } catch (Exception ex) {
            throw new InboxListenerException("Error updating accounts (" + ex.getMessage() + ")");
        }

        return;

    }


    private void updateActivation()
	throws InboxListenerException {

        try {


            System.out.print("username: ");
            String username = UtilityIL.readValue();

            System.out.print("activation value (y/n - case sensitive): ");
            String activation = UtilityIL.readValue();

            // The text is stored exactly as typed, but accounts read back as enabled only for y or
            // Y, so another value such as yes reads as disabled.
            int result =  menuDAO.updateActivation(username, activation);

            if (result > 0)
                System.out.print("Activation updated");
            else
                System.out.print("Account not updated");

        } catch (Exception ex) {
            throw new InboxListenerException("Error updating accounts (" + ex.getMessage() + ")");
        }

        return;

    }

    private void updateMaxEmailNumber()
	throws InboxListenerException {

        try {


            System.out.print("username: ");
            String username = UtilityIL.readValue();

            System.out.print("Max Email Number in Cache (number): ");

            // A non-numeric entry fails here with NumberFormatException, before the database is
            // touched.
            int maxNumEmail = Integer.parseInt(UtilityIL.readValue());


            int result =  menuDAO.updateMaxEmailNumber(username, maxNumEmail);

            if (result > 0)
                System.out.print("Max Email Number updated");
            else
                System.out.print("Account not updated");

        } catch (Exception ex) {
            throw new InboxListenerException("Error inserting accounts (" + ex.getMessage() + ")");
        }

        return;

    }



    private void delete()
	throws InboxListenerException {

        try {

            System.out.print("username: ");
            String username = UtilityIL.readValue();

            // No row count is reported, so deleting an unknown username prints nothing, just as a
            // successful delete does.
            menuDAO.deleteAccount(username);

        } catch (Exception ex) {
            throw new InboxListenerException("Error deleting accounts (" + ex.getMessage() + ")");
        }

        return;

    }




}
