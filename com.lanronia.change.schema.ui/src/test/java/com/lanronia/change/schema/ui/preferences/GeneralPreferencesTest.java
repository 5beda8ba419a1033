package com.lanronia.change.schema.ui.preferences;

import static org.junit.Assert.assertEquals;

import com.lanronia.change.schema.ui.Activator;
import com.lanronia.change.tests.TestPlugins;

import java.lang.reflect.Field;

import org.eclipse.core.runtime.preferences.DefaultScope;
import org.junit.Test;

/**
 * The default of the job processing preferences lies where the preference page and the option
 * confirmation read it: in the schema screens' plug-in.
 */
public class GeneralPreferencesTest {

	@Test
	public void theConfirmationDefaultIsReadWhereItIsSet() throws Exception {
		Activator plugin = TestPlugins.withBundle(new Activator(), Activator.PLUGIN_ID);
		Field started = Activator.class.getDeclaredField("plugin");
		started.setAccessible(true);
		started.set(null, plugin);

		new GeneralPreferenceInitializer().initializeDefaultPreferences();

		// the defaults of the plug-in's preference store
		assertEquals("never", DefaultScope.INSTANCE.getNode(Activator.PLUGIN_ID).get("options.showoption", null));
	}
}
