/*
 * Compare dialog that opens at 640 by 480 by default, does not block the rest of the application,
 * and offers only a close button.
 */
package com.lanronia.change.schema.ui.ddlcompare;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.internal.CompareDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class DDLCompareDialog extends CompareDialog {

	private int defaultDialogWidth = 640;
	private int defaultDialogHeight = 480;

	public DDLCompareDialog(Shell shell, CompareEditorInput input) {
		super(shell, input);

		int shellStyle = getShellStyle();
		setShellStyle(getShellStyle());

		// Clearing the APPLICATION_MODAL bit lets the user keep working in other windows while the
		// comparison is open. It must be done in the constructor, because JFace reads the shell
		// style when the dialog creates its shell.
		shellStyle = shellStyle & (~SWT.APPLICATION_MODAL);
		setShellStyle(shellStyle);
	}

	@Override
	protected Point getDefaultSize() {
		return new Point(defaultDialogWidth, defaultDialogHeight);
	}

	/**
	 * The only button uses the cancel id, so pressing it closes the dialog with a CANCEL return
	 * code; there is no OK button.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// add close button
		createButton(parent, IDialogConstants.CANCEL_ID, Messages.DDLCompareDialog_0, false);
	}
}
