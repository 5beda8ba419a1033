/*
 * Shows a preference page with one checkbox that decides whether new objects are included in
 * refinements, backed by the INCLUDE_NEW_OBJECTS key of the newrefinements preference node.
 * createContents builds the widgets and then loads the saved value into the checkbox. OK writes
 * the checkbox value to instance scope and flushes it. Restore Defaults only resets the checkbox
 * to checked, and nothing is stored until OK is pressed.
 */
package com.lanronia.change.schema.newrefinements.ui.preferences;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.core.runtime.preferences.InstanceScope;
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
import org.osgi.service.prefs.BackingStoreException;

/**
 * This class represents the refinement preference page.
 * 
 */
public class RefinementPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {
	
	private static final Logger LOG = Logger.getLogger(RefinementPreferencePage.class);

	/**
	 * Created in createContents, and the load, store and default methods all read or set it, so
	 * they must run after the page contents exist.
	 */
	private Button includeNewObjects;

	@Override
	protected Control createContents(Composite parent) {
		Composite composite =  new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		
		//Create information label
		Label infoLabel = new Label(composite, SWT.NONE);
		infoLabel.setText(Messages.RefinementPreferencePage_Description);
		
		Group group = new Group(composite, SWT.NONE);
		group.setText(Messages.RefinementPreferencePage_RefinementsOptions);
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		group.setLayout(new GridLayout(1, false));
		
		Composite subComposite = new Composite(group, SWT.NONE);
		includeNewObjects = new Button(subComposite, SWT.CHECK);
		includeNewObjects.setText(Messages.RefinementPreferencePage_IncludeNewObjects);
		subComposite.setLayout(new GridLayout(1, false));
		
		initializeValues();
		
		return composite;
	}

	@Override
	public void init(IWorkbench workbench) {
		//nothing to do here
	}

	@Override
	public boolean performOk() {
		//just return false if invalid
		if(!isValid()){
			return false;
		}
		
		//We are valid and ok was pushed, so save all of our preferences and return true
		storeValues();
		
		return true;
	}
	
	@Override
	protected void performDefaults() {
		super.performDefaults();
		// Matches the true default used when the value is loaded.
		setDefaultPreferences();
	}
	
	private void initializeValues() {
		IPreferencesService p = Platform.getPreferencesService();
		// Looks the key up across the platform's preference scopes and defaults to true when no
		// value has been stored.
		includeNewObjects.setSelection(p.getBoolean("com.lanronia.change.schema.newrefinements", "INCLUDE_NEW_OBJECTS", true, null)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void storeValues() {
		// Stores under the same node name that initializeValues reads, in instance scope.
		IEclipsePreferences p = new InstanceScope().getNode("com.lanronia.change.schema.newrefinements"); //$NON-NLS-1$
		
		p.putBoolean("INCLUDE_NEW_OBJECTS", includeNewObjects.getSelection()); //$NON-NLS-1$
		
		//Save the preferences and trap exception if one occurs
		try {
			// Writes the node to its backing store; a failure here is only logged, and performOk
			// still returns true.
			p.flush();
		} catch (BackingStoreException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}

	private void setDefaultPreferences() {
		includeNewObjects.setSelection(true);
	}
}
