/*
 * Stateless static entry points for the welcome dialog. They open a cheat sheet or the workspace
 * import wizard for an object type and task, open an existing job through the action provider
 * registered for its identifier, launch a tutorial, and create a job through a registered type's
 * open action.
 */
package com.lanronia.change.common.startdialog;

import com.lanronia.change.common.jobs.importer.util.ImportUtils;
import com.lanronia.change.common.startdialog.jobs.WelcomeJob;
import com.lanronia.change.common.ui.jobs.ChangeJobAction;
import com.lanronia.change.common.ui.jobs.ChangeJobActionProvider;
import com.lanronia.change.common.ui.jobs.ChangeJobActionType;
import com.lanronia.change.common.ui.jobs.ChangeJobDescriptorFactory;
import com.lanronia.change.common.ui.jobs.IChangeJob;
import com.lanronia.change.common.ui.jobs.IChangeJobDescriptor;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.cheatsheets.OpenCheatSheetAction;
import org.eclipse.ui.internal.cheatsheets.registry.CheatSheetElement;

public final class GetStartedUtil {
	
	private GetStartedUtil() {
	    // EMPTY	
	}
	
	/**
	 * Opens the cheat sheat specified by the objectType and taskType arguments.
	 * 
	 * @param objectType
	 *            the workflow type (schema compare,data compare, ....)
	 * @param taskType
	 *            the task type listed in the cheat sheets view (migrate,
	 *            compare,...)
	 */
	public static void getStartedAction(EWelcomeObjectType objectType, EWelcomeTask taskType) {
		// Execution continues after the wizard opens, but CheatSheatUrlFactory has no SETUP entry,
		// so the lookup returns null and only the wizard appears.
		if(objectType == EWelcomeObjectType.SETUP) {
			ImportUtils.openWorkspaceImportWizard();
		}
		
		// A null id, for example for DATA with ARCHIVE, means no cheat sheet exists for the pair
		// and nothing further happens.
		String cheatSheatUri = CheatSheatUrlFactory.getCheatSheetId(objectType, taskType);
		if (cheatSheatUri != null) {
			new OpenCheatSheetAction(cheatSheatUri).run();

			// The info dialog opens after the cheat sheet, parented to the current display's
			// active shell.
			if (WelcomePreferences.showCheatSheetInfoEachTime()) {
				CheatSheetInfoDialog dialog = new CheatSheetInfoDialog(Display.getCurrent().getActiveShell());
				dialog.open();
			}
		}
	}

	/**
	 * welcomeJob must be non-null, since getJob is called on it. If no provider matches the job
	 * identifier, nothing happens.
	 */
	public static void openJob(WelcomeJob welcomeJob) {
		IChangeJob job = welcomeJob.getJob();
		IChangeJobDescriptor descriptor = ChangeJobDescriptorFactory.createChangeJobDescriptor();
		ChangeJobActionProvider provider = descriptor.getActionProvider(job.getJobIdentifier());
		if (provider != null) {
			ChangeJobAction action = provider.getChangeJobAction(ChangeJobActionType.OPEN);
			action.setChangeJob(welcomeJob.getJob());
			action.run();
		}
	}
	
	public static void launchTutorial(CheatSheetElement cheatSheet) {
		new OpenCheatSheetAction(cheatSheet.getID()).run();
	}
	
	public static void createJob(EWelcomeJobType type) {
		type.getOpenAction().run();
	}
}
