/*
 * Runs whole console sessions: each test feeds typed lines through System.in, lets Menu work until
 * an exit or the end of input, and searches the captured System.out. Accounts are added through
 * the console itself, and sql reads or clears fnbl_email_account over the JDBC URL from
 * src/test/config, the database the console writes to.
 */
package com.gallavio.email.inboxlistener.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallavio.email.inboxlistener.admin.InboxListenerConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the console on typed lines against the in-memory database of src/test/config
 */
public class MenuTest {

    /**
     * The toString line of the account add("alice") creates.
     */
    private static final String ALICE = "user: alice password: pw enabled: true listener id: 1 max email number: 10";

    @Before
    public void setUp() throws Exception {
        System.setProperty("inboxlistener.config", "src/test/config");
        // Each test starts with no accounts, whatever earlier tests inserted.
        sql("delete from fnbl_email_account");
    }

    @After
    public void tearDown() {
        System.clearProperty("inboxlistener.config");
    }

    @Test
    public void startShowsMenuQuitsAndEndsOnUnknownOption() {
        String out = run("0\n");
        assertTrue(out.contains(" INBOX LISTENER ACCOUNT CONSOLE"));
        assertFalse(out.contains("error"));
        // Option 8 prints error and ends the session, so the trailing 1 is never read.
        out = run("8\n1\n");
        assertTrue(out.contains("\nerror\n"));
        assertFalse(out.contains("No accounts found"));
    }

    @Test
    public void listIsSortedByUsername() {
        assertTrue(run("1\n0\n").contains("No accounts found"));
        add("bob");
        add("alice");
        String out = run("1\n0\n");
        assertTrue(out.indexOf(ALICE) >= 0);
        assertTrue(out.indexOf(ALICE) < out.indexOf("user: bob "));
    }

    @Test
    public void getAccountShowsIt() {
        add("alice");
        assertTrue(run("2\nalice\n0\n").contains("username: " + ALICE));
        assertTrue(run("7\nalice\nn\n2\nalice\n0\n").contains("username: user: alice password: pw enabled: false"));
    }

    @Test
    public void insertStoresEnabledAccount() throws Exception {
        // Insert reads username, password, listener id and max email number in that order.
        run("3\nalice\nsecret\n2\n250\n0\n");
        assertEquals("y", sql("select activation from fnbl_email_account where username = 'alice'"));
        assertTrue(run("1\n0\n").contains("user: alice password: secret enabled: true listener id: 2 max email number: 250"));
    }

    @Test
    public void deleteRemovesAccount() {
        add("alice");
        assertTrue(run("4\nalice\n1\n0\n").contains("No accounts found"));
    }

    @Test
    public void updateMaxEmailNumber() {
        add("alice");
        String out = run("5\nalice\n99\n1\n0\n");
        assertTrue(out.contains("Max Email Number updated"));
        assertTrue(out.contains("enabled: true listener id: 1 max email number: 99"));
    }

    @Test
    public void updatePassword() {
        add("alice");
        String out = run("6\nalice\nnewpw\n2\nalice\n0\n");
        assertTrue(out.contains("Password updated"));
        assertTrue(out.contains("user: alice password: newpw enabled"));
    }

    @Test
    public void updateActivationShowsOnlyYAsEnabled() {
        add("alice");
        // Disables alice with n, lists, re-enables her with upper case Y, lists again; the enabled
        // line must follow the disabled one.
        String out = run("7\nalice\nn\n1\n7\nalice\nY\n1\n0\n");
        assertTrue(out.contains("Activation updated"));
        int disabled = out.indexOf("user: alice password: pw enabled: false");
        assertTrue(disabled >= 0);
        assertTrue(out.indexOf(ALICE, disabled) > disabled);
    }

    @Test
    public void unknownUsernameIsReported() {
        // Option 2 reports the missing account, while 5 (max 3), 6 (password pw) and 7 (y) each
        // print Account not updated.
        String out = run("2\nnobody\n5\nnobody\n3\n6\nnobody\npw\n7\nnobody\ny\n0\n");
        assertTrue(out.contains("Account not found"));
        // Split with limit -1 keeps the trailing empty piece, so pieces minus one counts
        // occurrences.
        assertEquals(3, out.split("Account not updated", -1).length - 1);
    }

    @Test
    public void nonNumberEndsSessionAndWritesNothing() {
        assertFalse(run("x\n1\n").contains("No accounts found"));
        // The non-number many ends the session before the account is stored.
        assertFalse(run("3\nalice\npw\n1\nmany\n1\n").contains("No accounts found"));
        assertTrue(run("1\n0\n").contains("No accounts found"));
        add("alice");
        run("5\nalice\nmany\n");
        assertTrue(run("1\n0\n").contains(ALICE));
    }

    private static void add(String username) {
        // Password pw, listener id 1, max email number 10, then 0 quits.
        run("3\n" + username + "\npw\n1\n10\n0\n");
    }

    /**
     * run - a console session on the given lines
     * @return String what the session printed
     */
    private static String run(String input) {
        // System.in and System.out are swapped for buffers and restored in finally; Menu's
        // constructor runs the whole session.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes()));
            System.setOut(new PrintStream(buffer, true));
            new Menu();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buffer.toString();
    }

    /**
     * sql - run a statement on the test database
     * @return String the first column of the first row of a query, else null
     */
    private static String sql(String statement) throws Exception {
        Connection c = DriverManager.getConnection(
                InboxListenerConfig.getConfigInstance().getJdbcUrl(), "sa", "pw");
        try {
            Statement st = c.createStatement();
            // execute is true only when a result set came back, so a delete yields null.
            if (st.execute(statement)) {
                ResultSet rs = st.getResultSet();
                return rs.next() ? rs.getString(1) : null;
            }
            return null;
        } finally {
            c.close();
        }
    }

}
