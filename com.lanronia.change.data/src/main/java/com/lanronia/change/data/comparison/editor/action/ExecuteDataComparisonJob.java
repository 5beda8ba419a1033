/*
 * Runs one data comparison in the background and returns its results. It resolves the mapping,
 * source and first target, builds the comparator with callbacks chosen by server type and edition,
 * and validates it. It then makes a results page, attaches it to the comparator's result object
 * and shows it on the UI thread before calling compare. Afterward it times the run, works out the
 * match percentage and completes the job. generateDDL, getPageBuilder, getNotificationInfoFactory
 * and getJobType give the base class the comparison-specific pieces.
 */
package com.lanronia.change.data.comparison.editor.action;

import com.lanronia.change.common.editor.ChangeEditor;
import com.lanronia.change.common.editor.ChangeEditorEvent;
import com.lanronia.change.common.editor.page.item.EnumItemType;
import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.common.jobs.model.ChangeJobItem;
import com.lanronia.change.common.jobs.util.INotificationInfoFactory;
import com.lanronia.change.common.licensing.edition.EFeature;
import com.lanronia.change.common.licensing.edition.EditionManager;
import com.lanronia.change.data.comparison.ChangeDataComparator;
import com.lanronia.change.data.comparison.DataCompareNotificationInfoFactory;
import com.lanronia.change.data.comparison.DataSyncScripsCallBack;
import com.lanronia.change.data.comparison.IDataCompareCallBack;
import com.lanronia.change.data.comparison.editor.DataChangeEditorManager;
import com.lanronia.change.data.comparison.editor.callback.DataCompareCallBackFactory;
import com.lanronia.change.data.comparison.editor.error.callback.ErrorCallBackFactory;
import com.lanronia.change.data.comparison.editor.results.ResultsPage;
import com.lanronia.change.data.comparison.editor.results.ResultsPageBuilder;
import com.lanronia.change.data.comparison.editor.results.ResultsPageComparisonBuilder;
import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.EnumComparisonOptions;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.resolution.scriptgen.DataSyncScriptsManager;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.DataComparisonResult;
import com.lanronia.change.notifications.api.ThresholdEnum;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.ems.connection.ConnectException;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.widgets.Display;

/**
 * Executes a data comparison job.
 *
 *
 */
public class ExecuteDataComparisonJob extends AbstractExecuteDataJob<IDataComparisonResult> {
	/**
	 * The editor is also used outside the UI thread to read the change job and build results
	 * pages.
	 */
	private ChangeEditor editor;
	private ChangeEditorEvent compareEvent;

	public ExecuteDataComparisonJob(String name, Object currentSelction, Object editor, Object specification, DataComparisonJob job, ChangeEditorEvent event) {
		// The flag passed as true is part of the base class's contract. The selection and
		// specification arguments are not stored.
		super(name, editor, job, true);
		this.editor = (ChangeEditor) editor;
		this.compareEvent = event;
	}

	@Override
	protected RunResults<IDataComparisonResult> execute(IProgressMonitor monitor) throws ConnectException {
		// These failing defaults are what every early return reports: passed false, zero elapsed
		// time and the FAIL threshold.
		RunResults<IDataComparisonResult> ret = new RunResults<IDataComparisonResult>();
		ret.setPassed(false);
		DataComparisonResult comparisonResult = null;
		ret.setElapsedTime(0L);
		ret.setThresholdLevel(ThresholdEnum.FAIL);
		Double percentage = 0.0;
		monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);

		// The mapping is taken from the editor's current change job.
		MappingSpecification mapping = getMapping((DataComparisonJob) editor.getChangeJob(), monitor);

		// Cancellation is checked once after the mapping is resolved and again after validation,
		// before any results page exists.
		if (monitor.isCanceled()) {
			ret.setStatus(Status.CANCEL_STATUS);
			return ret;
		}

		// Only the first target item is compared, even when the job lists more than one.
		ChangeJobItem<?> source = resolveChangeJobItem(job, EnumItemType.SOURCE);
		ChangeJobItem<?> target = resolveChangeJobItem(job, EnumItemType.TARGET);

		ServerIdentifier sourceISystem = null;
		if (source != null) {
			sourceISystem = (ServerIdentifier) source.adapt(ServerIdentifier.class);
		}

		ServerIdentifier targetISystem = null;
		if (target != null) {
			targetISystem = (ServerIdentifier) target.adapt(ServerIdentifier.class);
		}

		// Without a source data source there is nothing to compare. As on validation errors below,
		// the message is shown and OK is returned with passed still false.
		if (sourceISystem == null) {
			showErrorMessages(Collections.singletonList(new Status(Status.ERROR, "com.lanronia.change.data", Messages.DataCompareAction_NoSource))); //$NON-NLS-1$
			ret.setStatus(Status.OK_STATUS);
			return ret;
		}

