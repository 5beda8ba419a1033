/*
 * Runs one config comparison on a worker thread and shows it on the editor's results page. run()
 * builds a comparator for the editor's ConfigComparisonJob, makes sure the results page exists
 * with a fresh model and a progress callback, switches to that page, then compares. A non-null
 * result is stamped with run details, stored on the model and the job, and may yield a DDL script
 * file; a null result sends the editor back to its overview page. UI changes go through
 * Display.syncExec. The finally block reports completion to the registered callback and sends a
 * notification unless the run was cancelled.
 */
package com.lanronia.change.config.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobNotificationService;
import com.lanronia.change.common.jobs.util.INotificationInfoFactory;
import com.lanronia.change.common.jobs.util.INotificationService;
import com.lanronia.change.config.comparison.ConfigComparator;
import com.lanronia.change.config.comparison.ConfigCompareNotificationInfoFactory;
import com.lanronia.change.config.comparison.editor.results.ConfigCompareResultsPage;
import com.lanronia.change.config.comparison.editor.results.model.ConfigComparisonResultsPageModelFactory;
import com.lanronia.change.config.comparison.editor.results.model.IConfigComparisonResultsModel;
import com.lanronia.change.config.comparison.resolution.ConfigCompareDDLGenCallback;
import com.lanronia.change.config.comparison.resolution.DDLGenManager;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.change.util.NumberFormatUtil;
import com.lanronia.change.util.ThresholdUtil;
import com.lanronia.comparison.framework.api.IComparisonCallback;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;

/**
 * Comparison job runs the config comparison, displays progress on the Compare
 * Results Page, and updates the results page model with the comparison result.
 * 
 */
public class ConfigComparisonEditorJob extends Job {

    private static final Logger LOG = Logger.getLogger(ConfigComparisonEditorJob.class);

    protected ChangeEditor editor;

    /**
     * Set only when DDL generation ran, and passed to the notification service.
     */
    protected File ddlGenFile = null;

    /**
     * Completion callback, set by the launching action before scheduling. run() reads it only in
     * its finally block, and a null callback just skips the completion call.
     */
    private IComparisonCallback callback;

    public ConfigComparisonEditorJob(ChangeEditor editor) {
        super(Messages.ConfigComparisonAction_CompareConfigNow);
        this.editor = editor;
    }

    /**
     * Exceptions from building the comparator or the results page are not caught here and
     * propagate out of run(). Exceptions from the compare itself become an ERROR status. In both
     * cases the finally block still runs.
     */
    protected IStatus run(IProgressMonitor monitor) {
        ConfigComparisonJob job = (ConfigComparisonJob) editor
                .getChangeJob();
        
        //notification 
		Long elapsedTime = 0l;
		ThresholdEnum thresholdLevel = ThresholdEnum.FAIL;
		Double percentage = 0d;
		Map<String, String> additionalProperties = new HashMap<String, String>();
		boolean passed = false;
		ComparisonResult comparisonResult = null;
		
        try {
            ConfigComparator comparator = getComparator(job, monitor);

            IConfigComparisonResultsModel model = initResultsModel(comparator,
                    job);
            openResultsPage();

            try {
            	// Elapsed time covers compare() alone, not the page setup before it. For example,
            	// a start at 1000 ms and an end at 4500 ms records 3500.
            	Long initialTime = System.currentTimeMillis();
				comparisonResult = comparator.compare();
				// When the monitor is cancelled, nothing is stored and no page switch happens, and
				// the method still reaches the OK status below.
				if (!monitor.isCanceled()) {
					Long finalTime = System.currentTimeMillis();
					elapsedTime = finalTime - initialTime;
					if (comparisonResult != null) {
						passed = true;
						// Stamps the result with run type, local host name and elapsed time before
						// it is stored on the model and the job.
						comparisonResult.setRunType(RunType.WORKBENCH);
						comparisonResult.setHostName(CommonUtils.getLocalHostName());
						comparisonResult.setRunElapsedTime(elapsedTime);
						if (model != null)
							model.setComparisonResult(comparisonResult);
						job.setCurrentComparisonResult(comparisonResult);
						percentage = comparisonResult.getPercentMatched();
						// The compliance level sent in the notification is derived from the match
						// percentage.
						thresholdLevel = ThresholdUtil.getThresholdState(percentage);
						// Scripts are generated only when the job has GenerateDDLOption enabled.
						// The returned file is kept in the field for the notification.
						if (doDDLGen(job))
							ddlGenFile = generateDDL(job, comparisonResult);						
						editor.setUnsavedVersionOpen(true);
					}
					else {
						// A null result from a compare that was not cancelled leaves nothing to
						// show, so the editor returns to its overview page.
						returnToOverviewPage();
					}
				}
            } catch (Exception e) {                            
                // The exception travels in the status returned to the Eclipse job manager. Because
                // passed stays false, the notification reports a failure.
                return new Status(IStatus.ERROR, "com.lanronia.change.result", 0,
                        Messages.ConfigComparisonAction_ComparisonErrorMessage, e);
            }
            return Status.OK_STATUS;
        } finally {
            // Runs even after an exception. With the action's callback this clears its running
            // guard; skipping it would block every later compare. The message list passed is null.
            if (callback != null)
                callback.afterCompare(null);
            // Cancelled runs send no notification. Successful, failed and null-result runs all do.
            if (!monitor.isCanceled())
            	sendNotification(additionalProperties, elapsedTime, passed, thresholdLevel, percentage, job, comparisonResult, ddlGenFile);
        }
    }

