package com.lanronia.change.config.standard.editor.action;

import com.lanronia.change.common.editor.action.AbstractChangeAction;
import com.lanronia.change.common.jobs.util.ChangeJobNameUtil;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigStandardFactory;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandard;
import com.lanronia.change.config.emf.jobs.model.standard.ConfigurationStandardSource;
import com.lanronia.change.config.standard.editor.ConfigurationStandardEditorConstants;
import com.lanronia.change.config.standard.editor.ConfigurationStandardEditorInput;

import org.apache.log4j.Logger;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Opens the standard editor on a new configuration standard, named by default, in the current
 * project (or the one the user picks).
 */
public class OpenNewConfigurationStandardAction extends AbstractChangeAction {

	private static final Logger LOG = Logger.getLogger(OpenNewConfigurationStandardAction.class);

	/**
	 * Creates the standard and opens it. Without a project nothing is created.
	 * 
	 * @return true when the editor was opened
	 */
	public boolean performFinish() {
		String project = getProject();
		if (project == null) {
			return false;
		}
		ConfigurationStandard standard = ConfigStandardFactory.eINSTANCE.createConfigurationStandard();
		standard.setName(ChangeJobNameUtil.generateDefaultNameWithDigits(
				Messages.OpenNewConfigurationStandardAction_DefaltStandardNameLabel));
		standard.setProject(project);
		// The standard's own values are kept by its static source, which every standard holds.
		ConfigurationStandardSource staticSource = ConfigStandardFactory.eINSTANCE.createConfigurationStandardSource();
		staticSource.setStatic(true);
		standard.getSources().add(staticSource);
		try {
			// The input has no file, so the editor takes the standard as it is and saves it as a new
			// file.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(
					new ConfigurationStandardEditorInput(standard), ConfigurationStandardEditorConstants.EDITOR_ID);
		} catch (PartInitException e) {
			LOG.error(e.getLocalizedMessage(), e);
			return false;
		}
		return true;
	}

	@Override
	public void run() {
		performFinish();
	}

	@Override
	public void cancel() {
		// Nothing runs after the editor is open.
	}
}
