package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.jobs.util.ChangeJobNotificationService;
import com.lanronia.change.common.jobs.util.INotificationInfoFactory;
import com.lanronia.change.common.jobs.util.INotificationService;
import com.lanronia.change.data.comparison.editor.DataChangeEditorManager;
import com.lanronia.change.data.comparison.editor.mapping.DataMappingPage;
import com.lanronia.change.data.comparison.editor.results.ResultsPage;
import com.lanronia.change.data.comparison.editor.results.ResultsPageBuilder;
import com.lanronia.change.data.comparison.util.CompareOptionsUtil;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.api.NotificationRunForEnum;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.change.util.NumberFormatUtil;
import com.lanronia.change.util.ThresholdUtil;
import com.lanronia.ems.connection.ConnectException;
import com.lanronia.talon.ui.jobs.ETJob;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.progress.UIJob;

/**
 * The base class for data compare execution jobs
 * The sequence of operations is:
 *  1) determine if mapping needs to be generated
 *  2) Generate mapping and inspect containers as needed
 *  3) execute compare or syc
 *  4) construct the results page and populate with job results
 *  5) generate ddl if necessary
 *  6) send job complete noification
 */
public abstract class AbstractExecuteDataJob<T extends IDataJobResult <?,?>> extends ETJob {
	
	protected ChangeEditor editor = null;
	protected DataComparisonJob job = null;
	private static final Logger LOG = Logger.getLogger(AbstractExecuteDataJob.class);
	private File genDDLFile = null;
	private boolean supportsCompliance = false;

	public AbstractExecuteDataJob(String jobName, Object editor, DataComparisonJob job, boolean supportsCompliance)
	{
		super(jobName, null, editor, null);
		this.editor = (ChangeEditor) editor;
		this.job = job;
		this.supportsCompliance = supportsCompliance;
	}
	
