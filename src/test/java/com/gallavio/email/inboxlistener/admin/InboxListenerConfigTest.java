/*
 * Checks InboxListenerConfig.getConfigInstance against the inboxlistener.config system property.
 * With the src/test/config folder every getter returns the value set there; with the property
 * unset, or pointing at a folder without the bean file, it throws InboxListenerConfigException
 * whose message names the problem.
 */
package com.gallavio.email.inboxlistener.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gallavio.email.exception.InboxListenerConfigException;

import org.junit.After;
import org.junit.Test;

public class InboxListenerConfigTest {

    @After
    public void tearDown() {
        // Clearing the property keeps one test's folder from reaching the next, since the failure
        // test first expects it unset.
        System.clearProperty("inboxlistener.config");
    }

    @Test
    public void readsEveryProperty() throws Exception {
        System.setProperty("inboxlistener.config", "src/test/config");
        InboxListenerConfig c = InboxListenerConfig.getConfigInstance();
        assertEquals(11, c.getInterval());
        assertEquals("L7", c.getListenerId());
        assertTrue(c.getStartupNotification());
        assertEquals("org.h2.Driver", c.getJdbcDriver());
        // Only the prefix is checked, so options after the semicolon may change.
        assertTrue(c.getJdbcUrl().startsWith("jdbc:h2:mem:test;"));
        assertEquals("sa", c.getJdbcUser());
        assertEquals("pw", c.getJdbcPassword());
        assertEquals(22, c.getReloadingTime());
        assertEquals("ep", c.getWsEndPoint());
        assertEquals("wsu", c.getWsUsername());
        assertEquals("wsp", c.getWsPassword());
        assertEquals("src", c.getWsSyncSource());
        assertEquals("type", c.getWsSyncSourceType());
    }

    @Test
    public void unsetPropertyOrMissingBeanFails() {
        assertConfigError("not set");
        System.setProperty("inboxlistener.config", "src/test/java");
        // src/test/java holds no email/email/InboxListener.xml, so the message should name that
        // bean path.
        assertConfigError("email/email/InboxListener.xml");
    }

    private void assertConfigError(String expected) {
        try {
            InboxListenerConfig.getConfigInstance();
            fail("no InboxListenerConfigException");
        } catch (InboxListenerConfigException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(expected));
        }
    }

}
