/*
 * Preference page with three checkboxes for script generation: warn about duplicate rows, exclude
 * duplicate rows, and use quoted identifiers. Each checkbox is tied to a boolean key in the
 * plugin's preference store. createContents builds the controls and loads their state from the
 * store. performOk writes the current selections back, and performDefaults only resets the
 * checkboxes until OK is pressed.
 */
package com.lanronia.change.data.resolution.preferences;

import com.lanronia.change.data.resolution.Activator;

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

public class  ScriptGenerationPreferencePage  extends PreferencePage implements IWorkbenchPreferencePage {	
	private Button warnButton;
	private Button excludeButton;
	private Button quotedIdentifier;
	
	protected Control createContents( Composite parent ) {

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		// The body has zero horizontal margin, so the group lines up with the edges of the page.
		Composite body = new Composite(parent, SWT.NULL);
		body.setLayout(layout);

		// Create group for duplicate rows options
		Group compressionGroup = new Group( body, SWT.NULL );
		compressionGroup.setLayoutData( new GridData( SWT.FILL, SWT.FILL,
				true, false ) );
		compressionGroup.setText(Messages.ScriptGenerationPreferencePage_0);
		compressionGroup.setLayout( new GridLayout( 1, false ) );
		
		// Create 'Warn when duplicate rows are found' checkbox
		warnButton = new Button( compressionGroup, SWT.CHECK );
		warnButton.setText(Messages.ScriptGenerationPreferencePage_1);
	
		// Create exclude duplicate rows checkbox
		excludeButton = new Button( compressionGroup, SWT.CHECK );
		excludeButton.setText(Messages.ScriptGenerationPreferencePage_2);
		
		// An empty label acts as a spacer between the duplicate-row options and the quoted
		// identifier option.
		new Label(compressionGroup, SWT.NULL);
		
		quotedIdentifier = new Button( compressionGroup, SWT.CHECK );
		quotedIdentifier.setText( Messages.ScriptGenerationPreferencePage_3);
		
		// Values are loaded only after all three buttons exist, because initializeValues reads
		// from every button field.
		initializeValues();
		return body;
	}
	///////////////////////////////////////////////////////////////////////////////////////////////////

	private void changeMade(){
	}
		

	///////////////////////////////////////////////////////////////////////////////////////////////////
	
	/*
	 * Initialize the page's values from the preference store.
	 */
	private void initializeValues() {
		IPreferenceStore store = getPreferenceStore();
		
		// The key strings must match the ones used in storeValues, or a saved value would not be
		// read back. A key that is missing from the store reads as false.
		warnButton.setSelection(store.getBoolean("scriptgeneration.duplicaterows"));
		excludeButton.setSelection(store.getBoolean("scriptgeneration.excludeduplicaterows"));
		quotedIdentifier.setSelection( store.getBoolean("scriptgeneration.quotedidentifier"));

		changeMade();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////


	/**
	 * Write preference values to the preference store
	 */
	private void storeValues() {
		IPreferenceStore store = getPreferenceStore();

		// Settings are written only here, which is reached through performOk. Closing the page
		// without OK leaves the store unchanged.
		store.setValue("scriptgeneration.duplicaterows", warnButton.getSelection());
	    store.setValue("scriptgeneration.excludeduplicaterows", excludeButton.getSelection());
		store.setValue("scriptgeneration.quotedidentifier", quotedIdentifier.getSelection());
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferencePage#performOk()
	 */
	public boolean performOk() {
		storeValues();
		return true;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferencePage#performDefaults()
	 */
	@Override
	protected void performDefaults() {
		super.performDefaults();

		// Defaults: warning on, exclusion off, quoted identifiers on. These are not saved until
		// performOk runs.
		warnButton.setSelection(true);
	    excludeButton.setSelection(false);
	    quotedIdentifier.setSelection( true);

		changeMade();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#doGetPreferenceStore()
	 */
	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		// Uses the plugin activator's store, so the keys are shared with any other code that reads
		// this plugin's preferences.
		return Activator.getDefault().getPreferenceStore();
	}
}
