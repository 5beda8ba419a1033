/*
 * Keeps an archive summary table and its error link up to date as archive events arrive. Each
 * event writes status values into the shared content provider, recomputes elapsed time and
 * refreshes the viewer on the UI thread. A start event also launches a background job that updates
 * elapsed time about once a second until a success, failure or cancel event stops it. The viewer
 * and the error link are supplied after construction, through `setSummaryViewer` and
 * `setErrorLink`. Activating the error link opens a blocking dialog that lists the version's
 * errors.
 */
package com.lanronia.change.schema.archive.editor.newresults.summary;

import com.lanronia.change.common.jobs.estimator.TimeEstimationTextGenerator;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.logging.ui.dialog.ChangeErrorContainer;
import com.lanronia.change.logging.ui.dialog.ChangeErrorDialog;
import com.lanronia.change.schema.emf.jobs.errorhandling.SchemaErrorService;
import com.lanronia.change.schema.emf.jobs.model.archive.results.SchemaArchiveVersion;
import com.lanronia.change.schema.ui.editor.errors.SchemaUIErrorService;
import com.lanronia.dbobject.facilities.change.schema.archive.listeners.SchemaArchiveEvent;

import java.util.Date;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public class SummarySectionController extends HyperlinkAdapter {

	private SchemaArchiveVersion version;

	private ArchiveSummaryTableContentProvider summaryContentProvider;

	/**
	 * Background ticker created on start; at most one runs at a time, because creating a new one
	 * cancels the old one first.
	 */
	private Job elapsedTimeJob;

	private TableViewer summaryViewer;

	private ImageHyperlink showErrorLink;

	public SummarySectionController(SchemaArchiveVersion version, ArchiveSummaryTableContentProvider contentProvider) {
		this.version = version;
		this.summaryContentProvider = contentProvider;
	}

	public void setSummaryViewer(TableViewer summaryViewer) {
		this.summaryViewer = summaryViewer;
	}

	/**
	 * Start records the source name and time and launches the ticker. The three end states each
	 * write a fixed progress value, clear the message and estimate, and stop the ticker. Any other
	 * event type is treated as an ongoing progress update.
	 */
	public void notifyArchiveEventOccured(SchemaArchiveEvent event, ChangeJob changeJob) {

		switch (event.getType()) {
		case START:
			summaryContentProvider.setSourceName(changeJob.getSourceItem().getName());
			summaryContentProvider.setStartTime(new Date());

			createElapsedTimeJob();
			break;
		case SUCCESS:
			summaryContentProvider.setProgress(100);
			summaryContentProvider.setProgressMessage("");
			summaryContentProvider.setEstimatedTimeRemaining("");

			if (elapsedTimeJob != null) {
				elapsedTimeJob.cancel();
			}
			break;
		case FAILURE:
			summaryContentProvider.setProgress(200);
			summaryContentProvider.setProgressMessage("");
			summaryContentProvider.setEstimatedTimeRemaining("");

			if (elapsedTimeJob != null) {
				elapsedTimeJob.cancel();
			}
			break;
		case CANCELED:
			summaryContentProvider.setProgress(300);
			summaryContentProvider.setProgressMessage("");
			summaryContentProvider.setEstimatedTimeRemaining("");

			if (elapsedTimeJob != null) {
				elapsedTimeJob.cancel();
			}
			break;
		default:
			summaryContentProvider.setProgress(getProgress(event));
			summaryContentProvider.setProgressMessage(event.getMessage());
			String estimatedTimeMessage = new TimeEstimationTextGenerator()
					.generateText(event.getEstimatedTimeRemaining());
			summaryContentProvider.setEstimatedTimeRemaining(estimatedTimeMessage);
			break;
		}

		// Recomputed after every event, so the end states freeze the final elapsed time at the
		// moment they arrive.
		summaryContentProvider.setElapsedTime(System.currentTimeMillis() - summaryContentProvider.getStartTime().getTime());

		refreshSummary();
	}

	/**
	 * A progress of -1 becomes -10. Any other value is scaled by 100 and truncated, for example
	 * 0.456 gives 45.6, which becomes 45.
	 */
	private int getProgress(SchemaArchiveEvent event) {
		int progress = 0;
		if (-1 == event.getProgress()) {
			progress = -10;
		} else {
			progress = new Float(event.getProgress() * 100).intValue();
		}
		return progress;
	}

	private void createElapsedTimeJob() {
		// Cancelling any earlier job first keeps two tickers from both writing elapsed time.
		if (elapsedTimeJob != null) {
			elapsedTimeJob.cancel();
		}
		elapsedTimeJob = new Job("") { //$NON-NLS-1$
			@Override
			public IStatus run(IProgressMonitor monitor) {
				// Runs until one of the end events cancels the job; an interrupted sleep just
				// leads into the next iteration.
				while (!monitor.isCanceled()) {
					summaryContentProvider.setElapsedTime(System.currentTimeMillis()
							- summaryContentProvider.getStartTime().getTime());
					refreshSummary();
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e) {
					}
				}
				// One last refresh after cancellation, so the table shows the state left by the
				// cancelling event.
				refreshSummary();
				return Status.OK_STATUS;
			}

		};
		// A system job at decorate priority, so the ticker stays out of the progress views and
		// gives way to more important work.
		elapsedTimeJob.setPriority(Job.DECORATE);
		elapsedTimeJob.setSystem(true);
		elapsedTimeJob.schedule();
	}

	private void refreshSummary() {
		// `syncExec` blocks the calling thread, whether the ticker or the event source, until the
		// UI thread has applied the update.
		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {
				// The viewer may not be set yet, or its table may already be disposed after the
				// editor closes; in both cases the refresh is skipped.
				if (summaryViewer != null && !summaryViewer.getTable().isDisposed()) {
					// Setting the provider again makes the viewer read the current values back
					// from it.
					summaryViewer.setContentProvider(summaryContentProvider);
				}
			}
		});
	}

	/**
	 * Visibility is worked out only here, from the error count at the time the link is supplied.
	 */
	public void setErrorLink(ImageHyperlink showErrorLink) {
		this.showErrorLink = showErrorLink;
		setErrorLinkVisibility();
	}

	private void setErrorLinkVisibility() {
		if (version == null) {
			showErrorLink.setVisible(false);
		} else {
			showErrorLink.setVisible(SchemaErrorService.getNumberOfErrors(version).intValue() > 0);
		}
	}

	@Override
	public void linkActivated(HyperlinkEvent e) {
		ChangeErrorContainer errContainer = SchemaUIErrorService.buildChangeErrorContainer(version.getErrors());
		// The dialog has no parent shell and blocks on open, so this handler returns only after
		// the user closes it.
		ChangeErrorDialog dialog = new ChangeErrorDialog(null, errContainer, true);
		dialog.create();
		dialog.setBlockOnOpen(true);
		dialog.open();
	}
}
