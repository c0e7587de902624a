/*
 * Checks ZendeskClient against the Zendesk SDK under Robolectric. init must succeed before user
 * details, custom fields, contact settings or showHelpCenter take effect. showHelpCenter starts
 * HelpCenterActivity with a serialized HelpCenterConfiguration that carries the labels and the
 * contact form. Zendesk.INSTANCE keeps its identity across tests, so it is cleared before each
 * test, and the log level is reset afterwards.
 */
package com.miletro.android.zendesk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.HelpCenterConfiguration;

@RunWith(RobolectricTestRunner.class)
public class ZendeskClientTest {
    private Activity activity;
    private ZendeskClient client;

    @Before
    public void setUp() {
        Zendesk.INSTANCE.setIdentity(null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        client = new ZendeskClient(activity);
    }

    @After
    public void resetLogLevel() {
        client.setLogLevel(0);
    }

    private HelpCenterConfiguration shownHelpCenter() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A null result means showHelpCenter started no activity.
        if (intent == null) return null;
        // The intent must resolve, so HelpCenterActivity has to be declared for the test package.
        assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
        assertEquals(HelpCenterActivity.class.getName(), intent.getComponent().getClassName());
        return (HelpCenterConfiguration) intent.getSerializableExtra(HelpCenterActivity.EXTRA_CONFIGURATION);
    }

    @Test
    public void helpCenterOpensWithTheUserAndTheContactForm() {
        client.init("https://help.example.com", "app-id", "client-id");
        client.updateUserDetails("Ann", "ann@example.com");
        client.setCustomFields(Map.of(7L, "vip"));
        client.setContactConfig(new String[] {"android", "coins"}, "Missing coins");
        client.showHelpCenter(new String[] {"faq"});

        // User details are set as an anonymous identity on the SDK singleton.
        AnonymousIdentity identity = (AnonymousIdentity) Zendesk.INSTANCE.getIdentity();
        assertEquals("Ann", identity.getName());
        assertEquals("ann@example.com", identity.getEmail());
        HelpCenterConfiguration shown = shownHelpCenter();
        assertArrayEquals(new String[] {"faq"}, shown.labelNames);
        assertEquals("Missing coins", shown.contactConfiguration.subject);
        assertArrayEquals(new String[] {"android", "coins"}, shown.contactConfiguration.tags);
        // The custom field keeps its id and value, printed as "[7=vip]".
        assertEquals("[7=vip]", shown.contactConfiguration.customFields.toString());
    }

    @Test
    public void callsBeforeASuccessfulInitDoNothing() {
        client.updateUserDetails("Ann", "ann@example.com");
        client.setCustomFields(Map.of(7L, "vip"));
        client.setContactConfig(new String[] {"android"}, "Missing coins");
        client.showHelpCenter(new String[] {"faq"});
        // A null app id makes init throw, and the client stays uninitialized.
        assertThrows(IllegalArgumentException.class, () -> client.init("https://help.example.com", null, "client-id"));
        client.showHelpCenter(null);
        // None of the calls made before a successful init started the help center or set an
        // identity.
        assertNull(shownHelpCenter());
        assertNull(Zendesk.INSTANCE.getIdentity());

        client.init("https://help.example.com", "app-id", "client-id");
        client.showHelpCenter(new String[0]);
        HelpCenterConfiguration shown = shownHelpCenter();
        // An empty label array becomes null, and the subject and custom fields set before init
        // were not kept.
        assertNull(shown.labelNames);
        assertNull(shown.contactConfiguration.subject);
        assertNull(shown.contactConfiguration.customFields);
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void logLevelDropsLowerMessages() {
        // The level is given as the ordinal of ERROR.
        client.setLogLevel(com.miletro.android.zendesk.utils.Log.Level.ERROR.ordinal());
        client.showHelpCenter(null);
        // The "not initialized" line is below ERROR, so it is dropped.
        assertFalse(logged("not initialized"));
        assertThrows(IllegalArgumentException.class, () -> client.init(null, "app-id", "client-id"));
        // The null-URL message is logged at a level that passes the ERROR filter.
        assertTrue(logged("zendeskUrl cannot be null"));
    }
}