	/**
	 * Runs the specified job
	 *
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor)
	{
		RunResults<T> ret = new RunResults <T>();
		
		try
		{	
			// The editor is marked busy and the job locked against edits. The finally block undoes
			// both on every exit path.
			editor.setComparisonJobRunning(true);
			job.setCanEdit(false);
			
			ret = execute(monitor);

			return ret.getStatus();
		}
		catch (Exception ex)
		{
			ret.setPassed(false);
			LOG.error(Messages.DataCompareAction_11, ex); 
			// An exception is logged and reported to the job framework as an error status.
			return new Status(IStatus.ERROR, "com.lanronia.change.data", Messages.DataCompareAction_11, ex); //$NON-NLS-1$
		}
		finally 
		{
			job.setCanEdit(true);
			editor.setComparisonJobRunning(false);
			monitor.done();
			
			// The finally block runs even after an exception. A notification goes out only when a
			// result exists and was not cancelled.
			T jobResult = ret.getJobResult();
			
			if (jobResult  != null && !jobResult.isCancelled())
				attachPropertiesAndSendNotification(ret.getPassed(), ret.getElapsedTime(),ret.getThresholdLevel(),ret.getPercentage(), jobResult);	
		}
	}

	protected abstract RunResults<T> execute(IProgressMonitor monitor) throws ConnectException;

	/**
	 * Determines if mapping generation will be required
	 */
	protected boolean mappingPopulationRequired()
	{
		// A ConnectException during the check is logged and treated as no population being
		// required.
		DataChangeEditorManager editorManager = (DataChangeEditorManager)editor.getContentDesciptor().getEditorManager();
		IMappingManager mappingManager = editorManager.getMappingManager();
		try
		{
			// Population is needed when there is no mapping yet, the manager reports an update, or
			// any included container is still uninspected.
			if(mappingManager.getModel().getMapping() == null || mappingManager.updateNeeded() 
					|| mappingManager.getAllUninspectedIncludedContainers().size() > 0)
			{
				return true;
			}
		} catch (ConnectException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		return false;		 
	}

	/**
	 * Generates the mapping if necessary and inspects all included containers
	 * @param model the comparison job
	 * @param monitor the progress monitor
	 * @return the mapping of the model
	 */
	protected MappingSpecification getMapping(DataComparisonJob model, IProgressMonitor monitor) throws ConnectException
	{
		DataChangeEditorManager editorManager = (DataChangeEditorManager)editor.getContentDesciptor().getEditorManager();
		IMappingManager mappingManager = editorManager.getMappingManager();
		DataMappingPage mappingPage = (DataMappingPage)editor.findPage("com.lanronia.change.data.comparison.editor.mapping.DataMappingPage");
		boolean setPageDirty = false;
		
		try
		{
			// All generation and inspection run under one busy marker. The inner finally ends that
			// marker even if a step throws.
			if (mappingPopulationRequired()) //mapping or schema population required
			{
				long busyId = editorManager.getBusyQueue().setBusyStart(Messages.DataCompareAction_17);
				try
				{	

					//Perform mapping generation if necessary
					if(mappingManager.getModel().getMapping() == null)
					{
						loadMapping(mappingManager, monitor);
						mappingPage.propertyChange(new PropertyChangeEvent(this, "result", null, Boolean.TRUE));
					}

					//Populate all containers that have not been inspected or for which inspection is dirty
					if(monitor == null || !monitor.isCanceled()) 
					{						
						setPageDirty = populateAsNeededForExecution(mappingManager, monitor);
					}
				}
				finally
				{
					editorManager.getBusyQueue().setBusyEnd(busyId);
				}
			}
		}
		finally
		{
			// The mapping page is always notified, even when population threw. It gets TRUE only
			// if inspection reported work, and null otherwise.
			if (mappingPage != null)
				mappingPage.propertyChange(new PropertyChangeEvent(this, "result", null, (setPageDirty ? Boolean.TRUE : null)));
		}

		//Set up progress monitor task name
		if (CompareOptionsUtil.isAutoSyncEnabled(model))
			monitor.beginTask(Messages.DataSyncAction_4, IProgressMonitor.UNKNOWN);
		else 
			monitor.beginTask(Messages.DataCompareAction_4, IProgressMonitor.UNKNOWN);			

		return mappingManager.getModel().getMapping();
	}
	/**
	 * Perform mapping generation if necessary.
	 * 
	 * @param mappingManager the mapping manager
	 * @param monitor the progress monitor
	 */
	private void loadMapping(IMappingManager mappingManager, IProgressMonitor monitor)
	{
		monitor.setTaskName(Messages.DataCompareAction_13);
		// Repeats the caller's null check so the method does not regenerate an existing mapping
		// when called on its own.
		if(mappingManager.getModel().getMapping() == null)
		{
			// Generation gets its own NullProgressMonitor, so it does not report on the job's
			// monitor and does not see a cancel made there.
			mappingManager.generateFreshMapping(new NullProgressMonitor());
		}
	}

	/**
	 * Populate all containers that have not been inspected or for which inspection is dirty
	 * 
	 * @param mappingManager the mapping manager
	 * @param monitor the progress monitor
	 * @return true if any were inspected, false otherwise
	 * @throws ConnectException
	 */
	private boolean populateAsNeededForExecution(IMappingManager mappingManager, IProgressMonitor monitor) throws ConnectException
	{
		monitor.setTaskName(Messages.DataCompareAction_14);
		return mappingManager.inspectAllUninspectedIncludedContainers(monitor);
	}

	/**
	 * creates results page and adds to display
	 * @param editor the editor receiving the page
	 * @return the new results page
	 */
	@SuppressWarnings("unchecked")
	protected ResultsPage<T> createResultsPage(ChangeEditor editor)
	{
		// The page layout comes from the subclass's builder.
		final ResultsPage<T> rp = new ResultsPage <T> (editor, getPageBuilder());

		// syncExec blocks until the UI thread has swapped the page, so the returned page is
		// already in the editor. Removing an existing results page first leaves the editor with at
		// most one.
		Display.getDefault().syncExec(new Runnable(){
			@Override
			public void run() {			
				try
				{
					ResultsPage<?> rPage = (ResultsPage)editor.findPage("com.lanronia.change.data.comparison.editor.results.ResultsPage");
					if(rPage != null)
						editor.removePage(rPage.getIndex());
					editor.addPage(rp);
				}
				catch (PartInitException e)
				{
					LOG.error(e.getLocalizedMessage(), e);
				}			
			}
		});
		return rp;
	}

	/**
	 * gets the custom results page builder
	 * @return the builder
	 */
	protected abstract ResultsPageBuilder<T> getPageBuilder();

	/**
	 * Perform actions that are based off job completion
	 */
	protected void completeJob(RunResults<T> runResults, T jobResult, Double percentage)
	{
		if (jobResult != null)
		{
			runResults.setPassed(! jobResult.hasChangeError(true));
			runResults.setPercentage(percentage);
			// The threshold state is derived from the same percentage that is stored above.
			runResults.setThresholdLevel(ThresholdUtil.getThresholdState(percentage));

			if (job.getComparisonOptions() != null)
			{
				EMap<Integer, Boolean> options = job.getComparisonOptions();
				Boolean option = options.get(EnumComparisonOptions.GENERATE_DDL.getKey());
				// A missing GENERATE_DDL option counts as false.
				boolean generateDDL = ((option != null) && (option.booleanValue() == true));
				if (generateDDL)
					genDDLFile = generateDDL(job, jobResult);		
			}
		}
	}

	/**
	 * Gets ddl from the result and writes it to a file
	 * 
	 * @param job
	 * @param jobResult
	 */
	protected abstract File generateDDL(DataComparisonJob job, T jobResult);

	/**
	 * builds and sends a job complete notification
	 */
	protected void attachPropertiesAndSendNotification(boolean passed, Long elapsedTime, ThresholdEnum thresholdLevel, double percentage, T jobResult)
	{
		HashMap<String, String> additionalProperties = new HashMap<String, String>();

		// The timestamp uses the default locale's date-time format at send time, not the job's
		// start time.
		additionalProperties.put(NotificationPropertyEnum.DATE_TIME.getTag(), DateFormat.getDateTimeInstance().format(new Date()));
		// elapsedTime must be non-null here, because toString is called on it.
		additionalProperties.put(NotificationPropertyEnum.ELAPSED_TIME.getTag(), elapsedTime.toString());
		additionalProperties.put(NotificationPropertyEnum.MODULE.getTag(), "CM/Data");

		String outcome =  passed? Messages.Job_Succes: Messages.Job_Failure;
		additionalProperties.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), outcome);

