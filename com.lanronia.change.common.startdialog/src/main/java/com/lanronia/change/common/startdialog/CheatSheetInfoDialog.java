package com.lanronia.change.common.startdialog;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.swt.widgets.Shell;

/**
 * Tells the user, after a cheat sheet has been opened, how to work with it. Its toggle keeps the
 * dialog showing each time a cheat sheet opens; clearing it stores that the dialog is not to be
 * shown again.
 */
public class CheatSheetInfoDialog extends MessageDialogWithToggle {

	public CheatSheetInfoDialog(Shell parentShell) {
		super(parentShell, Messages.WelcomeDialog_WELCOME_TITLE, null, Messages.CheatSheetInfoDialog_0, INFORMATION,
				new String[] { IDialogConstants.OK_LABEL }, 0, Messages.CheatSheetInfoDialog_1,
				WelcomePreferences.showCheatSheetInfoEachTime());
	}

	@Override
	public boolean close() {
		// Read before super.close(), while the toggle state is the one the user left.
		WelcomePreferences.setShowCheatSheetInfoEachTime(getToggleState());
		return super.close();
	}
}
