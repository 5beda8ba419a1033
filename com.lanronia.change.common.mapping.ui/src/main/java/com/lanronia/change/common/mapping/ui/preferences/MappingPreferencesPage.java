/*
 * Builds a preference page with four check boxes for the mapping options. createContents creates
 * the widgets and then loads their state from the preferences service. performOk writes the four
 * selections to the instance-scope node of the mapping bundle and flushes them. performDefaults
 * only resets the boxes on screen. The fallback values appear twice, in initializeValues and in
 * setDefaultPreferences, so the two must be kept in step.
 */
package com.lanronia.change.common.mapping.ui.preferences;

import com.lanronia.change.common.mapping.MappingPreferencesConstants;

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
 * Preference page for the mapping options available.
 */
public class MappingPreferencesPage extends PreferencePage implements IWorkbenchPreferencePage {

	private static final Logger LOG = Logger.getLogger(MappingPreferencesPage.class);

	private Button ignoreCaseOption;
	private Button ignoreSpacesOption;
	private Button ignoreUnderscoresOption;
	private Button showUsersOption;

	@Override
	protected Control createContents(Composite parent) {
		final Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout());

		final Label infoLabel = new Label(comp, SWT.NONE);
		infoLabel.setText(Messages.MappingPreferencesPage_Description);

		final Group group = new Group(comp, SWT.NONE);
		group.setText(Messages.Mapping_OptionsLabel);
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		group.setLayout(new GridLayout(1, false));
		
		final Composite groupComp = new Composite(group, SWT.NONE);
		
		ignoreCaseOption = new Button(groupComp, SWT.CHECK);
		ignoreCaseOption.setText(Messages.Mapping_IgnoreCaseLabel);

		ignoreSpacesOption = new Button(groupComp, SWT.CHECK);
		ignoreSpacesOption.setText(Messages.Mapping_IgnoreSpacesLabel);

		ignoreUnderscoresOption = new Button(groupComp, SWT.CHECK);
		ignoreUnderscoresOption.setText(Messages.Mapping_IgnoreUnderscoresLabel);

		showUsersOption = new Button(groupComp, SWT.CHECK);
		showUsersOption.setText(Messages.Mapping_ShowUsers);

		groupComp.setLayout(new GridLayout(1, false));

		// Must run after all four buttons exist, because initializeValues calls setSelection on
		// each field.
		initializeValues();

		return comp;
	}

	private void initializeValues() {
		final IPreferencesService service = Platform.getPreferencesService();
		
		// Passing null contexts makes the service search its default scope order for the
		// qualifier, with instance scope first. It returns the given fallback when no scope has
		// the key: true for case and spaces, false for underscores and users.
		ignoreCaseOption.setSelection(service.getBoolean("com.lanronia.change.common.mapping", MappingPreferencesConstants.IGNORE_CASE_OPTION, true, null));
		ignoreSpacesOption.setSelection(service.getBoolean("com.lanronia.change.common.mapping", MappingPreferencesConstants.IGNORE_SPACES_OPTION, true, null));
		ignoreUnderscoresOption.setSelection(service.getBoolean("com.lanronia.change.common.mapping", MappingPreferencesConstants.IGNORE_UNDERSCORES_OPTION, false, null));
		showUsersOption.setSelection(service.getBoolean("com.lanronia.change.common.mapping", MappingPreferencesConstants.SHOW_USERS_OPTION, false, null));
	}

	@Override
	public void init(IWorkbench workbench) {
		// no-op
	}

	@Override
	public boolean performOk() {
		// Returning false leaves the dialog open and stores nothing.
		if (!isValid()) {
			return false;
		}

		storeValues();
		return true;
	}

	private void storeValues() {
		// Uses the same qualifier that initializeValues reads, so the instance values saved here
		// win over the fallbacks on the next read.
		final IEclipsePreferences preferences = new InstanceScope().getNode("com.lanronia.change.common.mapping");
		preferences.putBoolean(MappingPreferencesConstants.IGNORE_CASE_OPTION, ignoreCaseOption.getSelection());
		preferences.putBoolean(MappingPreferencesConstants.IGNORE_SPACES_OPTION, ignoreSpacesOption.getSelection());
		preferences.putBoolean(MappingPreferencesConstants.IGNORE_UNDERSCORES_OPTION, ignoreUnderscoresOption.getSelection());
		preferences.putBoolean(MappingPreferencesConstants.SHOW_USERS_OPTION, showUsersOption.getSelection());

		try {
			// A failed flush is only logged. performOk still returns true, and the values stay in
			// the in-memory node.
			preferences.flush();
		} catch (final BackingStoreException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}

	@Override
	protected void performDefaults() {
		// Only the check boxes change here. Nothing is persisted until performOk runs.
		super.performDefaults();

		setDefaultPreferences();
	}

	private void setDefaultPreferences() {
		// These literals mirror the fallbacks passed to getBoolean in initializeValues.
		ignoreCaseOption.setSelection(true);
		ignoreSpacesOption.setSelection(true);
		ignoreUnderscoresOption.setSelection(false);
		showUsersOption.setSelection(false);
	}
}