		// The compare callback depends only on the source server's type.
		IDataCompareCallBack callback = new DataCompareCallBackFactory().getDataCompareCallBack(sourceISystem.getServerType());
		// A missing USE_HASH entry counts as off, as on the options page. The edition can turn
		// compression off whatever the option says.
		boolean isCompressionCompare = Boolean.TRUE.equals(job.getComparisonOptions().get(EnumComparisonOptions.USE_HASH.getKey()));
		if(!EditionManager.isAllowed(EFeature.COMPRESSION_DATA_COMPARE)){
			isCompressionCompare = false;
		}
		// The error callback gets the compression decision after the edition check, so the two
		// always agree.
		IErrorCallBack errorCallBack = ErrorCallBackFactory.getErrorCallBack(source, target, monitor, isCompressionCompare);

		ChangeDataComparator comparator = new ChangeDataComparator(job, sourceISystem, targetISystem, monitor, mapping, callback, errorCallBack);

		//validate before run
		List<Status> errorMsgs = comparator.isValid();
		if (errorMsgs != null && !errorMsgs.isEmpty()) {
			errorMsgs = comparator.isValid();
			if (errorMsgs != null && !errorMsgs.isEmpty()) {
				showErrorMessages(errorMsgs);			 
				ret.setStatus(Status.OK_STATUS);
				return ret;
			}
		}

		if (monitor.isCanceled()) {
			ret.setStatus(Status.CANCEL_STATUS);
			return ret;
		}
		// rp is a second reference to the same page, used inside the anonymous classes below.
		final ResultsPage<IDataComparisonResult> rPage = createResultsPage(editor);
		final ResultsPage<IDataComparisonResult> rp = rPage;
		ret.setComparisonResult(comparator.getResultObject());
		// The page is registered as a listener before compare runs, so it receives every
		// notification from the start.
		comparator.getResultObject().addResultNotificationListener(rPage);

		// syncExec blocks this job thread until the results page is active and holds the result,
		// so the page is ready before any comparison callbacks arrive.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				ChangeEditor editor = compareEvent.getEditor();
				editor.setActivePage("com.lanronia.change.data.comparison.editor.results.ResultsPage");
				rp.setRunButtonEnabled(false);
				rp.setStopButtonEnabled(true);
				rp.setOverallProgress(new Integer(0));
				rp.setResult(comparator.getResultObject(), false);

				DataChangeEditorManager editorManager = (DataChangeEditorManager) editor.getContentDesciptor().getEditorManager();
				// The result is recorded as the editor's unsaved result before comparing, so a
				// partial result is visible while the comparison runs.
				editorManager.setCurrentUnsavedResult(rp.getResult());
			}
		});

		comparator.registerComparisonCallback(new ComparisonCallBack(rp));
		// Only the compare call is timed. Mapping, validation and page setup are not included.
		Long initialTime = System.currentTimeMillis();
		comparator.compare();
		Long finalTime = System.currentTimeMillis();
		ret.setElapsedTime(finalTime - initialTime);
		comparisonResult = comparator.getResultObject();
		if (comparisonResult != null) {
			int matchedRows = comparisonResult.getNumberOfRowsMatched();
			int totalRows = comparisonResult.getNumberOfRowsCompleted();
			// For example, 450 rows matched out of 600 completed gives 75.0. When no rows
			// complete, the guard gives 0.0 instead of the NaN that 0 * 100.0 / 0 would give.
			percentage = totalRows <= 0 ? 0.0 : matchedRows * 100.0 / totalRows;
			completeJob(ret, comparisonResult, percentage);
		}
		ret.setStatus(Status.OK_STATUS);
		return ret;
	}

	private ChangeJobItem<?> resolveChangeJobItem(final ChangeJob changeJob, final EnumItemType type) {

		ChangeJobItem<?> toReturn = null;

		switch (type) {
		case SOURCE:
			toReturn = changeJob.getSourceItem();
			break;
		case TARGET:
			// For a target, the first element of the list is returned. A null or empty list, or
			// any other item type, gives null.
			EList<ChangeJobItem<?>> items = changeJob.getTargetItems();
			if ((items != null) && (items.isEmpty() == false)) {
				toReturn =  items.iterator().next();
			}
			break;
		default:
			break;
		}

		return toReturn;
	 
	}

	@Override
	protected File generateDDL(DataComparisonJob changeJob, IDataComparisonResult result) {
		// The generated scripts are written through a callback, which then holds the zip file that
		// is returned.
		DataSyncScriptsManager manager = new DataSyncScriptsManager(changeJob, result, false);
		DataSyncScripsCallBack callback = new DataSyncScripsCallBack(changeJob);
		manager.getSyncScript(callback);
		return callback.getOutputZipFile();
	}

	@Override
	protected ResultsPageBuilder<IDataComparisonResult> getPageBuilder() {
		return new ResultsPageComparisonBuilder(editor);
	}

	@Override
	protected INotificationInfoFactory getNotificationInfoFactory(DataComparisonJob job, IDataComparisonResult jobResult) {
		return new DataCompareNotificationInfoFactory(job, jobResult);
	}

	@Override
	protected String getJobType() {
		return job.getJobType().toString();
	}
}
