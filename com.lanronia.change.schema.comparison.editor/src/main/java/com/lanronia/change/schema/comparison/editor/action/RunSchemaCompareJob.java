/*
 * Runs a schema comparison for the job held by an editor as a background job and reports the
 * outcome. run validates the comparator, waits for a separate connection job, checks the
 * refinement scope (possibly asking the user), hooks the results page to the comparator, compares,
 * derives pass or fail and a threshold level, stores the version as the editor's unsaved result
 * and optionally generates DDL scripts. Its finally block completes the monitor, updates the
 * results page and sends a notification unless the run was cancelled or rejected early. Protected
 * factory methods supply the comparator, connection job, result page manager and notification
 * service.
 */
package com.lanronia.change.schema.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.action.InspectConnectionJob;
import com.lanronia.change.common.editor.model.JobModelValidationError;
import com.lanronia.change.common.editor.model.JobModelValidationUtils;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.options.AbstractOption;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobNotificationService;
import com.lanronia.change.common.jobs.util.INotificationService;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.ui.util.BusyQueue;
import com.lanronia.change.common.ui.viewers.EnumTreeNodeScope;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.change.schema.comparison.SchemaCompareNotificationInfoFactory;
import com.lanronia.change.schema.comparison.algorithm.SchemaComparator;
import com.lanronia.change.schema.comparison.editor.SchemaComparisonEditorActivator;
import com.lanronia.change.schema.comparison.editor.SchemaComparisonManager;
import com.lanronia.change.schema.comparison.editor.results.ResultsPage;
import com.lanronia.change.schema.comparison.options.manager.SchemaComparisonOptionsManager;
import com.lanronia.change.schema.comparison.resolution.SchemaCompareDDLManager;
import com.lanronia.change.schema.comparison.resolution.SchemaComparisonDDLGenCallback;
import com.lanronia.change.schema.comparison.util.SchemaConnectionJobFactory;
import com.lanronia.change.schema.emf.jobs.model.comparison.EnumSynchronizationType;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.EnumSchemaComparisonStatus;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.change.util.NumberFormatUtil;
import com.lanronia.change.util.ThresholdUtil;
import com.lanronia.talon.ui.jobs.ETJob;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

/**
 * Job to run schema comparison
 * 
 */
public class RunSchemaCompareJob extends ETJob
{
	/**
	 * Zip of generated DDL scripts, set only when GenerateDDLOption is enabled; otherwise it stays
	 * null and is handed to the notification service as null.
	 */
	private File ddlFile = null;
	/**
	 * The comparison job being run
	 */
	private SchemaComparisonJob compareJob = null;
	private ChangeEditor editor;
	/**
	 * Created by setupResultPage and later given the finished version through the result page
	 * manager.
	 */
	private ResultsPage resultsPage = null;
	
	private static final Logger LOG = Logger.getLogger(RunSchemaCompareJob.class);
	
	/**
	 * Create a job to run the comparison job of the given editor.
	 * 
	 * @param name - job name
	 * @param editor - associated editor
	 */
	public RunSchemaCompareJob(String name, ChangeEditor editor)
	{
		super(name, null, editor, null);			
		this.editor = editor;
		// The editor's job is cast once here, so the editor must hold a SchemaComparisonJob.
		this.compareJob = (SchemaComparisonJob)editor.getChangeJob();
	}
	
