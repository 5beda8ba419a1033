package com.lanronia.change.common.ui.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.ui.Activator;
import com.lanronia.change.common.ui.UITestSupport;
import com.lanronia.change.common.ui.preferences.filter.SystemObjectFilterBlockingIOCImpl;
import com.lanronia.common.datasource.sqlfilter.manager.ui.preferences.model.ETFilterTemplateModel;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The preference pages: what they store, what a new start reads back, and what the refused licence
 * leaves of them.
 */
public class PreferencePagesTest {

	private Shell shell;

	@Before
	public void open() throws Exception {
		UITestSupport.activator();
		shell = new Shell(UITestSupport.display());
	}

	@After
	public void close() {
		shell.dispose();
	}

	@Test
	public void taskSchedulerSettingsAreKeptForTheNextStart() throws Exception {
		Activator.getDefault().getPreferenceStore().setValue("batLocation", "/tmp/batches");
		TaskSchedulerPreferencePage page = new TaskSchedulerPreferencePage();
		page.createControl(shell);
		Text location = UITestSupport.find(shell, Text.class, SWT.NONE);
		Button always = UITestSupport.find(shell, Button.class, SWT.CHECK);
		assertEquals("/tmp/batches", location.getText());
		assertFalse(always.getSelection());

		location.setText("/tmp/scheduled");
		always.setSelection(true);
		assertTrue(page.performOk());

		PreferenceStore nextStart = ((UITestSupport.FileStore) Activator.getDefault().getPreferenceStore()).reload();
		assertEquals("/tmp/scheduled", nextStart.getString("batLocation"));
		assertTrue(nextStart.getBoolean("alwaysSchedule"));
	}

	@Test
	public void commandLinePageOnlyTellsOfTheMissingLicence() throws Exception {
		CommandlinePreferencePage page = new CommandlinePreferencePage();
		page.init(null);
		page.createControl(shell);
		assertEquals(Messages.CommandlinePreferencePage_0, UITestSupport.find(shell, Label.class, SWT.NONE).getText());
		assertNull(UITestSupport.find(shell, Button.class, SWT.RADIO));
		assertNull(UITestSupport.find(shell, Button.class, SWT.PUSH));
	}

	@Test
	public void systemObjectFiltersAreBlockedWithoutTheFeature() {
		ETFilterTemplateModel filter = new ETFilterTemplateModel();
		SystemObjectFilterBlockingIOCImpl blocking = new SystemObjectFilterBlockingIOCImpl();
		assertFalse(blocking.enableFilterBlocking(filter));
		filter.setSystemObjectFilter(true);
		assertTrue(blocking.enableFilterBlocking(filter));
	}
}
