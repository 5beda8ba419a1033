package com.lanronia.change.config.comparison;

import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.DefaultCommandLineJobResult;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.commandline.internal.parser.CommandLineSaveService;
import com.lanronia.change.commandline.job.IFileJob;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.INotificationInfoFactory;
import com.lanronia.change.config.comparison.resolution.ConfigCompareDDLGenCallback;
import com.lanronia.change.config.comparison.resolution.DDLGenManager;
import com.lanronia.change.config.comparison.util.ConfigComparisonSaveService;
import com.lanronia.change.config.comparison.validation.ConfigurationComparisonValidationUtils;
import com.lanronia.change.config.emf.jobs.model.comparison.ConfigComparisonJob;
import com.lanronia.change.config.emf.jobs.model.comparison.results.ComparisonResult;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.change.util.NumberFormatUtil;
import com.lanronia.change.util.ThresholdUtil;
import com.lanronia.comparison.framework.api.IComparator;

import java.io.File;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Runs a saved config comparison job file from the command line and turns the outcome into a job
 * result with notification metadata.
 */
public class ConfigCompareCommandLineJob implements IFileJob
{
	/**
	 * Formats val/total as a percent with exactly one decimal place, so 3 of 8 gives 37.5%. When
	 * total is zero or less, the default text is used instead. The assert expects val to be zero
	 * then, and it is only checked with assertions enabled.
	 */
	protected String getPercentage(double val, double total)
	{
		String percentage = null;
		if (total > 0)
		{
			NumberFormat fmt = NumberFormat.getPercentInstance();
			fmt.setMaximumFractionDigits(1);
			fmt.setMinimumFractionDigits(1);
			percentage = fmt.format(val / total);
		}
		else
		{
			assert val == 0.0;
			percentage = Messages.ConfigCompareCommandLineJob_DefaultPercentage;
		}
		return percentage;
	}

