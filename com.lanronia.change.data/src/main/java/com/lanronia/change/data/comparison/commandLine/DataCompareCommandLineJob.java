package com.lanronia.change.data.comparison.commandLine;

import com.lanronia.change.commandline.core.CommandLineJobStatus;
import com.lanronia.change.commandline.core.DefaultCommandLineJobResult;
import com.lanronia.change.commandline.core.ICommandLineJobResult;
import com.lanronia.change.commandline.internal.parser.CommandLineSaveService;
import com.lanronia.change.commandline.job.IFileJob;
import com.lanronia.change.common.editor.action.InspectConnectionJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.model.RunType;
import com.lanronia.change.common.jobs.util.ChangeEMFUtil;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.data.comparison.ChangeDataComparator;
import com.lanronia.change.data.comparison.ComparisonOptions;
import com.lanronia.change.data.comparison.DataCompareNotificationInfoFactory;
import com.lanronia.change.data.comparison.DataSyncScripsCallBack;
import com.lanronia.change.data.comparison.editor.error.callback.ErrorCallBackFactory;
import com.lanronia.change.data.comparison.util.CompareOptionsUtil;
import com.lanronia.change.data.comparison.util.DataComparisonSaveService;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.export.result.detail.DataDetailResults;
import com.lanronia.change.data.mapping.controller.MappingLoadOrUpdateException;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.manager.MappingManager;
import com.lanronia.change.data.resolution.scriptgen.DataSyncScriptsManager;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.DataComparisonResult;
import com.lanronia.change.logging.loggers.LoggersService;
import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.change.notifications.api.NotificationPropertyEnum;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.change.util.NumberFormatUtil;
import com.lanronia.change.util.ThresholdUtil;
import com.lanronia.dbconnection.ServerIdentifier;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * Runs one saved data comparison job file from the command line, as the editor runs it: checks the
 * connections of its data sources, makes its mapping (from the job's mapping cache when it has one)
 * and reads the compared owners, compares, stores the result with the job unless the command line
 * says not to, and generates the synchronization script when the job asks for it. The result it
 * returns holds the overview of the comparison and the rows of each compared table as nested
 * results, which the command line exports.
 */
public class DataCompareCommandLineJob implements IFileJob {

	private static final Logger LOG = LoggersService.createLogger(DataCompareCommandLineJob.class);

	public ICommandLineJobResult execute(String filePath) {
		DefaultCommandLineJobResult ret = new DefaultCommandLineJobResult();
		DataComparisonJob job = loadJobFromFile(filePath);
		if (job == null) {
			ret.addError(NLS.bind(Messages.DataCompareCommandLineJob_NotADataComparisonJob, filePath));
			ret.setStatus(CommandLineJobStatus.FAILED);
			return ret;
		}
		ret.setJobName(job.getName());
		boolean connected = false;
		try {
			InspectConnectionJob inspectConnection = new InspectConnectionJob(job);
			inspectConnection.schedule();
			inspectConnection.join();
			connected = inspectConnection.getSuccess();
		} catch (InterruptedException e) {
			LOG.error(e.getLocalizedMessage(), e);
		}
		if (!connected) {
			ret.addError(Messages.DataCompareCommandLineJob_ErrorConnecting);
			ret.setStatus(CommandLineJobStatus.FAILED);
			return ret;
		}
		executeJob(job, ret);
		return ret;
	}

	/**
	 * Compares and fills the result; its status, metadata and notification factory are set on every
	 * path, the failed ones included.
	 */
	private void executeJob(DataComparisonJob job, DefaultCommandLineJobResult ret) {
		long startTime = System.currentTimeMillis();
		long elapsedTime = 0L;
		DataComparisonResult result = null;
		boolean passed = false;
		double percentage = 0.0;
		try {
			IProgressMonitor monitor = new NullProgressMonitor();
			IMappingManager mappingManager = createMappingManager(job, monitor);
			// Only the first target item takes part in the comparison, as in the editor.
			ChangeJobItem<?> source = job.getSourceItem();
			ChangeJobItem<?> target = job.getTargetItems().get(0);
			boolean isCompressionCompare = CompareOptionsUtil.getComparisonOptions(job).isEnabled(ComparisonOptions.Option.USE_HASH)
					&& EditionManager.isAllowed(EFeature.COMPRESSION_DATA_COMPARE);
			// No one answers questions on the command line, so the comparison gets no callback.
			ChangeDataComparator comparator = new ChangeDataComparator(job, (ServerIdentifier) source.adapt(ServerIdentifier.class),
					(ServerIdentifier) target.adapt(ServerIdentifier.class), monitor, mappingManager.getModel().getMapping(), null,
					ErrorCallBackFactory.getErrorCallBack(source, target, monitor, isCompressionCompare));
			for (Status status : comparator.isValid()) {
				ret.addError(status.getMessage());
			}
			if (!ret.getErrors().isEmpty()) {
				return;
			}
			result = comparator.compare();
			elapsedTime = System.currentTimeMillis() - startTime;
			int totalRows = result.getNumberOfRowsCompleted();
			percentage = totalRows <= 0 ? 0.0 : result.getNumberOfRowsMatched() * 100.0 / totalRows;
			passed = !result.hasChangeError(true);
			postCompare(job, result, mappingManager, ret);
			addResults(job, result, percentage, ret);
		} catch (Exception e) {
			LOG.error(e.getLocalizedMessage(), e);
			ret.addError(NLS.bind(Messages.DataCompareCommandLineJob_ErrorRunning, e.getLocalizedMessage()));
			passed = false;
		} finally {
			passed = passed && ret.getErrors().isEmpty();
			ret.setStatus(passed ? CommandLineJobStatus.SUCCESS : CommandLineJobStatus.FAILED);
			Map<String, String> metadata = new HashMap<String, String>();
			metadata.put(NotificationPropertyEnum.DATE_TIME.getTag(), DateFormat.getDateTimeInstance().format(new Date()));
			metadata.put(NotificationPropertyEnum.ELAPSED_TIME.getTag(), Long.toString(elapsedTime));
			metadata.put(NotificationPropertyEnum.MODULE.getTag(), "CM/Data"); //$NON-NLS-1$
			metadata.put(NotificationPropertyEnum.JOB_OUTCOME.getTag(), passed ? Messages.DataCompareCommandLineJob_Success
					: Messages.DataCompareCommandLineJob_Failure);
			ThresholdEnum thresholdLevel = result == null ? ThresholdEnum.FAIL : ThresholdUtil.getThresholdState(percentage);
			metadata.put(NotificationPropertyEnum.COMPLIANCE_LEVEL.getTag(), thresholdLevel.getName());
			metadata.put(NotificationPropertyEnum.COMPARE_INDEX.getTag(), NumberFormatUtil.formatDoublePercentage(percentage));
			ret.setJob(job);
			ret.setJobMetadata(metadata);
			ret.setNotificationInfoFactory(new DataCompareNotificationInfoFactory(job, result));
		}
	}

	/**
	 * @return the mapping manager of the job: its mapping read from the job's mapping cache, or made
	 *         afresh when there is none or it cannot be read, and its compared containers read
	 */
	private IMappingManager createMappingManager(DataComparisonJob job, IProgressMonitor monitor) throws Exception {
		MappingManager mappingManager = new MappingManager();
		mappingManager.getModel().setComparison(job);
		if (mappingManager.getModel().cacheExists(null)) {
			try {
				mappingManager.loadMappingFromCache(null);
			} catch (MappingLoadOrUpdateException e) {
				LOG.error(e.getLocalizedMessage(), e);
				mappingManager.getModel().setMapping(null);
			}
		}
		if (mappingManager.getModel().getMapping() == null) {
			mappingManager.generateFreshMapping(monitor);
		}
		mappingManager.inspectAllUninspectedIncludedContainers(monitor);
		return mappingManager;
	}

	/**
	 * Stores the result with the job unless the command line says not to, and generates the
	 * synchronization script when the job asks for it.
	 */
	private void postCompare(DataComparisonJob job, DataComparisonResult result, IMappingManager mappingManager,
			DefaultCommandLineJobResult ret) throws Exception {
		result.setRunType(RunType.COMMANDLINE);
		result.setHostName(CommonUtils.getLocalHostName());
		result.getDataChangeJobResult().setRunType(RunType.COMMANDLINE);
		if (new CommandLineSaveService(URI.decode(job.eResource().getURI().devicePath())).doStoreResults()) {
			DataComparisonSaveService service = new DataComparisonSaveService(mappingManager.getModel());
			service.setRunFromCommandLine(true);
			service.setCurrentResult(result.getDataChangeJobResult());
			service.save(job, new NullProgressMonitor(), false, true);
		}
		if (Boolean.TRUE.equals(job.getComparisonOptions().get(EnumComparisonOptions.GENERATE_DDL.getKey()))) {
			DataSyncScripsCallBack callback = new DataSyncScripsCallBack(job);
			new DataSyncScriptsManager(job, result, false).getSyncScript(callback);
			ret.setDDLOuputFile(callback.getOutputZipFile());
		}
	}

	/**
	 * Adds the overview of the comparison and the rows of each compared table as nested results, so
	 * that each is exported; the errors of the comparison go to the overview.
	 */
	private void addResults(DataComparisonJob job, DataComparisonResult result, double percentage, DefaultCommandLineJobResult ret) {
		DefaultCommandLineJobResult overview = new DefaultCommandLineJobResult();
		overview.setJobName(job.getName());
		overview.setResultObject(result);
		overview.setResultDescription(NLS.bind(Messages.DataCompareCommandLineJob_Description, new Object[] {
				result.getNumberOfRowsMatched(), result.getNumberOfRowsCompleted(), NumberFormatUtil.formatDoublePercentage(percentage) }));
		for (ChangeError error : result.getChangeErrors(true)) {
			overview.addError(error.getMessage());
		}
		overview.setStatus(overview.getErrors().isEmpty() ? CommandLineJobStatus.SUCCESS : CommandLineJobStatus.FAILED);
		ret.addNestedJobResult(overview);
		for (IAtomContainerComparisonResult container : result.getAtomContainerResults()) {
			for (IAtomComparisonResult table : container.getAtomResults()) {
				DefaultCommandLineJobResult detail = new DefaultCommandLineJobResult();
				detail.setJobName(NLS.bind(Messages.DataCompareCommandLineJob_TableName, new Object[] { job.getName(),
						table.getSourceOwnerName(), table.getSourceAtomName() }));
				detail.setResultObject(new DataDetailResults(table, container));
				detail.setResultDescription(NLS.bind(Messages.DataCompareCommandLineJob_TableDescription, new Object[] {
						table.getMatchedRowCount(), table.getDifferentRowCount(), table.getLeftOnlyRowCount(), table.getRightOnlyRowCount() }));
				// a table whose rows could not be read was not compared: its result fails with its errors
				for (ChangeError error : table.getChangeErrors(false)) {
					detail.addError(error.getMessage());
				}
				detail.setStatus(detail.getErrors().isEmpty() ? CommandLineJobStatus.SUCCESS : CommandLineJobStatus.FAILED);
				ret.addNestedJobResult(detail);
			}
		}
	}

	/**
	 * @return the data comparison job the file holds, or null when it holds no data comparison job
	 */
	public DataComparisonJob loadJobFromFile(String filePath) {
		try {
			EObject obj = ChangeEMFUtil.getResource(filePath, true).getContents().get(0);
			return obj instanceof DataComparisonJob ? (DataComparisonJob) obj : null;
		} catch (Exception e) {
			LOG.error(e.getLocalizedMessage(), e);
			return null;
		}
	}
}
