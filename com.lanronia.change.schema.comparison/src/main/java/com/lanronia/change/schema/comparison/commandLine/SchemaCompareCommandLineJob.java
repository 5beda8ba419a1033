/*
 * Runs a saved schema comparison job from a file path for command-line use and reports the outcome
 * as a command-line job result. execute loads the job, blocks until a connection inspection
 * finishes, and asks the injected factory for the refinement, mapping and options managers.
 * executeJob then validates the comparator and job, runs the comparison, and hands the version to
 * postCompare. postCompare either saves the results or deletes their cache files, then optionally
 * generates DDL scripts. Status, metadata, the result object and notification info are filled in
 * on every path through executeJob.
 */
package com.lanronia.change.schema.comparison.commandLine;

import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.DefaultCommandLineJobResult;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.commandline.internal.parser.CommandLineSaveService;
import com.lanronia.change.commandline.job.IFileJob;
import com.lanronia.change.common.editor.action.InspectConnectionJob;
import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.jobs.util.ChangeJobSaveException;
import com.lanronia.change.common.jobs.util.ChangeJobSaveService;
import com.lanronia.change.common.jobs.util.IChangeJobSaveService;
import com.lanronia.change.common.jobs.util.MalformedXMLException;
import com.lanronia.change.common.mapping.emf.model.MappingContainer;
import com.lanronia.change.common.mapping.model.IMappingManager;
import com.lanronia.change.common.mapping.model.IMappingModel;
import com.lanronia.change.common.options.manager.IOptionsManager;
import com.lanronia.change.jobs.utils.JobMetaData;
import com.lanronia.change.logging.loggers.LoggersService;
import com.lanronia.change.schema.common.project.SchemaResourceType;
import com.lanronia.change.schema.common.util.Utils;
import com.lanronia.change.schema.comparison.SchemaCompareNotificationInfoFactory;
import com.lanronia.change.schema.comparison.resolution.SchemaCompareDDLManager;
import com.lanronia.change.schema.comparison.resolution.SchemaComparisonDDLGenCallback;
import com.lanronia.change.schema.comparison.util.SchemaComparisonSaveService;
import com.lanronia.change.schema.comparison.validation.SchemaComparisonValidationUtils;
import com.lanronia.change.schema.emf.jobs.model.comparison.SchemaComparisonJob;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonResult;
import com.lanronia.change.schema.emf.jobs.model.comparison.results.SchemaComparisonVersion;
import com.lanronia.change.schema.newrefinements.model.IRefinementManager;
import com.lanronia.comparison.framework.api.IComparator;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;

public class SchemaCompareCommandLineJob implements IFileJob {

	private static final Logger LOG = LoggersService.createLogger(SchemaCompareCommandLineJob.class);
	
	
	/**
	 * Supplies the comparator and the three managers; set once by the constructor and used by both
	 * execute and executeJob.
	 */
	private ISchemaCompareObjectFactory factory = null;
	
	public SchemaCompareCommandLineJob() {
		this(new DefaultSchemaCompareObjectFactory());
	}
	
	public SchemaCompareCommandLineJob( ISchemaCompareObjectFactory theFactory ) {
		// Checked only when the JVM runs with assertions enabled.
		assert( theFactory != null );
		this.factory = theFactory;
	}	
		
	/**
	 * The catch blocks only add an error message, so updateResult in the finally block turns any
	 * failure into a FAILED status.
	 */
	private DefaultCommandLineJobResult executeJob(SchemaComparisonJob comparisonJob, IRefinementManager refinementManager, 
			IMappingManager<?> mappingManager, IOptionsManager optionsManager )  {
		SchemaComparisonVersion version = null;
		DefaultCommandLineJobResult ret = new DefaultCommandLineJobResult();
		ret.setJobName(comparisonJob.getName());
		JobMetaData metaData = new JobMetaData("CM/Schema"); //$NON-NLS-1$
		try {
			// The start time is taken before the comparator is created, so the measured span
			// includes creation and validation; the end time is set only after compare returns.
			metaData.setStartTime(System.currentTimeMillis());
			IComparator<SchemaComparisonVersion> comparator = factory.createComparator(comparisonJob, refinementManager, mappingManager, optionsManager);
			
			List<String> validationErrors = validateJob( comparator, comparisonJob );
			
			if( !validationErrors.isEmpty() ) {
				// The early return still runs the finally block, where version is still null.
				ret.getErrors().addAll( validationErrors );
				return ret;
			}
			
			version = comparator.compare();
			metaData.setEndTime(System.currentTimeMillis());
			// May throw ChangeJobSaveException, which gets its own message below; the end time is
			// already recorded by then.
			postCompare( comparisonJob, version, refinementManager, mappingManager, ret );
		
		} catch (ChangeJobSaveException e) {
			LOG.error(e.getLocalizedMessage(),e);
			ret.getErrors().add(Messages.SchemaCompareCommandLineJob_Error_saving_comparison_version);
			return ret;
		} catch (Exception e) {
			// Catches any other failure, including runtime exceptions from the comparator or DDL
			// generation.
			LOG.error(e.getLocalizedMessage(),e);
			ret.getErrors().add(Messages.SchemaCompareCommandLineJob_ErrorRunningSchemaCompareJobMessage);
			return ret;
		} finally {
			// Must run before generateNotificationProperties, because it sets the status and
			// percentage on metaData.
			updateResult(ret, version, metaData);			
			
			ret.setJob(comparisonJob);
			ret.setJobMetadata( metaData.generateNotificationProperties() );
			// Null when validation failed or compare threw.
			ret.setResultObject(version);
			ret.setNotificationInfoFactory( new SchemaCompareNotificationInfoFactory(comparisonJob, version) );
		}
		return ret;
	}
	