	/**
	 * return a command line job result for the comparison
	 * 
	 * @param filePath
	 * @return ICommandLineJobResult the job results to be logged
	 */
	public ICommandLineJobResult execute(String filePath)
	{
		//Keep the timestamp
		Long startTime = System.currentTimeMillis();
		// Elapsed time stays 0 when the run fails before timing, and that 0 is still reported in
		// the metadata.
		Long endTime = new Long("0");
		Long elapsedTime = new Long("0");
		
		//keep the success flag
		boolean passed = true;
		
		//declare components that will be used throughout the run
		ComparisonResult result = null;
		// thresholdLevel stays FAIL and percentage stays 0 unless a result is produced.
		IComparator<ComparisonResult> comparator = null;
		ConfigComparisonJob job = null;
		DefaultCommandLineJobResult jobResult = null;
		List<Status> validationMsgs = new LinkedList<Status>();
		Map<String, String> additionalProperties = new HashMap<String, String>();
		//setup the default severity as failure
		ThresholdEnum thresholdLevel = ThresholdEnum.FAIL;
		Double percentage = 0.0;

		// The finally block also runs when the catch returns, so metadata and the notification
		// factory are set on the failure path too, possibly with a null result.
		try
		{
			//create the result first so a failed load can still be reported
			jobResult = new DefaultCommandLineJobResult();
			//load the job from the file given and run the comparison
			job = loadJobFromFile(filePath);
			// A null job from loadJobFromFile makes this call throw, which ends up in the catch as
			// a failed run.
			jobResult.setJobName(job.getName());
			// Status starts as SUCCESS and is turned to FAILED only in the catch or the finally
			// block.
			jobResult.setStatus(CommandLineJobStatus.SUCCESS);	
			comparator = createComparator(job);
	
			//validate the job
			validationMsgs = validateComparison(comparator, job);
			
			//if no validation messages, run the job
			if(validationMsgs.isEmpty())
			{
				// Compare runs only when validation found nothing. Otherwise result stays null and
				// the validation messages are reported as errors in the finally block.
				result = comparator.compare();
			}

			//store the time it took to run
			endTime = System.currentTimeMillis();
			elapsedTime = endTime - startTime;
			
			// the result might still be valid, check it
			if(result != null)
			{
				// The matched percentage decides the threshold level that is reported as the
				// compliance level.
				percentage = result.getPercentMatched();
				thresholdLevel = ThresholdUtil.getThresholdState(percentage);
				jobResult.setResultObject(result);
				//add the elapsed time
				result.setRunType(RunType.COMMANDLINE);
				result.setHostName(CommonUtils.getLocalHostName());			
				result.setRunElapsedTime(elapsedTime);
				// The result is attached to the job before saving, so the saved job carries the
				// current result.
				job.setCurrentComparisonResult(result);
		
				// save the results after the run
				saveJobAfterRun(result, job);
				
				// try to generate DDL scripts if needed
				if(doDDLGen(job))
				{
					File ddlZipFile = generateDDL(job, result);
					jobResult.setDDLOuputFile(ddlZipFile);
				}
			}
			else
			{
				passed = false;
			}
		}
		catch (Exception ex)
		{
			//failure, ensure proper logging
			passed = false;
			// This jobResult is what gets returned, and the finally block still adds metadata and
			// any validation messages to it.
			jobResult.addError(ex.getLocalizedMessage());
			jobResult.setStatus(CommandLineJobStatus.FAILED);
			return jobResult;
		}
		finally
		{
			//get the outcome message
			String outcome = (passed ? Messages.ConfigCompareCommandLineJob_Success : Messages.ConfigCompareCommandLineJob_Failed);
			additionalProperties.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), outcome);
			additionalProperties.put(NotificationPropertyEnum.DATE_TIME.getTag(), DateFormat.getDateTimeInstance().format(new Date()));
			additionalProperties.put(NotificationPropertyEnum.ELAPSED_TIME.getTag(), elapsedTime.toString());
			additionalProperties.put(NotificationPropertyEnum.MODULE.getTag(), "CM/Config");
			additionalProperties.put(NotificationPropertyEnum.COMPLIANCE_LEVEL.getTag(), thresholdLevel.getName());
			additionalProperties.put(NotificationPropertyEnum.COMPARE_INDEX.getTag(), NumberFormatUtil.formatDoublePercentage(percentage));
			if(!passed)
			{
				jobResult.setStatus(CommandLineJobStatus.FAILED);
				
				//if they fail, we have the messages
				for(Status msg : validationMsgs)
				{
					jobResult.addError(msg.getMessage());
				}
			}
			else
			{
				// Each percentage is taken from pass + fail + not found. A total of zero shows the
				// default percentage text.
				double totalProperties = result.getPassCount() + result.getFailCount() + result.getNotFoundCount();
				jobResult.setResultDescription(Messages.bind(Messages.ConfigCompareCommandLineJob_Description, 
						new Object[] { result.getPassCount(), getPercentage(result.getPassCount(), totalProperties), 
						result.getFailCount(), getPercentage(result.getFailCount(), totalProperties),
						result.getNotFoundCount(), getPercentage(result.getNotFoundCount(), totalProperties) }));
			}
			jobResult.setJob(job);
			jobResult.setJobMetadata(additionalProperties);
			jobResult.setNotificationInfoFactory(createNotificationInfoFactory(result));
		}
		return jobResult;
	}

	protected INotificationInfoFactory createNotificationInfoFactory(ComparisonResult result)
	{
		INotificationInfoFactory notificationInfoFactory = new ConfigCompareNotificationInfoFactory(result);
		return notificationInfoFactory;
	}
	
	/**
	 * Creates the config comparator.
	 *
	 * @return the config comparator
	 */
	protected ConfigComparator createConfigComparator(ConfigComparisonJob job)
	{
		return new ConfigComparator(job, new NullProgressMonitor());
	}

	/**
	 * return true if we are set to generate DDL scripts
	 * 
	 * @param job
	 * @return
	 */
	protected boolean doDDLGen(ConfigComparisonJob job)
	{
		return ChangeEMFUtil.isOptionEnabled((ChangeJob)job, "GenerateDDLOption");
	}
	
	/**
	 * save the results to the file, if the file was in the command line saver
	 * 
	 * @param result
	 * @param job
	 * @throws ChangeJobSaveException
	 */
	protected void saveJobAfterRun(ComparisonResult result,	ConfigComparisonJob job) throws ChangeJobSaveException
	{
		//resolve the save path
		String filePath = URI.decode(job.eResource().getURI().devicePath());
		
		//get the save service and set the result to be saved
		CommandLineSaveService cmdLineSaveService = new CommandLineSaveService(filePath);
		// Results are written only when the command-line save service says to store them.
		if (!cmdLineSaveService.doStoreResults())
		{
			return;
		}

		ConfigComparisonSaveService service = new ConfigComparisonSaveService();
		service.setRunFromCommandLine(true);
		service.setCurrentResult(result);
		service.save(job, new NullProgressMonitor(), false, true);
	}

	
	/**
	 * Validate the Comparison Job and return a list of any validation problems
	 * 
	 * @param comparator
	 * @param job
	 * @return
	 */
	protected List<Status> validateComparison(IComparator<ComparisonResult> comparator, ConfigComparisonJob job)
	{
		// Job-level errors are checked only when the comparator reports none, and they are
		// appended to the list isValid returned.
		List<Status> validationMsgs = comparator.isValid();
		if (validationMsgs.isEmpty())
		{
			//... then check THIS job
			List<String> errorMessages = ConfigurationComparisonValidationUtils.getJobErrors(job);

			if (!errorMessages.isEmpty())
			{
				for (String message : errorMessages)
				{
					validationMsgs.add(new Status(IStatus.ERROR,
							ConfigComparisonPlugin.PLUGIN_ID, message));
				}
				return validationMsgs;
			}
		}

		return validationMsgs;
	}

	protected IComparator<ComparisonResult> createComparator(ConfigComparisonJob job)
	{
		ConfigComparator comparator = new ConfigComparator(job, new NullProgressMonitor());
		// Command-line runs turn error checking off. createConfigComparator builds a comparator
		// without this setting.
		comparator.setUseErrorChecking(false);
		return comparator;
	}

	/**
	 * return the results of the run
	 * 
	 * @param comparator
	 * @return
	 */
	protected ComparisonResult generateResult(ConfigComparator comparator)
	{
		return comparator.compare();
	}

	/**
	 * check the job is valid
	 * 
	 * @param comparator
	 * @param job
	 * @return
	 */
	protected List<Status> isJobValid(ConfigComparator comparator, ConfigComparisonJob job)
	{
		// Same rule as validateComparison: job errors are added only when the comparator itself
		// reports none.
		List<Status> msgs = comparator.isValid();
		if(msgs.isEmpty())
		{
			List<String> errorMessages = ConfigurationComparisonValidationUtils.getJobErrors(job);	
			if(!errorMessages.isEmpty())
			{
				for(String message : errorMessages)
				{
					msgs.add(new Status(IStatus.ERROR, ConfigComparisonPlugin.PLUGIN_ID, message));
				}
			}			
		}		
		return msgs;
	}
	
	/**
	 * Generate the DDL statements
	 * 
	 * @param changeJob
	 * @param result
	 * @return
	 */
	private File generateDDL(ChangeJob changeJob, ComparisonResult result)
	{
		DDLGenManager manager = new DDLGenManager(result);
		ConfigCompareDDLGenCallback callback = new ConfigCompareDDLGenCallback(changeJob);
		manager.generateScripts(callback);
		// The zip file the callback reports after script generation is returned to be attached to
		// the job result.
		return callback.getOutputZipFile();
	}
	
	/**
	 * load the comparison job from the file given
	 * 
	 * @param filePath
	 * @return
	 */
	public ConfigComparisonJob loadJobFromFile(String filePath)
	{
		ResourceSet resourceSet = new ResourceSetImpl();
		URI fileURI = URI.createFileURI(filePath);
		// Loading on demand throws if the file cannot be read. Only the first root object is used,
		// and get(0) throws on an empty resource.
		Resource resource = resourceSet.getResource(fileURI, true);
		EObject obj = resource.getContents().get(0);

		// A root that is not a ConfigComparisonJob yields null.
		if (obj != null && obj instanceof ConfigComparisonJob)
		{
			ConfigComparisonJob job = (ConfigComparisonJob) obj;
			return job;
		}
		else
		{
			return null;
		}
	}
}