		// thresholdLevel is dereferenced only for jobs that support compliance. Other jobs report
		// "N/A" for both values.
		if (supportsCompliance)
		{
			additionalProperties.put(NotificationPropertyEnum.COMPLIANCE_LEVEL.getTag(), thresholdLevel.getName());
			additionalProperties.put(NotificationPropertyEnum.COMPARE_INDEX.getTag(), NumberFormatUtil.formatDoublePercentage(percentage));
		}
		else
		{
			additionalProperties.put(NotificationPropertyEnum.COMPLIANCE_LEVEL.getTag(), "N/A");
			additionalProperties.put(NotificationPropertyEnum.COMPARE_INDEX.getTag(), "N/A");
		}

		INotificationService service = createNotificationService();

		service.sendNotification(job, getJobType(), additionalProperties, 
				genDDLFile, getNotificationInfoFactory(job, jobResult), 
				passed, true, NotificationRunForEnum.WORKBENCH);		
	}

	/**
	 * creates notification service
	 * @return the notification service
	 */
	protected INotificationService createNotificationService()
	{
		// Overridable so a subclass can supply a different service.
		return new ChangeJobNotificationService();
	}
	
	/**
	 * Gets the job type used in the notification
	 */
	protected abstract String getJobType();
	
	/**
	 * gets a notification info factory
	 * @param job
	 * @param jobResult
	 */
	protected abstract INotificationInfoFactory getNotificationInfoFactory(DataComparisonJob job, T jobResult);

	/**
	 * shows error messages
	 * @param errors the errors
	 */
	protected void showErrorMessages(List<Status> errors)
	{
		// errors must not be empty. Only the first status is shown.
		final Status validationStatus = errors.iterator().next();
		// A UIJob runs the dialog on the UI thread, since this can be called from the job thread.
		// Marking it as a system job keeps it out of the progress view.
		final UIJob errorMsgJob = new UIJob("") 
		{
			public IStatus runInUIThread(IProgressMonitor monitor) 
			{
				MessageDialog.openInformation(Display.getCurrent().getActiveShell(), 
						com.lanronia.change.common.editor.Messages.ChangeEditorBasePage_ComparisonFailure, 
						validationStatus.getMessage());
				return Status.OK_STATUS;
			}
		};
		errorMsgJob.setPriority(Job.SHORT);
		errorMsgJob.setSystem(true);
		errorMsgJob.schedule();		
	}
	
}
