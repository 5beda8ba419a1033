/*
 * An empty preference page: it uses the plugin's preference store with a grid layout and shows a
 * localized description, and createFieldEditors and init do nothing, so it stores no values.
 */
package com.lanronia.change.common.ui.preferences;

import com.lanronia.change.common.ui.Activator;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * 
 * Change Management preference pages
 *
 */
public class ChangeManagementPreferencePage extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {

	public ChangeManagementPreferencePage() {
		super(GRID);
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription(Messages.ChangeManagementPreference_EmptyPageMessage);
	}

	// No field editor is added yet.
	public void createFieldEditors() {
	}

	public void init(IWorkbench workbench) {
	}
}
