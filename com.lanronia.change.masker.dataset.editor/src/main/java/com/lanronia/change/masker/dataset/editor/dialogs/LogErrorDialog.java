/*
 * Shows the log entries of a task run as plain text in a read-only, scrollable text area of a
 * JFace dialog. The entries are turned into text once, when the dialog area is created.
 */
package com.lanronia.change.masker.dataset.editor.dialogs;

import com.lanronia.dt.console.communication.dataobjects.LogInfo;

import java.text.DateFormat;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Read-only dialog that shows the log entries of a task execution, one after the other: time,
 * message and details.
 */
public class LogErrorDialog extends Dialog {
	private final LogInfo[] logInfos;

	public LogErrorDialog(LogInfo[] logInfos) {
		// Display.getCurrent() returns null off the SWT UI thread, so the dialog must be
		// constructed on that thread.
		super(Display.getCurrent().getActiveShell());
		// A null array becomes an empty one, so the loop in createDialogArea shows an empty text
		// instead of throwing.
		this.logInfos = logInfos == null ? new LogInfo[0] : logInfos;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Task Log");
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout(1, false));
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The hints ask for a 500 by 300 pixel area; longer logs scroll inside the text.
		gd.widthHint = 500;
		gd.heightHint = 300;
		control.setLayoutData(gd);

		Text txtLog = new Text(control, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);
		txtLog.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		StringBuilder text = new StringBuilder();
		// One date and time format in the default locale's style serves every entry.
		DateFormat format = DateFormat.getDateTimeInstance();
		for (LogInfo info : logInfos) {
			// An entry without a creation time starts with its message, with no timestamp and no
			// two-space gap. For example, time T, message "Done" and no details give "T  Done\n".
			if (info.getCreationTime() != null) {
				text.append(format.format(info.getCreationTime())).append("  "); //$NON-NLS-1$
			}
			text.append(info.getMessage() == null ? "" : info.getMessage()).append('\n'); //$NON-NLS-1$
			if (info.getDetails() != null) {
				text.append(info.getDetails()).append('\n');
			}
		}
		txtLog.setText(text.toString());
		return control;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button is added, in place of the default OK and Cancel pair.
		createButton(parent, OK, "OK", true); //$NON-NLS-1$
	}
}
