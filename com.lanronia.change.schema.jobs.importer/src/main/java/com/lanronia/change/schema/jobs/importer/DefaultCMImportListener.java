/*
 * Gathers one message per version substitution, tagged with the job name last set through
 * currentJobChanged, and when the import finishes shows all gathered messages in a single
 * information dialog; failed-job notices are ignored.
 */
package com.lanronia.change.schema.jobs.importer;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

public class DefaultCMImportListener implements CMImportListener {
	
	private String currentJobName = ""; //$NON-NLS-1$
	
	private List<String> messages = new LinkedList<String>();

	
	public DefaultCMImportListener() {
		super();		
	}

	public void mostRecentVersionUsed(final String schemaName,
			final int versionNumberThatCouldNotBeFound) {
		
		// Fills the bundle text's placeholders {0}, {1} and {2} with the missing version, the
		// schema and the current job name.
		messages.add(NLS.bind(Messages.DefaultCMImportListener_0, 
					new Object[] { 
					Integer.valueOf(versionNumberThatCouldNotBeFound), 
					schemaName, 
					currentJobName }));
		
	}

	public void importFinised() {
		if (messages.size() > 0) {
			
			formatedText = new StringBuffer();

			for (String currentString : messages) {
				formatedText.append(currentString + "\n");
			}

			// The dialog is opened from a UIJob so it runs on the UI thread, where
			// Display.getCurrent() is not null, whatever thread importFinised is called on.
			UIJob uiJob = new UIJob("") { //$NON-NLS-1$

				public IStatus runInUIThread(IProgressMonitor monitor) {
					MessageDialog.openInformation(Display.getCurrent()
							.getActiveShell(),
							Messages.DefaultCMImportListener_1,
							formatedText.toString());
					return Status.OK_STATUS;
				}
			};

			uiJob.setPriority(Job.SHORT);
			uiJob.setSystem(true);
			uiJob.schedule();
		}
	}

	private StringBuffer formatedText = new StringBuffer();
	
	public void currentJobChanged(String newJobName) {
		this.currentJobName = newJobName;
	}

	public void jobCantBeImported(String jobName, String message) {
	}

}
