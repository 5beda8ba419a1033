/*
 * Preference page with one checkbox field editor bound to the key "hideCancelProjSelectError" in
 * the editor plug-in's preference store. createContents builds the editor, and initEditor
 * registers it. performOk writes every registered editor back and saves the plug-in preferences.
 * performDefaults resets the shown values to their defaults.
 */
package com.lanronia.change.common.editor.preference;

import com.lanronia.change.common.editor.ChangeEditorPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class ProjectsPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	private IPreferenceStore preferenceStore;
	/**
	 * Editors that performOk and performDefaults act on; null until createContents runs.
	 */
	private List<FieldEditor> editors;

	private BooleanFieldEditor projectRequired;


	public void init(IWorkbench workbench) {
		// nothing to do

	}

	@Override
	protected Control createContents(Composite parent) {
		preferenceStore = ChangeEditorPlugin.getDefault().getPreferenceStore();
		editors = new ArrayList<FieldEditor>();

		GridLayout layout = new GridLayout();;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(layout);

		createDialogSuppressions(body);

		return body;
	}

	private void createDialogSuppressions(Composite parent) {
		// The first argument is the preference key; changing it orphans values already saved under
		// the old key.
		projectRequired = new BooleanFieldEditor("hideCancelProjSelectError", //$NON-NLS-1$
				Messages.ProjectsPreferencePage_SuppressRequiredProject, parent);
		initEditor(projectRequired);
	}

	private void initEditor(FieldEditor editor) {
		if (editor != null) {
			editor.setPreferenceStore(preferenceStore);
			// load copies the stored value into the checkbox, so the store has to be set on the
			// line before.
			editor.load();
			editors.add(editor);
		}
	}

	@Override
	public boolean performOk() {

		// Before createContents runs there are no editors, and OK still succeeds with nothing
		// written.
		if (editors != null) {
			for (FieldEditor fe : editors) {
				fe.store();
			}

			ChangeEditorPlugin.getDefault().savePluginPreferences();
			return true;
		}

		return true;
	}

	@Override
	protected void performDefaults() {

		if (editors != null) {
			for (FieldEditor fe : editors) {
				// loadDefault only changes the displayed value; the store changes when a later OK
				// calls store.
				fe.loadDefault();
			}

			return;
		}
	}

}
