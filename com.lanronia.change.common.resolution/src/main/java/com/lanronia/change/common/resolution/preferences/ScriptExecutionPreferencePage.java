/*
 * Shows a workbench preference page with one checkbox bound to the boolean
 * "scriptexecution.autocommit" in the plugin's preference store. createContents builds the widgets
 * and then loads the stored value into the checkbox. The value is written back only when performOk
 * runs, so Restore Defaults just checks the box and the store changes only on a later OK.
 */
package com.lanronia.change.common.resolution.preferences;

import com.lanronia.change.common.resolution.CommonResolutionPlugin;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class ScriptExecutionPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	private Button autoCommitButton;

	@Override
	protected Control createContents(Composite parent) {
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		Composite parent1 = new Composite(parent, SWT.NONE);
		parent1.setLayout(layout);

		Group compressionGroup = new Group(parent1, SWT.NONE);
		compressionGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		compressionGroup.setText(Messages.ScriptExecutionPreferencePage_ScriptExecutionOptions);
		compressionGroup.setLayout(new GridLayout(1, false));

		autoCommitButton = new Button(compressionGroup, SWT.CHECK);
        autoCommitButton.setText(Messages.ScriptExecutionPreferencePage_ConnectionAutoCommit);
		
		// The empty label takes a second grid row, leaving blank space below the checkbox.
		new Label(compressionGroup, SWT.NONE);

		// This must run after the checkbox exists, because it sets the checkbox's selection.
		initilizeValues();
		return parent1;
	}
	
	
	private void initilizeValues() {
		IPreferenceStore preferences = this.getPreferenceStore();
		// storeValues writes the same key string, so the two must stay identical.
		autoCommitButton.setSelection(preferences.getBoolean("scriptexecution.autocommit"));
	}

	private void storeValues() {
		IPreferenceStore preferences = this.getPreferenceStore();
		preferences.setValue("scriptexecution.autocommit", autoCommitButton.getSelection());
		preferences.getBoolean("scriptexecution.autocommit");
	}
	
	
	@Override
	public boolean performOk() {		
		storeValues();
		// Returning true lets the dialog accept and close.
		return true;
	}
	
	@Override
	protected void performDefaults() {
		super.performDefaults();
		autoCommitButton.setSelection(true);
	}

	public void init(IWorkbench workbench) {
	}

	@Override
	protected IPreferenceStore doGetPreferenceStore() {		
       // getPreferenceStore returns this store, so both loading and saving use the plugin-wide
       // settings.
       return CommonResolutionPlugin.getDefault().getPreferenceStore();	       
	}
}
