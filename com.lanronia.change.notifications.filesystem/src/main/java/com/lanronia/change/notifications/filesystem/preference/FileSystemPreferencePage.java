/*
 * Builds an Eclipse preference page for default file system notifier settings: one checkbox and
 * three directory fields, all bound to the plug-in's preference store. createContents must run
 * first, since it sets the store and the editor list that the other methods read. Each editor
 * loads its stored value when it is created, writes it back in performOk, and can be reset to its
 * default in performDefaults after the user confirms.
 */
package com.lanronia.change.notifications.filesystem.preference;

import com.lanronia.change.common.editor.page.notify.TemplateMenu;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.notifications.filesystem.Activator;
import com.lanronia.change.notifications.filesystem.impl.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page holding the default settings of the file system notifier.
 */
public class FileSystemPreferencePage extends PreferencePage 
									  implements IWorkbenchPreferencePage {
	public static final String PAGE_ID = "com.lanronia.change.notifications.filesystemsettings"; //$NON-NLS-1$
	
	private IPreferenceStore preferenceStore;
	/**
	 * Holds every editor passed to initEditor, and performOk stores them in that order; stays null
	 * until createContents runs.
	 */
	private List<FieldEditor> editors;
	
	/**
	 * Text control of the report directory editor; performDefaults uses it only to check that the
	 * widgets still exist.
	 */
	private Text reportField;
	private BooleanFieldEditor enableByDefault;
	private DirectoryFieldEditor reportDir;
	private DirectoryFieldEditor logDir;
	private DirectoryFieldEditor scriptDir;
	
	protected Control createContents(Composite parent) {
		preferenceStore = Activator.getDefault().getPreferenceStore();
		editors = new ArrayList<FieldEditor>();
		
		GridLayout layout = new GridLayout();
		
		// Zero margins line the page body up with the page's own edges.
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		
		Composite body = new Composite(parent, SWT.NONE);
		body.setLayout(layout);
		
		createDefaultValueGroup(body);
		
		return body;		
	}
	
    private void createDefaultValueGroup(Composite parent) {
    	new Label(parent, SWT.NONE).setText(Messages.FileSystemPreferencePage_SetsDefault);
    	enableByDefault = new BooleanFieldEditor("filesystem.default.enbabled", //$NON-NLS-1$
    											 Messages.FileSystemPreferencePage_EnableNotifier,
    											 parent);
    	// Each of the four editors is enabled only when EFeature.EMAIL_NOTIFICATION is allowed;
    	// otherwise it is shown but cannot be edited.
    	enableByDefault.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION), parent);
    	// The three directory editors share a nested composite that fills the width but not the
    	// height.
    	Composite fieldComp = new Composite(parent, SWT.NONE);
    	fieldComp.setLayout(new GridLayout());
    	fieldComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    	reportDir = new DirectoryFieldEditor("filesystem.default.reportdir", //$NON-NLS-1$
    										 Messages.FileSystemNotifierViewerContribution_ReportDir,
    										 fieldComp);
    	reportDir.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION), fieldComp);
    	logDir = new DirectoryFieldEditor("filesystem.default.logdir", //$NON-NLS-1$
    									   Messages.FileSystemNotifierViewerContribution_LogDir,
    									   fieldComp);
    	logDir.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION), fieldComp);
    	scriptDir = new DirectoryFieldEditor("filesystem.default.scriptdir", //$NON-NLS-1$
    										 Messages.FileSystemNotifierViewerContribution_ScriptDir,
    										 fieldComp);
    	scriptDir.setEnabled(EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION), fieldComp);
    	
    	initEditor(enableByDefault);
    	reportField = initDirectoryEditor(reportDir, fieldComp);
    	initDirectoryEditor(logDir, fieldComp);
    	initDirectoryEditor(scriptDir, fieldComp);
    }
    
    /**
     * Registers the editor like any other, then fetches its text control from the composite it was
     * built in and attaches a TemplateMenu key listener to it.
     */
    private Text initDirectoryEditor(DirectoryFieldEditor dEditor, Composite parentComp) {
    	initEditor(dEditor);
    	Text field = dEditor.getTextControl(parentComp);
    	field.addKeyListener(new TemplateMenu(field, false));
    	return field;
    }

	/**
	 * A null editor is skipped, so it is never stored.
	 */
	private void initEditor(FieldEditor editor) {
    	if (editor != null) {
    		editor.setPreferenceStore(preferenceStore);
    		editor.load();
    		
    		editors.add(editor);
    	} 
    }
    
	public void init(IWorkbench workbench) {
		if (!EditionManager.isAllowed(EFeature.EMAIL_NOTIFICATION)) {
			// Without the feature the page has no Restore Defaults or Apply buttons.
			noDefaultAndApplyButton();
		}
	}

	public boolean performOk() {
		// Editors are null when the page contents were never created; then nothing is written and
		// OK still succeeds.
		if (editors != null) {
			for (FieldEditor fe : editors) {
				fe.store();
			}
			
			// Values are saved to the plug-in preferences only after all editors have stored
			// theirs.
			Activator.getDefault().savePluginPreferences();
		} else {
			return true;
		}
		
		return true;
	}

	protected void performDefaults() {
		// Returns with no dialog if the contents were never built or are already disposed.
		if (reportField == null || reportField.isDisposed()) {
			return;
		}		
		
		boolean confirmed = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), 
									Messages.FileSystemPreferencePage_RestoreDefaultsTitle,
									Messages.FileSystemPreferencePage_RestoreDefaultsMessage);
				
		if (confirmed) {
			// Defaults are only shown in the editors here; they reach the store on the next
			// performOk.
			enableByDefault.loadDefault();
			reportDir.loadDefault();
			logDir.loadDefault();
			scriptDir.loadDefault();
		}
		
	}

}