	@Override
	protected IStatus run(IProgressMonitor monitor)
	{
		// These defaults are what the notification receives if the comparison never finishes: zero
		// elapsed time, 0.0 percent, FAIL level and a failed outcome.
		SchemaComparisonVersion result = null;
		Long elapsedTime = 0L;
		boolean passed = false;
		boolean canceled = false;
		ThresholdEnum thresholdLevel = ThresholdEnum.FAIL;
		Double percentage = 0.0;
		// Created before the try so the finally block can update the results page on every path.
		SchemaCompareResultPageManager resultPageManager = getResultPageManager();
		
		try
		{
			monitor.beginTask(Messages.SchemaComparison_CompareSchema, IProgressMonitor.UNKNOWN);
			SchemaComparisonManager scManager = getSchemaComparisonManager(editor);
			SchemaComparator comparator = getSchemaComparator(compareJob, scManager.getRefinementManager(), scManager.getMappingManager(), scManager.getOptionsManager(), monitor, scManager.getBusyQueue());
			
			//If we had not got setup properly then just exit and refuse
			//to run
			comparator.setUseErrorChecking(false);
			
			// Each validation Status becomes a RUN-type error; any error stops the run before
			// connecting, with canceled set so no notification is sent.
			List<Status> validationList = comparator.isValid();
			List<JobModelValidationError> errorList = new ArrayList<JobModelValidationError>();
			
			for (Status status : validationList)
			{
				errorList.add(new JobModelValidationError(JobModelValidationError.ErrorType.RUN, status.getMessage()));
			}
			
			if (!errorList.isEmpty())
			{
				showErrors(errorList);
				editor.setComparisonJobRunning(false); //if we are running
				
				canceled = true;
				
				return new Status(Status.WARNING, "com.lanronia.change.schema.comparison", Status.WARNING, Messages.SchemaComparisonAction_InvalidJob, null);
			}
			
			//Get a connection on a separate job
			InspectConnectionJob inspectConnection = getInspectConnectionJob(compareJob);
			// The connection is opened by its own job and joined, so this job blocks until that
			// one ends; an interrupt while waiting returns a warning.
			inspectConnection.setPriority(Job.SHORT);
			inspectConnection.schedule();
			
			try
			{
				//Wait for it to finish 
				inspectConnection.join();
			}
			catch (InterruptedException e)
			{
				return new Status(Status.WARNING, "com.lanronia.change.schema.comparison", Status.WARNING, Messages.SchemaComparisonAction_ErrorLoadingConnection, null);
			}
			
			if (!inspectConnection.getSuccess())
			{
				String connectException = "";
				// The exception text is appended to the message only when the connection result
				// carries one; otherwise an empty string is appended.
				if (inspectConnection.getResult() != null && inspectConnection.getResult().getException() != null)
				{
					connectException = inspectConnection.getResult().getException().getLocalizedMessage();
				}
				
				canceled = true;

				return new Status(Status.WARNING, "com.lanronia.change.schema.comparison", Status.WARNING, Messages.UnableToConnect + connectException, null);
			}
			
			// The editor is marked as running only after validation and the connection have
			// succeeded.
			editor.setComparisonJobRunning(true);
			
			//reload the options since they might have changed
			scManager.getOptionsManager().update();
			
			// Declining here returns CANCEL_STATUS; the finally block still updates the result
			// page but skips the notification.
			if (!continueOnNoRefinements())
			{
				canceled = true;
				return Status.CANCEL_STATUS;
			}

			// Must run before compare so the results page listener receives the comparator's
			// progress.
			setupResultPage(resultPageManager, comparator);
			
			// Wall-clock milliseconds around compare only; for example a start of 1000 and an end
			// of 4500 give 3500, sent as the ELAPSED_TIME text.
			Long  initialTime = System.currentTimeMillis();
			result = comparator.compare();
			Long  finalTime = System.currentTimeMillis();
			elapsedTime = finalTime - initialTime; 
			
			//Determine if the algorithm passed or failed and set an appropriate
			//message to display
	        EList<SchemaComparisonResult> schemaResults = result.getChangeJobResultDetail().getResults();
	        boolean isFailed = false;
	        
	        // The run counts as failed when any result is FAILED, CANCELED or NOT_STARTED; an
	        // empty result list counts as passed.
	        for (SchemaComparisonResult schemaResult : schemaResults)
	        {
		        if (schemaResult.getStatus().equals(EnumSchemaComparisonStatus.FAILED)
		        		|| schemaResult.getStatus().equals(EnumSchemaComparisonStatus.CANCELED)
		        		|| schemaResult.getStatus().equals(EnumSchemaComparisonStatus.NOT_STARTED))
		        {
		        	isFailed = true;
		        	break;
		        }
	        }
	        
	        passed = !isFailed;
	        // Percentage and threshold level are computed only for a passing run, so a failed run
	        // reports 0.0 and FAIL.
	        if (passed)
	        {
		        percentage = result.getPercentMatched();
	        	thresholdLevel = ThresholdUtil.getThresholdState(percentage);
	        }
	        
			// A cancelled run clears the unsaved version instead of storing the result, though the
			// results page below still receives it.
			if (!monitor.isCanceled())
			{
				setUnsavedResult(editor, result);
			}
			else
			{
				setUnsavedResult(editor, null);
			}
			
			resultPageManager.setVersionToDisplay(resultsPage, result); 
			
			boolean doDDLGen = ChangeEMFUtil.isOptionEnabled(compareJob, "GenerateDDLOption");
			if (doDDLGen)
			{
				SchemaCompareDDLManager manager = new SchemaCompareDDLManager(result.getChangeJobResultDetail(), new SchemaComparisonResult[0]);
				
				SchemaComparisonDDLGenCallback callback = new SchemaComparisonDDLGenCallback(compareJob);
				//Block until complete
				synchronized (callback)
				{
					// generateScripts starts while this thread holds the callback's monitor and
					// wait releases it, so a notify issued under that lock cannot be missed; the
					// job blocks until the zip file is available.
					manager.generateScripts(callback);
					callback.wait();
					ddlFile = callback.getOutputZipFile();
				}
			}
		}
		catch (Exception e)
		{
			// Any exception returns ERROR; since canceled stays false unless the monitor was
			// cancelled, the finally block still sends a notification with a failure outcome and
			// whatever values were reached.
			passed = false;
			LOG.error(Messages.SchemaComparisonAction_ErrorRunningComparison, e);
			return new Status(Status.ERROR, "com.lanronia.change.schema.comparison", Status.ERROR, Messages.SchemaComparisonAction_ErrorRunningComparison, null);
		}
		finally
		{
			// Cancellation through the monitor also suppresses the notification.
			canceled = canceled || monitor.isCanceled();
			
			monitor.done();
			
			resultPageManager.updateResultPageWhenFinish(editor);
			
			//only notify if we really ran
			if (!canceled)
			{
				sendNotification(elapsedTime, percentage, result, passed, thresholdLevel);
			}
		}
		
		return Status.OK_STATUS;
	}

