package com.lanronia.change.schema.archive.editor.action;

import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;

/**
 * Class for prompting the user if they have selected to compare archives with no refinements
 */
public class NoRefinementJob implements Runnable
{
	private boolean cancelJob = false;
	private final IPreferenceStore prefs;
	
	/**
	 * @param prefs Preferences to use to remember the setting
	 */
	public NoRefinementJob(IPreferenceStore prefs)
	{
		this.prefs = prefs;
	}


	/**
	 * Create and display the dialog
	 */
	@Override
	public void run()
	{
		// The toggle starts unchecked, and its state is stored in prefs under the key
		// NO_REFINEMENTS_OK.
		MessageDialogWithToggle warnResult = MessageDialogWithToggle.openOkCancelConfirm(Display.getDefault()
				.getActiveShell(), Messages.SchemaArchiveAction_6, Messages.SchemaArchiveAction_9, null, false, prefs,
				"NO_REFINEMENTS_OK"); //$NON-NLS-1$

		// 1 is the cancel return code. Any other result, including OK, leaves cancelJob false.
		if (warnResult.getReturnCode() == 1)
		{
			cancelJob = true; // user selected cancel
		}		
	}
	
	/**
	 * @return <code>true</code> if the user pressed cancel
	 */
	public boolean getCancelJob()
	{
		return cancelJob;
	}
}
