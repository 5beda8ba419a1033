/*
 * Builds the job-processing preference page with three check boxes: one controls the confirmation
 * dialog, and two record whether jobs launch automatically. createContents lays out the controls
 * and then calls initilizeValues, which reads "options.showoption" and "AUTOMATICALLY_LAUNCH_JOBS"
 * from the store that doGetPreferenceStore supplies. storeValues writes these keys back and runs
 * only from performOk. changeMade ties the auto-launch box to the remember box and runs after
 * loading, after defaults and on every click of either box.
 */
package com.lanronia.change.schema.ui.preferences;

import com.lanronia.change.schema.ui.Activator;

import org.apache.commons.lang.StringUtils;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * "Job processing" preference page.
 */
public class GeneralPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
	/**
	 * Left indent in pixels that places the auto-launch box visually under the remember box.
	 */
	private static final int HORIZONTAL_INDENT = 15;
	private Button showDialogButton;
	private Button autoLaunch;
	private Button remember;
	
	/**
	 * @see org.eclipse.jface.dialogs.DialogPage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(layout);
		
		// Create option settings group
		
		Group dialogGroup = new Group(body, SWT.NONE);
		dialogGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		dialogGroup.setText(Messages.OptionsPreferencePage_OptionGroup);
		dialogGroup.setLayout(new GridLayout(1, false));
		
		
		// build option check box
		showDialogButton = new Button(dialogGroup, SWT.CHECK);
		showDialogButton.setText(Messages.OptionsPreferencePage_ShowConfirmDialogOption);


		// build job launch group
		Group compressionGroup = new Group(body, SWT.NONE);
		compressionGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		compressionGroup.setText(Messages.JobsPreferencePage_0);
		compressionGroup.setLayout(new GridLayout(1, false));
		
		remember = new Button(compressionGroup, SWT.CHECK);
		remember.setText(Messages.JobsPreferencePage_1);
		// This GridData is applied only to autoLaunch, so only that box gets the indent.
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		gridData.horizontalIndent = HORIZONTAL_INDENT;
		autoLaunch = new Button(compressionGroup,SWT.CHECK);
		autoLaunch.setText(Messages.JobsPreferencePage_2);
		autoLaunch.setLayoutData(gridData);
		// One listener serves both boxes, and only widgetSelected acts: it re-applies the enable
		// rule after each click.
		SelectionListener selectionListener = new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
			@Override
			public void widgetSelected(SelectionEvent e) {
				changeMade();
			}
		};
		autoLaunch.addSelectionListener(selectionListener);
		remember.addSelectionListener(selectionListener);
		// Must run after all three buttons exist, because it sets their selections and then calls
		// changeMade.
		initilizeValues();
		return body;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible) {
		// Values are loaded when the page is created and written to the store only on OK, so
		// switching pages keeps the edits and Cancel discards them.
		super.setVisible(visible);
	}

	// auto launch can only be chosen when the choice is remembered
	private void changeMade() {
		// Keeps a rule: auto-launch can be used only while remember is ticked, and clearing
		// remember also clears auto-launch, so no hidden tick is left behind.
		autoLaunch.setEnabled(remember.getSelection());
		if (!remember.getSelection()) {
			autoLaunch.setSelection(false);
		}
	}

	private void initilizeValues() {
		IPreferenceStore store = getPreferenceStore();
		// The box means "show the dialog". It is ticked for any stored value except exactly
		// "always", including an empty one.
		String showDialog = store.getString("options.showoption"); //$NON-NLS-1$
		showDialogButton.setSelection(!StringUtils.equals("always", showDialog)); //$NON-NLS-1$
		// Whether the key exists decides the remember box. For example, "always" ticks remember
		// and auto-launch, "never" ticks only remember, and no entry leaves both boxes clear.
		boolean contains = store.contains("AUTOMATICALLY_LAUNCH_JOBS"); //$NON-NLS-1$
		if (contains){
			// Any stored value other than "always" counts as not launching automatically.
			boolean launch = store.getString("AUTOMATICALLY_LAUNCH_JOBS").equals("always"); //$NON-NLS-1$ //$NON-NLS-2$
			autoLaunch.setSelection(launch);
		}
		remember.setSelection(contains);
		changeMade();
	}

	private void storeValues() {
		IPreferenceStore store = getPreferenceStore();
		// A ticked box writes "prompt" and a clear one writes "always"; when the value is read
		// back, only "always" suppresses the dialog.
		store.setValue("options.showoption", //$NON-NLS-1$
			showDialogButton.getSelection()?"prompt": "always"); //$NON-NLS-1$ //$NON-NLS-2$
		// With remember ticked, the choice is saved as "always" or "never". Otherwise the key is
		// reset with setToDefault, which drops the saved choice.
		if (remember.getSelection()) {
			store.setValue("AUTOMATICALLY_LAUNCH_JOBS", //$NON-NLS-1$
				autoLaunch.getSelection()?"always":"never"); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			store.setToDefault("AUTOMATICALLY_LAUNCH_JOBS"); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.IPreferencePage#performOk()
	 */
	@Override
	public boolean performOk() {
		// Writes all three controls to the store and returns true so the dialog may close.
		storeValues();
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	@Override
	public void init(IWorkbench workbench) {
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.PreferencePage#doGetPreferenceStore()
	 */
	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		// Both initilizeValues and storeValues reach this store through getPreferenceStore.
		return Activator.getDefault().getPreferenceStore();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	@Override
	protected void performDefaults() {
		// Puts the controls back to: dialog shown, nothing remembered, no auto-launch. changeMade
		// then disables the auto-launch box because remember is clear.
		super.performDefaults();
		// Only the controls change here; the store is written on OK.
		autoLaunch.setSelection(false);
		remember.setSelection(false);
		showDialogButton.setSelection(true);
		changeMade();
	}

}
