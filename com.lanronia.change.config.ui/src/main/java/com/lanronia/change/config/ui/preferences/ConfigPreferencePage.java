/*
 * A workbench preference page bound to the configuration plugin's preference store, showing a
 * localized description above its field area.
 */
package com.lanronia.change.config.ui.preferences;

import com.lanronia.change.config.ui.Activator;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preferences page for the configuration plugin
 * 
 */
public class ConfigPreferencePage
extends FieldEditorPreferencePage
implements IWorkbenchPreferencePage
{
	/**
	 * construct the configuration preference page
	 */
	public ConfigPreferencePage()
	{
		// GRID tells the base class to lay out field editors in a grid.
		super(GRID);

		// This is the same store ConfigPreferenceManager returns, so values saved through this
		// page are visible through that class.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription(Messages.ConfigPreferencePage_PREFERENCE_PAGE_DESCRIPTION);
	}

	/**
	 * {@inheritDoc}
	 */
	public void createFieldEditors()
	{
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	@Override
	public void init(IWorkbench workbench)
	{
	}
}
