/*
 * Asks the user whether to continue without refinements, as a Runnable to be run on the display
 * thread. The caller reads getCancelJob afterwards to learn whether Cancel was chosen.
 */
package com.lanronia.change.schema.comparison.editor.action;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;

public class NoRefinementJob implements Runnable {

	private boolean cancelJob = false;
	private final IPreferenceStore prefs;
	
	/**
	 * Constructor.
	 * 
	 * @param prefs - The preference store for the no refinements confirmation dialog.
	 */
	public NoRefinementJob(final IPreferenceStore prefs){
		this.prefs = prefs;
	}
	
	@Override
	public void run() {
		// The toggle starts unchecked, and its state is kept in the given preference store under
		// the key NO_REFINEMENTS_OK.
		final MessageDialogWithToggle warnResult=
				MessageDialogWithToggle.openOkCancelConfirm(Display.getDefault().getActiveShell(),
						Messages.SchemaComparisonAction_ConfirmRefinementTitle,
						Messages.SchemaComparisonAction_ConfirmRefinementText,
						(String) null, false, prefs, "NO_REFINEMENTS_OK");//$NON-NLS-1$
		// Only a Cancel return code sets the flag. Once set it is never reset, so running the same
		// instance again still reports cancellation.
		if (warnResult.getReturnCode() == IDialogConstants.CANCEL_ID) {
			cancelJob = true;
		}
	}
	
	public boolean getCancelJob() {
		return cancelJob;
	}
}
