/*
 * Shows the Java/CLR and hash-script confirmations for SQL Server through UIJobs that the calling
 * thread schedules and then joins, and turns each dialog's answer into true or false. Unlike the
 * default callback, the CLR prompt is a yes/no question that names the servers needing enabling.
 * The script prompt uses a dialog that also receives the comparison result.
 */
package com.lanronia.change.data.comparison.editor.callback;

import com.lanronia.change.data.comparison.algorithm.hash.HashUploadingDetails;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.MessageFormat;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

public class SQLServerDataCompareCallBack extends AbstractDataCompareCallback {
	private static final Logger LOG = Logger.getLogger(DataCompareCallBack.class);

	@Override
	public boolean confirmCLROrJavaInstal(final ServerIdentifier sourceServer, final ServerIdentifier targetServer) {
		UIJob uiJob = new UIJob(Messages.DataCompareCallBack_19) {
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				// A null server counts as already enabled, so only non-null servers are named in
				// the prompt.
				boolean sourceEnabled = (sourceServer == null) ? true : false;
				boolean targetEnabled = (targetServer == null) ? true : false;
				boolean clrOrJavaEnabled = false;
				String enableText = "";
				final String one = Messages.DataCompareCallBack_CLRJavaOneSourceToEnable;
				final String two = Messages.DataCompareCallBack_CLRJavaTwoSourceToEnable;
				// Chooses the message by which servers need enabling. Two non-null servers use the
				// two-alias pattern, and a single non-null server uses the one-alias pattern with
				// its alias. If both are null, the text stays empty.
				if (sourceEnabled == false) { // We have a source to Enable
					if (targetEnabled == false) { // We have two to Enable
						enableText = MessageFormat.format(two, sourceServer.getAlias(), targetServer.getAlias());
					} else { // Just the source to Enable
						enableText = MessageFormat.format(one, sourceServer.getAlias());
					}
				} else if (targetEnabled == false) { // Just the targetSource to Enable
					enableText = MessageFormat.format(one, targetServer.getAlias());
				}

				// openQuestion returns true only when the user answers yes, and that becomes
				// OK_STATUS.
				clrOrJavaEnabled = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), Messages.DataCompareCallBack_EnableCLRDialogTitle,
						enableText);
				if (clrOrJavaEnabled) {
					return Status.OK_STATUS;
				} else {
					return Status.CANCEL_STATUS;
				}
			}
		};
		uiJob.schedule();
		try {
			// Blocks until the UI job finishes; an interrupt is logged and treated as a refusal.
			uiJob.join();
		} catch (InterruptedException e) {
			LOG.error(e.getLocalizedMessage(), e);
			return false;
		}
		return uiJob.getResult().equals(Status.OK_STATUS);
	}

	@Override
	public boolean confirmCompressionScriptInstall(final IDataComparisonResult dataCompareResult, final HashUploadingDetails sourceUploadingDetails,
			final HashUploadingDetails targetUploadingDetails) {
		UIJob uiJob = new UIJob(Messages.DataCompareCallBack_19) {
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				SQLServerHashUploadingDialog dialog = new SQLServerHashUploadingDialog(Display.getCurrent().getActiveShell(), dataCompareResult,
						sourceUploadingDetails, targetUploadingDetails);
				if (dialog.open() == SQLServerHashUploadingDialog.OK) {
					return Status.OK_STATUS;
				} else {
					return Status.CANCEL_STATUS;
				}
			}
		};
		uiJob.schedule();
		try {
			// Same blocking pattern as above, and only an OK from the dialog yields true.
			uiJob.join();
		} catch (InterruptedException e) {
			LOG.error(e.getLocalizedMessage(), e);
			return false;
		}
		return uiJob.getResult().equals(Status.OK_STATUS);
	}
}
