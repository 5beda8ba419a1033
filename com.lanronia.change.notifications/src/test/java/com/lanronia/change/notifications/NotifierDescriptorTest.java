/*
 * Checks how the descriptor reads the notifier declarations in the test plugin.xml. It checks
 * lookup by id, the name and id passed to init, caching, the defaults class, and null results for
 * unknown ids and bad declarations. setUp and tearDown clear the factory's cached descriptor so
 * each test reads the registry afresh.
 */
package com.lanronia.change.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.notifications.api.AbstractNotifier;
import com.lanronia.change.notifications.api.INotificationInfo;
import com.lanronia.change.notifications.api.INotifier;
import com.lanronia.change.notifications.api.INotifierData;
import com.lanronia.change.notifications.api.NotifierDefaults;
import com.lanronia.change.notifications.api.internal.INotifierDescriptor;
import com.lanronia.change.notifications.impl.NotifierDescriptorFactory;
import com.lanronia.change.tests.TestRegistry;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The notifiers contributed to the notifier extension point (see the test plugin.xml), as the
 * descriptor finds and creates them.
 */
public class NotifierDescriptorTest {

    /**
     * A notifier that does nothing; the test plugin.xml declares it under the id "test.log" with
     * the name "Log notifier".
     */
    public static class LogNotifier extends AbstractNotifier {
        public boolean isReportSupported() {
            return false;
        }

        public void sendNotification(INotifierData notifierData, Map<String, String> replacements,
                INotificationInfo info) {
        }
    }

    /**
     * An empty subclass, so the test can check that the declared defaults class is the one
     * created.
     */
    public static class LogDefaults extends NotifierDefaults {
    }

    private INotifierDescriptor descriptor;

    @Before
    public void setUp() {
        TestRegistry.get();
        // The factory caches its descriptor; clearing it makes the next call build a new one.
        NotifierDescriptorFactory.setNotifierDescriptor(null);
        descriptor = NotifierDescriptorFactory.createNotifierDescriptor();
    }

    @After
    public void tearDown() {
        NotifierDescriptorFactory.setNotifierDescriptor(null);
    }

    @Test
    public void findsContributedNotifierInitialisedWithItsDeclaration() {
        INotifier notifier = descriptor.getNotifier("test.log");
        assertTrue(notifier instanceof LogNotifier);
        assertEquals("test.log", notifier.getId());
        assertEquals("Log notifier", notifier.getName());
        // created once and cached
        assertSame(notifier, descriptor.getNotifier("test.log"));
        // The factory hands back the cached descriptor until setNotifierDescriptor(null) clears
        // it.
        assertSame(descriptor, NotifierDescriptorFactory.createNotifierDescriptor());
        assertTrue(descriptor.getNotifierDefaults("test.log") instanceof LogDefaults);
    }

    @Test
    public void unknownIdsAndBadDeclarationsYieldNull() {
        assertNull(descriptor.getNotifier("no.such.notifier"));
        // Declared ids whose notifier cannot be created give null here instead of throwing.
        assertNull(descriptor.getNotifier("test.wrongtype"));
        assertNull(descriptor.getNotifier("test.missing"));
        // no viewContribution / notifierDefaults attribute declared
        assertNull(descriptor.getViewContribution("test.log"));
        assertNull(descriptor.getNotifierDefaults("test.wrongtype"));
    }

    @Test
    public void getNotifiersListsEveryDeclarationInOrderWithNullForBadOnes() {
        List<INotifier> notifiers = descriptor.getNotifiers();
        // All three declarations are listed. Entries that cannot be created stay as null, so each
        // index matches the declaration order.
        assertEquals(3, notifiers.size());
        assertTrue(notifiers.get(0) instanceof LogNotifier);
        assertNull(notifiers.get(1));
        assertNull(notifiers.get(2));
    }
}
