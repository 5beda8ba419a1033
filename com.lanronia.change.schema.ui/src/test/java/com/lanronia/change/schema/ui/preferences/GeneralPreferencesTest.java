package com.lanronia.change.schema.ui.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanronia.change.schema.ui.Activator;
import com.lanronia.change.tests.TestPlugins;

import java.lang.reflect.Field;

import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The default of the job processing preferences lies where the preference page and the option
 * confirmation read it: in the schema screens' plug-in. The page writes them on OK alone.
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

	/**
	 * A box unticked on the page, which the user then leaves for another page, is not in the store
	 * yet, so Cancel discards it; back on the page and confirmed with OK, it is stored.
	 */
	@Test
	public void thePageWritesTheStoreOnOkNotWhenLeft() throws Exception {
		PreferenceStore store = new PreferenceStore();
		GeneralPreferencePage page = new GeneralPreferencePage();
		page.setPreferenceStore(store);
		Shell shell = new Shell(Display.getDefault());
		try {
			page.createControl(shell);
			page.setVisible(true);
			Field showDialog = GeneralPreferencePage.class.getDeclaredField("showDialogButton");
			showDialog.setAccessible(true);
			((Button) showDialog.get(page)).setSelection(false);

			page.setVisible(false);
			assertFalse(store.contains("options.showoption"));

			page.setVisible(true);
			page.performOk();
			assertEquals("always", store.getString("options.showoption"));
		} finally {
			shell.dispose();
		}
	}
}