    /**
     * Reads the named option from the job through ChangeEMFUtil. Subclasses may override this to
     * force or suppress DDL generation.
     */
    protected boolean doDDLGen(ChangeJob job) {
        return ChangeEMFUtil.isOptionEnabled(job,
                "GenerateDDLOption");
    }

    protected void returnToOverviewPage() {
        // syncExec blocks the worker until the UI thread has run the page switch. The disposed
        // check covers an editor closed during the compare.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                if (!editor.isDisposed())
                    editor.setActivePage("com.lanronia.change.common.editor.OverviewPage");
            }
        });
    }

    public void setComparisonCallback(IComparisonCallback callback) {
        this.callback = callback;
    }

    /**
     * Gets the ConfigComparator for the comparison.  Implementations should
     * instantiate and initialize the comparator, but not perform the
     * actual comparison.
     * 
     * @param job object holding config data accessors to compare
     * @param monitor progress monitor to use for progress messages and cancellation
     * @return instance of ConfigComparator, never null
     */
    protected ConfigComparator getComparator(ConfigComparisonJob job,
            IProgressMonitor monitor) {
        return new ConfigComparator(job, monitor);
    }

    /**
     * Reuses the results page if the editor already has one; otherwise it creates the page and
     * adds it on the UI thread. Each call registers a new progress callback with the comparator
     * and installs a freshly built model on the page.
     */
    protected IConfigComparisonResultsModel initResultsModel(
            ConfigComparator comparator, ConfigComparisonJob job) {
        ConfigCompareResultsPage resultsPage = (ConfigCompareResultsPage) editor
                .findPage("com.lanronia.change.config.comparison.results.ConfigCompareResultsPage");
        if (resultsPage == null) {
            resultsPage = new ConfigCompareResultsPage(editor);
            final ConfigCompareResultsPage fPage = resultsPage;
            Display.getDefault().syncExec(new Runnable() {

                public void run() {
                    try {
                        editor.addPage(fPage);
                    } catch (PartInitException e) {
                        // A failed addPage is logged as an error and stops the job, since the
                        // page could not show progress or results.
                        LOG.error(
                                Messages.ConfigComparisonAction_FailedLoadingResultsPage,
                                e);
                        // Thrown inside syncExec, so the failure surfaces in run() outside the
                        // inner try, and the comparison never starts.
                        throw new IllegalStateException(
                                Messages.ConfigComparisonAction_FailedLoadingResultsPage, e);
                    }

                }

            });
        }

        // Set the progress callback to update the Progress section of the results
        // page.
        comparator.registerComparisonCallback(new ConfigComparisonCallback(
                resultsPage));

        // The model is built on the worker thread; only attaching it to the page needs the UI
        // thread.
        final IConfigComparisonResultsModel model = ConfigComparisonResultsPageModelFactory
                .createConfigComparisonResultsModel(ConfigComparisonJob.class,
                        job);
        final ConfigCompareResultsPage fPage = resultsPage;
        Display.getDefault().syncExec(new Runnable() {

            @Override
            public void run() {
                fPage.setConfigComparisonResultsModel(model);

            }
        });

        return model;
    }

    /**
     * Switches to the results page and, if it is found, turns Run off and Stop on while the
     * compare runs.
     */
    protected void openResultsPage() {
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                editor.setActivePage("com.lanronia.change.config.comparison.results.ConfigCompareResultsPage");
                ConfigCompareResultsPage results = (ConfigCompareResultsPage) editor
                        .findPage("com.lanronia.change.config.comparison.results.ConfigCompareResultsPage");
                if (results != null) {
                    results.setRunButtonEnabled(false);
                    results.setStopButtonEnabled(true);
                }
            }
        });

    }

	/**
	 * Fills the property map with run details, then hands it to the notification service together
	 * with the job, the DDL file and a factory for result-specific info. elapsedTime is never null
	 * here because run() starts it at 0.
	 */
	protected void sendNotification(Map<String, String> additionalProperties,
			Long elapsedTime, boolean passed, ThresholdEnum thresholdLevel, Double percentage,
			ConfigComparisonJob job, ComparisonResult comparisonResult, File ddlGenFile) {
		
		//add the additional info
		additionalProperties.put(NotificationPropertyEnum.DATE_TIME.getTag(), DateFormat.getDateTimeInstance().format(new Date()));
		additionalProperties.put(NotificationPropertyEnum.ELAPSED_TIME.getTag(), elapsedTime.toString());
		additionalProperties.put(NotificationPropertyEnum.MODULE.getTag(), "CM/Config");
		String outcome = (passed?Messages.ConfigComparisonAction_Succes:Messages.ConfigComparisonAction_Failure);
		additionalProperties.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), outcome);
		additionalProperties.put(NotificationPropertyEnum.COMPLIANCE_LEVEL.getTag(), thresholdLevel.getName());
		// Formats the match percentage, which stays 0 when no result was produced.
		additionalProperties.put(NotificationPropertyEnum.COMPARE_INDEX.getTag(), NumberFormatUtil.formatDoublePercentage(percentage));

		//do notification
		INotificationService service = getNotificationService();
		// passed selects success or failure, and the run is reported as a workbench run.
		service.sendNotification(job, additionalProperties, ddlGenFile, createNotificationInfoFactory(comparisonResult), passed, true, NotificationRunForEnum.WORKBENCH);
	}

	/**
	 * comparisonResult may be null when the compare failed or returned nothing; the factory
	 * receives it as is.
	 */
	protected INotificationInfoFactory createNotificationInfoFactory(
			ComparisonResult comparisonResult) {
		return new ConfigCompareNotificationInfoFactory(comparisonResult);
	}

	protected INotificationService getNotificationService() {
		return new ChangeJobNotificationService();
	}

    /**
     * Builds a DDLGenManager over the result and has it write scripts through a callback tied to
     * the change job. It returns the zip file that callback reports, which the caller stores in
     * ddlGenFile.
     */
    protected File generateDDL(ChangeJob changeJob, ComparisonResult result) {
        DDLGenManager manager = new DDLGenManager(result);
        ConfigCompareDDLGenCallback callback = new ConfigCompareDDLGenCallback(
                changeJob);
        manager.generateScripts(callback);

        return callback.getOutputZipFile();
    }

}
