/*
 * Checks four things: the group model notifies listeners only on real name changes, and the
 * container filter hides just the listed containers. A message bundle formats its parameters and
 * marks absent keys. The plugin registry binds the escape key to EscapeHandler in the system
 * explorer view. Containers are dynamic proxies, so no real model is needed.
 */
package com.lanronia.change.ui.views.systemexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.systemmodel.model.IContainer;
import com.lanronia.change.tests.TestRegistry;
import com.lanronia.change.ui.views.systemexplorer.util.MessageBundleBase;
import com.lanronia.change.ui.views.systemexplorer.wizards.model.DatasourceGroupModelListener;
import com.lanronia.change.ui.views.systemexplorer.wizards.model.DefaultDatasourceGroupModel;
import com.lanronia.change.ui.views.systemexplorer.wizards.move.ui.IContainerFilter;
import com.lanronia.change.views.ui.systemexplorer.keybindings.handlers.EscapeHandler;

import java.lang.reflect.Proxy;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IConfigurationElement;
import org.junit.Test;

/**
 * The system explorer's wizard models, its container filter, its message bundles and the escape
 * key that empties the cut cache.
 */
public class SystemExplorerModelsTest {

    /**
     * Each proxy is equal only to itself and hashes by identity. Every other call returns null, so
     * calling a method with a primitive return type on it would throw NullPointerException.
     */
    private static IContainer container() {
        return (IContainer) Proxy.newProxyInstance(IContainer.class.getClassLoader(), new Class<?>[] { IContainer.class },
                (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : null);
    }

    @Test
    public void groupModelTellsListenersOnlyOfRealNameChanges() {
        DefaultDatasourceGroupModel model = new DefaultDatasourceGroupModel(container());
        // A one-element array lets the lambda count events, since a lambda cannot assign a local
        // variable.
        final int[] events = { 0 };
        DatasourceGroupModelListener listener = () -> events[0]++;
        model.addDatasourceGroupModelListener(listener);

        model.setGroupName("Production");
        model.setGroupName("Production");
        assertEquals(1, events[0]);
        // Trace: the repeated Production gave one event, this change to null gives the second, the
        // repeated null gives none, and Test gives the third, so null is compared like any other
        // name.
        model.setGroupName(null);
        model.setGroupName(null);
        model.setGroupName("Test");
        assertEquals(3, events[0]);
        assertEquals("Test", model.getGroupName());

        model.removeDatasourceGroupModelListener(listener);
        model.setGroupName("Other");
        assertEquals(3, events[0]);
    }

    @Test
    public void containerFilterHidesTheGivenContainersOnly() {
        IContainer hidden = container();
        IContainer shown = container();
        // The null entry in the hidden array must not stop the filter from matching the other
        // entry.
        IContainerFilter filter = new IContainerFilter(new IContainer[] { null, hidden });
        assertFalse(filter.select(null, null, hidden));
        assertTrue(filter.select(null, null, shown));
        assertTrue(filter.select(null, null, "not a container"));
    }

    @Test
    public void messageBundleMarksMissingKeysAndFormatsParameters() {
        MessageBundleBase messages = new MessageBundleBase() {
            public ResourceBundle getBundle() {
                // An in-memory bundle keeps the test independent of any properties file.
                return new ListResourceBundle() {
                    protected Object[][] getContents() {
                        return new Object[][] { { "moved", "{0} moved to {1}" } };
                    }
                };
            }
        };
        assertEquals("db1 moved to Group", messages.getString("moved", "db1", "Group"));
        // An absent key comes back wrapped in exclamation marks rather than as an exception.
        assertEquals("!title!", messages.getString("title"));
    }

    @Test
    public void escapeKeyRunsTheEscapeHandlerInTheSystemExplorer() {
        String command = null;
        for (IConfigurationElement handler : TestRegistry.get().getConfigurationElementsFor("org.eclipse.ui.handlers")) {
            if (EscapeHandler.class.getName().equals(handler.getAttribute("class"))) {
                command = handler.getAttribute("commandId");
                // The handler must be active only when the with variable equals the explorer view
                // id; a declaration without activeWhen would make this indexing fail.
                IConfigurationElement equals = handler.getChildren("activeWhen")[0].getChildren("with")[0]
                        .getChildren("equals")[0];
                assertEquals(EscapeHandler.VIEW_ID, equals.getAttribute("value"));
            }
        }
        boolean bound = false;
        for (IConfigurationElement key : TestRegistry.get().getConfigurationElementsFor("org.eclipse.ui.bindings")) {
            // The OR accumulates over all binding elements, so one ESC key bound to the handler's
            // command is enough; if no handler was found, command stays null and the test fails.
            bound |= "key".equals(key.getName()) && "ESC".equals(key.getAttribute("sequence"))
                    && command != null && command.equals(key.getAttribute("commandId"));
        }
        assertTrue(bound);
    }
}
