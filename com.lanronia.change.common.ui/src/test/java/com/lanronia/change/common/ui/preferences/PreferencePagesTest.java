/*
 * Opens the task scheduler preference page in a shell, on a fresh file-backed preference store
 * installed by UITestSupport.activator. It checks that the page shows a stored value, changes both
 * fields and saves. It then reads the store's file back as a new start would. Each test gets a new
 * shell, which is disposed afterwards.
 */
package com.lanronia.change.common.ui.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanronia.change.common.ui.Activator;
import com.lanronia.change.common.ui.UITestSupport;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The preference pages: what they store and what a new start reads back.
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
		// The value is stored before the page is created, so the page's initial text can only come
		// from the store.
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

		// reload saves the store to its file and reads a new store from it; only values that were
		// set, not defaults, come back.
		PreferenceStore nextStart = ((UITestSupport.FileStore) Activator.getDefault().getPreferenceStore()).reload();
		assertEquals("/tmp/scheduled", nextStart.getString("batLocation"));
		assertTrue(nextStart.getBoolean("alwaysSchedule"));
	}
}
