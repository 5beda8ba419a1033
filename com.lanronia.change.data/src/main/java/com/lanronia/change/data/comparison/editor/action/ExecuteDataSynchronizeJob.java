/*
 * Runs a data synchronization from the editor's source server to its first target server as a
 * background job. execute fills the mapping if needed and stops early on cancellation or when no
 * mapped tables are included. It then asks the user to confirm on the UI thread before handing off
 * to executeSynchronize. That method builds and validates a sync model and executor, registers the
 * result and a results page as comparison callbacks, shows the page and times the comparison. The
 * remaining overrides give the shared job base class its page builder, notification factory and
 * job type label.
 */
package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.INotificationInfoFactory;
import com.lanronia.change.data.comparison.DataSyncNotificationInfoFactory;
import com.lanronia.change.data.comparison.editor.DataChangeEditorManager;
import com.lanronia.change.data.comparison.editor.error.callback.ErrorCallBackFactory;
import com.lanronia.change.data.comparison.editor.results.ResultsPage;
import com.lanronia.change.data.comparison.editor.results.ResultsPageBuilder;
import com.lanronia.change.data.comparison.editor.results.ResultsPageMigrationBuilder;
import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.mapping.manager.IMappingManager;
import com.lanronia.change.data.mapping.manager.MappingManagerUtil;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.sync.DataSyncMappingModel;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.data.result.sync.DefaultDataSyncResultObjectFactory;
import com.lanronia.change.data.result.sync.IDataSyncResult;
import com.lanronia.change.masker.sync.algorithm.DataSyncExecutor;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.change.util.CommonUtils;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.ems.connection.ConnectException;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class ExecuteDataSynchronizeJob extends AbstractExecuteDataJob<IDataSyncResult> {

	/**
	 * Shows the yes/no confirmation naming the source and target aliases; it is run through
	 * Display.syncExec, so the worker reads proceed only after the user has answered.
	 */
	private class ConfirmationRunnable implements Runnable {

		/**
		 * Stays false unless the confirm button is pressed, so closing the dialog counts as a
		 * refusal.
		 */
		private boolean proceed = false;
		private String source = ""; //$NON-NLS-1$
		private String target = ""; //$NON-NLS-1$

		public ConfirmationRunnable(final String source, final String target) {
			this.source = source;
			this.target = target;
		}

		public void run() {
			proceed = MessageDialog.openConfirm(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.ExecuteDataSynchronizeJob_SyncConfirmationTitle,
					Messages.bind(Messages.ExecuteDataSynchronizeJob_SyncConfirmationMessage, new Object[] {source, target}));
		}

		public boolean isProceed() {
			return proceed;
		}

	}

	/**
	 * Switches the editor to the results page and sets it up for a running sync; it touches
	 * widgets, so it is posted with Display.syncExec.
	 */
	private class OpenResultsJob implements Runnable {

		private ResultsPage<IDataSyncResult> rp = null;
		private IDataSyncResult result = null;

		public OpenResultsJob(final ResultsPage<IDataSyncResult> rp, final IDataSyncResult result) {
			assert (rp != null);
			assert (result != null);

			this.rp = rp;
			this.result = result;
		}

		public void run() {

			editor.setActivePage("com.lanronia.change.data.comparison.editor.results.ResultsPage"); //$NON-NLS-1$

			rp.setRunButtonEnabled(false);
			rp.setStopButtonEnabled(true);

			rp.setOverallProgress(new Integer(0));
			rp.setResult(result, false);

			// Stores the result now held by the page as the editor manager's current unsaved
			// result.
			DataChangeEditorManager editorManager = (DataChangeEditorManager) editor.getContentDesciptor().getEditorManager();
			editorManager.setCurrentUnsavedResult(rp.getResult());
		}

	}

	public ExecuteDataSynchronizeJob(String jobName, Object editor, DataComparisonJob job) {
		super(jobName, editor, job, false);
	}

	@Override
	protected RunResults<IDataSyncResult> execute(IProgressMonitor monitor) throws ConnectException {
		DataChangeEditorManager editorManager = (DataChangeEditorManager) editor.getContentDesciptor().getEditorManager();
		IMappingManager mappingManager = editorManager.getMappingManager();
		RunResults<IDataSyncResult> ret = new RunResults<IDataSyncResult>();

		// Starts as a failure with zero elapsed time and a FAIL threshold; every early return
		// below hands back these defaults.
		ret.setPassed(false);
		ret.setElapsedTime(0L);
		ret.setThresholdLevel(ThresholdEnum.FAIL);

		if (mappingPopulationRequired()) {
			getMapping((DataComparisonJob) editor.getChangeJob(), monitor);
		}
		// Catches a cancel made while the mapping was being filled, before anything reads the
		// mapping manager.
		if (monitor.isCanceled()) {
			ret.setStatus(Status.CANCEL_STATUS);
			return ret;
		}

		// With no included mapped tables there is nothing to sync, so the user is told and the
		// failure defaults are returned.
		if (!MappingManagerUtil.containsIncludedMappedTables(mappingManager)) {
			displayNoMappingsMessage();
			return ret;
		}

		ServerIdentifier source = (ServerIdentifier) job.getSourceItem().adapt(ServerIdentifier.class);
		// Only the first target item is used; get(0) throws if the job has no target items.
		ServerIdentifier target = (ServerIdentifier) ((ChangeJobItem) job.getTargetItems().get(0)).adapt(ServerIdentifier.class);

		ConfirmationRunnable runnable = new ConfirmationRunnable(source.getAlias(), target.getAlias());

		// syncExec blocks this worker thread until the dialog closes, so isProceed reads the
		// user's answer.
		Display.getDefault().syncExec(runnable);

		if (runnable.isProceed()) {
			// The included-tables check is repeated after the dialog; if it now fails, the message
			// is shown instead of a sync.
			if (MappingManagerUtil.containsIncludedMappedTables(mappingManager)) {
				return executeSynchronize(monitor, ret, source, target);
			} else {
				displayNoMappingsMessage();
			}
		}
		// Reached when the user declines: the result keeps its failure defaults and no status is
		// set.
		return ret;
	}

	private void displayNoMappingsMessage() {
		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {
				MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.ExecuteDataSynchronizeJob_NoIncludedTitle, Messages.ExecuteDataSynchronizeJob_NoIncludedMessage);

			}
		});
	}

	private RunResults<IDataSyncResult> executeSynchronize(IProgressMonitor monitor, RunResults<IDataSyncResult> ret, ServerIdentifier source, ServerIdentifier target) throws ConnectException {
		MappingSpecification specification = getMapping(job, monitor);

		DataSyncMappingModel model = new DataSyncMappingModel(specification);
		model.init();

		DataSyncExecutor executor = new DataSyncExecutor(job, model, monitor);

		// An empty status list means the executor found no problem; otherwise the statuses are
		// shown and nothing is synchronized.
		List<Status> verification = executor.isValid();
		if (verification.isEmpty()) {
			DefaultDataSyncResultObjectFactory objectFactory = new DefaultDataSyncResultObjectFactory();
			// The error callback uses the same source and first target item that execute chose.
			IErrorCallBack errorCallBack = ErrorCallBackFactory.getErrorCallBack(job.getSourceItem(), (ChangeJobItem) job.getTargetItems().get(0), monitor, false);

			IDataSyncResult result = objectFactory.createDataSyncResult(job, model, source, target, errorCallBack);
			result.setHostName(CommonUtils.getLocalHostName());

			// The result is itself a comparison callback, so it is notified as compare runs.
			executor.registerComparisonCallback(result);

			// A cancel during setup returns before any page is shown or compare starts.
			if (monitor.isCanceled()) {
				ret.setStatus(Status.CANCEL_STATUS);
				return ret;
			}

			ResultsPage<IDataSyncResult> rPage = createResultsPage(editor);
			final ResultsPage<IDataSyncResult> rp = rPage;

			// A second callback, wrapping the results page, is called during compare as well.
			ComparisonCallBack comparisonCallBack = new ComparisonCallBack(rp);
			executor.registerComparisonCallback(comparisonCallBack);

			ret.setComparisonResult(result);

			result.addResultNotificationListener(rPage);

			// The page is opened and reset on the UI thread before compare, so it is already
			// showing when callbacks arrive.
			Display.getDefault().syncExec(new OpenResultsJob(rp, result));

			// Only compare is timed: a run from 1000 ms to 4500 ms stores 3500 on both the result
			// and ret.
			long startTime = System.currentTimeMillis();
			executor.compare();

			result.setElapsedTime(System.currentTimeMillis() - startTime);
			ret.setElapsedTime(result.getElapsedTime());
			completeJob(ret, result, 0.0);

			ret.setStatus(Status.OK_STATUS);

		} else {
			showErrorMessages(verification);
			// Validation errors still end with OK status, but passed keeps its false default.
			ret.setStatus(Status.OK_STATUS);
		}
		return ret;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.lanronia.change.data.comparison.editor.action.AbstractExecuteDataJob#getPageBuilder()
	 */
	@Override
	protected ResultsPageBuilder<IDataSyncResult> getPageBuilder() {
		return new ResultsPageMigrationBuilder(editor);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.lanronia.change.data.comparison.editor.action.AbstractExecuteDataJob#generateDDL(com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob, com.lanronia.change.data.result.specification.api
	 * .IDataJobResult)
	 */
	@Override
	protected File generateDDL(DataComparisonJob job, IDataSyncResult jobResult) {
		// No DDL file is produced for a synchronization, so null is returned.
		return null;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see com.lanronia.change.data.comparison.editor.action.AbstractExecuteDataJob#getNotificationInfoFactory(com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob,
	 *      com.lanronia.change.data.result.specification.api.IDataJobResult)
	 */
	@Override
	protected INotificationInfoFactory getNotificationInfoFactory(DataComparisonJob job, IDataSyncResult jobResult) {
		return new DataSyncNotificationInfoFactory(job, jobResult);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.lanronia.change.data.comparison.editor.action.AbstractExecuteDataJob#getJobType()
	 */
	@Override
	protected String getJobType() {
		return Messages.ExecuteDataSynchronizeJob_DataJobTypeId;
	}
}