	private void postCompare(SchemaComparisonJob comparisonJob,
			SchemaComparisonVersion version,
			IRefinementManager refinementManager,
			IMappingManager<?> mappingManager,
			DefaultCommandLineJobResult result) throws ChangeJobSaveException {
		//save results
		version.setRunType(RunType.COMMANDLINE);
		
		// createSaveService is protected; if an override returns null, nothing is saved or deleted
		// and DDL generation is skipped too.
		IChangeJobSaveService<SchemaComparisonJob> service = createSaveService( refinementManager, mappingManager.getMappingModel() );
		if( service == null ) {
			return;
		}
		// The results location comes from the job's own resource URI, decoded to a plain device
		// path.
		String filePath = URI.decode(comparisonJob.eResource().getURI().devicePath());
		CommandLineSaveService cmdLineSaveService = new CommandLineSaveService( filePath );
		
		// delete cache files if we are not saving the results
		if( cmdLineSaveService.doStoreResults() ) {
			service.setRunFromCommandLine( true );
			// The save service works on whatever result is set here, so this must come before
			// save.
			service.setCurrentResult((ChangeJobResult)version);
			service.save( comparisonJob, new NullProgressMonitor(), false, true );
		} else {
			// Results not kept are removed along with their cache files.
			deleteCacheFiles( version );
		}
		
		// DDL generation is opt-in per job, read from the job's stored options.
		boolean doDDLGen = ChangeEMFUtil.isOptionEnabled( comparisonJob, "GenerateDDLOption" ); //$NON-NLS-1$
		
		if( !doDDLGen ) {
			return;
		}

		SchemaCompareDDLManager manager = 
				new SchemaCompareDDLManager( version.getChangeJobResultDetail() );
		SchemaComparisonDDLGenCallback callback = 
				new SchemaComparisonDDLGenCallback( comparisonJob );
		manager.generateScripts( callback );
		
		// Exposes the generated scripts' zip file on the command-line result.
		result.setDDLOuputFile( callback.getOutputZipFile() );		
	}
	
	private void deleteCacheFiles( SchemaComparisonVersion version ) {
		// Results without a cache identifier have no cache files and are skipped.
		for( SchemaComparisonResult res : version.getChangeJobResultDetail().getResults() ) {					
			if( res.getCacheIdentifier() != null ) {
				// The folder is derived from the cached job and project names, and both the data
				// cache and its index cache are deleted from it.
				String path = ChangeJobSaveService.getFullResultPath(SchemaResourceType.INSTANCE, res.getCacheIdentifier().getJobName(), res.getCacheIdentifier().getProjectName());
				Utils.deleteCacheFiles( path, res.getCacheIdentifier().getCacheName(), res.getCacheIdentifier().getIndexCacheName() );
			}
		}
	}

	/**
	 * Updates the result to be success/fail based on the result.  If the result
	 * was successful, a brief description of the result is added
	 * @param result
	 * @param version
	 * @param metaData 
	 */
	private void updateResult(DefaultCommandLineJobResult result,
			SchemaComparisonVersion version, JobMetaData metaData) {
		// update the results based on the result
		CommandLineJobStatus status = CommandLineJobStatus.SUCCESS;
		// Any error, whether from validation, a save failure or an exception, makes the job
		// FAILED.
		if( result.getErrors().size() > 0 ) {
			status = CommandLineJobStatus.FAILED;
		} else {
			StringBuffer resultsDescription = new StringBuffer();
			String lineSeparator = System.getProperty("line.separator"); //$NON-NLS-1$
			// The description starts with a separator. With two non-null results it reads:
			// separator, line for the first target, separator, line for the second target,
			// separator.
			resultsDescription.append(lineSeparator);
			if (version != null && version.getChangeJobResultDetail() != null){
				for (SchemaComparisonResult currentResult : version.getChangeJobResultDetail().getResults()) {
					if( currentResult != null ) {
						// Each line names the source, the target and the compare index, which is
						// narrowed to int before formatting.
						resultsDescription.append(NLS.bind(Messages.SchemaCompareCommandLineJob_SchemaComparisonCommandLineResultFormat,
							new Object[]{version.getSourceName(), currentResult.getTarget().getName(), (int) currentResult.getCompareIndex()}));
						resultsDescription.append(lineSeparator);
					}
				}
			}
			result.setResultDescription(resultsDescription.toString());
			// With no version, as after validation errors or a failure, the job can still succeed
			// here, but no percentage is recorded.
			if( version != null ) {
				metaData.setPercentage(version.getPercentMatched());
			}
		}
		metaData.setStatus(status);
		result.setStatus(status);		
	}
	