	protected void showErrors(List<JobModelValidationError> errors)
	{
		JobModelValidationUtils.showValidationErrors(Messages.SchemaCompareAction_FailedDialogTitle, errors);
	}

	/**
	 * A null result clears the editor manager's current unsaved version.
	 */
	protected void setUnsavedResult(ChangeEditor editor, SchemaComparisonVersion result)
	{
		((SchemaComparisonManager)editor.getContentDesciptor().getEditorManager()).setCurrentUnsavedVersion(result);
	}

	/**
	 * Refreshes or creates the results page, shows its started state and attaches its listener to
	 * the comparator; it has to run before compare.
	 */
	protected void setupResultPage(SchemaCompareResultPageManager pageManager, SchemaComparator comparator)
	{
		resultsPage = pageManager.refreshResultPage(editor);

		pageManager.updateResultPageWhenStart(editor, resultsPage);
		
		comparator.addListener(resultsPage.getComparatorListener());
	}

	protected INotificationService getNotificationService()
	{
		return new ChangeJobNotificationService();
	}

	protected SchemaComparisonManager getSchemaComparisonManager(ChangeEditor editor)
	{
		return (SchemaComparisonManager)editor.getContentDesciptor().getEditorManager();
	}

	protected SchemaComparator getSchemaComparator(SchemaComparisonJob comparisonJob, IRefinementManager refinementManager, IMappingManager<?> mappingManager, SchemaComparisonOptionsManager optionsManager, IProgressMonitor monitor, BusyQueue busyQueue)
	{
		return new SchemaComparator(comparisonJob, refinementManager, (IMappingManager) mappingManager, optionsManager, monitor, busyQueue);
	}

	protected InspectConnectionJob getInspectConnectionJob(ChangeJob job)
	{
		SchemaConnectionJobFactory connectionJob = new SchemaConnectionJobFactory();
		return connectionJob.getConnectionJob(job);
	}
	
	private IRefinementManager getRefinementManager()
	{
		return getSchemaComparisonManager(editor).getRefinementManager(); 
	}
	
	protected SchemaCompareResultPageManager getResultPageManager()
	{
		return new SchemaCompareResultPageManager();
	}
	
