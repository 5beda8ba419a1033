package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.schema.comparison.editor.individualresults.IndividualResultsPage;
import com.lanronia.change.schema.comparison.editor.results.ResultsPage;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.progress.UIJob;

/**
 *
 * SchemaCompareResultPageManager is responsible for creating,refreshing,
 * computing the result page.
 *
 */
public class SchemaCompareResultPageManager {
	private static final Logger LOG = Logger.getLogger(SchemaCompareResultPageManager.class);
	
	/**
	 * Make sure that there is only one result page being used during the
	 * schema compare.
	 * @param editor
	 * @return the newly added results page
	 */
	public ResultsPage refreshResultPage(final ChangeEditor editor) {
		// The page is created on the calling thread and added to the editor on the UI thread
		// below.
		final ResultsPage resultsPage = new ResultsPage(editor);

		// syncExec blocks until the swap is done, so the returned page is already added unless
		// addPage failed, which is only logged.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				try {
					ResultsPage rPage = findResultsPage(editor);
					// The individual results page is removed only when an old results page
					// existed. This keeps a single results page in the editor.
					if (rPage != null) {
						editor.removePage(rPage.getIndex());
						IndividualResultsPage iPage = (IndividualResultsPage) editor.findPage("com.lanronia.change.schema.editor.results.IndividualResultsPage");
						if (null != iPage) {
							editor.removePage(iPage.getIndex());
						}
					}
					editor.addPage(resultsPage);
				} catch (PartInitException e) {
                    LOG.error(e.getLocalizedMessage(), e);
                }
            }
            
        });

		return resultsPage;
	}

	/**
	* Find ResultsPage by ChangeEditor
	* @param ChangeEditor
	* @return ResultsPage
	*/
	public ResultsPage findResultsPage(ChangeEditor editor) {
		return (ResultsPage) editor.findPage("com.lanronia.change.schema.comparison.editor.results.ResultsPage");
	}

	/**
	* Activate the results page and update the run/stop buttons while the job runs.
	 * @param ChangeEditor
	 * @param ResultsPage
	 */
	public void updateResultPageWhenStart(final ChangeEditor editor, final ResultsPage resultsPage) {
		// This activates the results page and, while the comparison runs, disables Run and enables
		// Stop.
		UIJob uiJob = new UIJob("") {
            public IStatus runInUIThread(IProgressMonitor monitor) {
                    // set active page without setting focus
                    editor.setActivePage("com.lanronia.change.schema.comparison.editor.results.ResultsPage");
                    // enable/disable run/stop button 
    				if(editor.isComparisonJobRunning()){
    					resultsPage.setRunButtonEnabled(false);
    					resultsPage.setStopButtonEnabled(true);
    				}
                    
					return Status.OK_STATUS;
            }
		};
		uiJob.setPriority(org.eclipse.core.runtime.jobs.Job.SHORT);
		uiJob.setSystem(true);
		uiJob.schedule();
		try {
			// join waits until the page is active before the caller goes on. An interruption is
			// only logged.
			uiJob.join();
		} catch (InterruptedException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
	}

	/**
	 * Set showing version to Result page
	 * @param resultsPage
	 * @param version
	 */
	public void setVersionToDisplay(ResultsPage resultsPage, SchemaComparisonVersion version) {
		// The assert is checked only when assertions are enabled.
		assert (resultsPage != null);
		
		resultsPage.setVersionToDisplay(version);
	}

	/**
	 * Update ResultPage when job compare finish
	 * @param editor
	 */
	public void updateResultPageWhenFinish(final ChangeEditor editor) {
		final ResultsPage resultsPage = findResultsPage(editor);

		UIJob uij = new UIJob("") {
			public IStatus runInUIThread(IProgressMonitor monitor) {
				
				// reset job running flag in case of error
				editor.setComparisonJobRunning(false);
				if (resultsPage != null) {
					resultsPage.setRunButtonEnabled(true);
					resultsPage.setStopButtonEnabled(false);
				}
				editor.setComparisonJobRunning(false);
				return Status.OK_STATUS;
			}
		};
		uij.setPriority(org.eclipse.core.runtime.jobs.Job.SHORT);
		uij.setSystem(true);
		// Unlike the start update, this job is not joined, so the caller returns before the
		// buttons change.
		uij.schedule();

	}
}