	/**
	 * Returns a list of validation errors by making sure that we have a valid overall comparator
	 * before we do anything with the job.
	 * @param comparator
	 * @param job
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	protected List<String> validateJob( IComparator<SchemaComparisonVersion> comparator, SchemaComparisonJob job ) {
		List<String> validationErrors = new ArrayList<String>();
		// Comparator-level problems come first; if any exist, job-level checks are skipped and
		// only their messages are returned.
		List<Status> validationList = comparator.isValid();
				
		//Validate the overall comparator
		if(!validationList.isEmpty()){
			for(Status currentStatus : validationList){
				validationErrors.add(currentStatus.getMessage());
			}
			return(validationErrors);
		}
				
		// Reached only when the comparator reported nothing.
		List<String> validationMessages = SchemaComparisonValidationUtils.getJobErrors(job);
		validationErrors.addAll(validationMessages);

		return(validationErrors);

	}
	
	protected IChangeJobSaveService<SchemaComparisonJob> createSaveService(IRefinementManager manager, IMappingModel<?> model) {
		// A missing mapping model gives the save service a null mapping container.
		MappingContainer mappingContainer = model == null ? null : model.getMappingContainer();
		return new  SchemaComparisonSaveService(manager,mappingContainer );
	}
	
    public boolean inspectConnection( SchemaComparisonJob comparisonJob ) throws InterruptedException {
    	InspectConnectionJob inspectConnection = 
    		new InspectConnectionJob(comparisonJob);
    	
    	// schedule followed by join blocks the calling thread until the inspection job ends; an
    	// interrupt during join propagates to execute.
    	inspectConnection.schedule();
    	inspectConnection.join();
    	
    	return inspectConnection.getSuccess();
    }

    public ICommandLineJobResult execute(String filePath) {
		DefaultCommandLineJobResult ret = new DefaultCommandLineJobResult();
		SchemaComparisonJob comparisonJob = loadJobFromFile(filePath);
		// An unreadable or wrong-typed file gives the generic run error and FAILED.
		if (comparisonJob == null) {
			ret.getErrors().add( Messages.SchemaCompareCommandLineJob_ErrorRunningSchemaCompareJobMessage );
			ret.setStatus(CommandLineJobStatus.FAILED);
			return ret;
		}
		ret.setJobName(comparisonJob.getName());	
		boolean succesInspectingConnection = false;
		try {
			succesInspectingConnection = inspectConnection( comparisonJob );
		} catch (InterruptedException e) {
			// After an interrupt, the success flag stays false, so the else branch also adds the
			// connection error. The result then holds two errors and FAILED.
			LOG.error(e.getLocalizedMessage(),e);
			ret.getErrors().add( Messages.SchemaCompareCommandLineJob_ErrorWaitingInspectConnectionToFinish );
		}
		if (succesInspectingConnection){
			// Managers are built only after the connection check passes. The mapping and options
			// managers both depend on the refinement manager, so it is created first.
			IRefinementManager refinementManager = factory.createRefinementManager( comparisonJob );
			IMappingManager<?> mappingManager = 
				factory.createMappingManager(comparisonJob, refinementManager);
			IOptionsManager optionsManager =
					factory.createSchemaComparisonOptionsManager(comparisonJob, refinementManager);
			// executeJob builds a fresh result (named after the job too), replacing the one created
			// above.
			ret = executeJob(comparisonJob, refinementManager, mappingManager, optionsManager);			
		}else {
			ret.getErrors().add( Messages.SchemaCompareCommandLineJob_Error_testing_connection );
			ret.setStatus(CommandLineJobStatus.FAILED);
		}
		return ret;
    }
    
	public SchemaComparisonJob loadJobFromFile(String filePath) {
		try {
			Resource resource = ChangeEMFUtil.getResource(filePath,true);
			// Only the first root object is examined.
			EObject obj = resource.getContents().get(0);
			// Any other content type yields null, which execute reports as a failed run.
			if(obj == null || !(obj instanceof SchemaComparisonJob)){
				return null;
			}
			SchemaComparisonJob job = (SchemaComparisonJob) obj;
			return job;
		} catch (MalformedXMLException e) {
			// Malformed XML is logged and also reported as null rather than thrown.
			LOG.error(e.getMessage(), e);
			return null;
		}
	}	
}