	/**
	 * Returns false, ending the run, in two cases: the refinement instance tree exists with scope
	 * NONE (an information dialog is posted), or there is no tree, the NO_REFINEMENTS_OK
	 * preference is not "always" and the user cancels the prompt. The prompt runs through
	 * syncExec, so this job waits for the answer.
	 */
	protected boolean continueOnNoRefinements()
	{
		if (getRefinementManager().getInstanceTree() != null && (EnumTreeNodeScope.NONE == getRefinementManager().getInstanceTree().getScope()))
		{
			showMessageDialog(Messages.SchemaComparisonAction_NoRefinemensTitle, Messages.SchemaComparisonAction_NoRefinemensText);
			return false;
		}
		else
		{
			IPreferenceStore prefs = SchemaComparisonEditorActivator.getDefault().getPreferenceStore();
			if (getRefinementManager().getInstanceTree() == null && !("always".equals(prefs.getString("NO_REFINEMENTS_OK"))))
			{
				NoRefinementJob job = new NoRefinementJob(prefs);
				
				Display.getDefault().syncExec(job);

				if (job.getCancelJob())
				{
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Posted as a system UIJob; the caller does not wait for the dialog to close.
	 */
	private static void showMessageDialog(final String title, final String msg)
	{
		UIJob uiJob = new UIJob(title)
		{
		
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor)
			{
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(), title, msg);
				return Status.OK_STATUS;
			}
		};
		
		uiJob.setPriority(Job.SHORT);
		uiJob.setSystem(true);
		uiJob.schedule();
	}

	/**
	 * The compliance level is replaced by a not-applicable text for automatic synchronization, and
	 * the compare index is the percentage formatted by NumberFormatUtil, so a failed run reports
	 * the 0.0 default.
	 */
	private void sendNotification(Long elapsedTime, Double percentage, SchemaComparisonVersion result, boolean passed, ThresholdEnum thresholdLevel)
	{
		//calculate properties
		Map<String, String> additionalProperties = new HashMap<String, String>();
		
		additionalProperties.put(NotificationPropertyEnum.MODULE.getTag(), "CM/Schema"); //$NON-NLS-1$
 		additionalProperties.put(NotificationPropertyEnum.DATE_TIME.getTag(), DateFormat.getDateTimeInstance().format(new Date()));
 		additionalProperties.put(NotificationPropertyEnum.ELAPSED_TIME.getTag(), elapsedTime.toString());
 		String outcome = passed ? Messages.Job_Succes : Messages.Job_Failure;
 		additionalProperties.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), outcome);
 		
 		additionalProperties.put(NotificationPropertyEnum.COMPLIANCE_LEVEL.getTag(), isAutoSync() ? Messages.SchemaComparisonJob_Notify_AutosyncComplianceNA : thresholdLevel.getName());
 		
 		additionalProperties.put(NotificationPropertyEnum.COMPARE_INDEX.getTag(), NumberFormatUtil.formatDoublePercentage(percentage));

 		INotificationService service = getNotificationService();
 		service.sendNotification(compareJob, getJobType(), additionalProperties, ddlFile, new SchemaCompareNotificationInfoFactory(compareJob, result), passed, true, NotificationRunForEnum.WORKBENCH);
	}

	/**
	 * Automatic synchronization is detected by comparing the SynchronizationOption value with the
	 * AUTOMATIC name; a missing option means not automatic.
	 */
	private boolean isAutoSync()
	{
		AbstractOption option = compareJob.getOptionsModel().findOption("SynchronizationOption");
		if (option == null)
		{
			return false;
		}
		else
		{
			return EnumSynchronizationType.AUTOMATIC.getName().equals(option.getValue());
		}
	}

	/**
	 * The job type name used in notifications, with a suffix appended for automatic
	 * synchronization jobs.
	 */
	@SuppressWarnings("nls")
	private String getJobType()
	{
		StringBuilder sb = new StringBuilder();

		sb.append(compareJob.getJobType().getName());

		if (isAutoSync())
		{
			sb.append(Messages.SchemaComparisonJob_Notify_AutosyncJobTypeSuffix);
		}
		
		return sb.toString();
	}
}
