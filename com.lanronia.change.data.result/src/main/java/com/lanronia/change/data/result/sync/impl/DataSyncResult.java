/*
 * Tracks the progress and outcome of a data migration job for the comparison framework and turns
 * engine events into listener notifications. The constructor creates one container sync result per
 * atom container and registers it under each of that container's table mappings, so progress for
 * any table can be routed to its container. The framework drives beforeCompare, then repeated
 * notifyProgress calls, then afterCompare. Row counters, the completion percent and the done and
 * cancelled flags are shared between these callbacks and the getters. getDataChangeJobResult later
 * turns the container and atom results into an EMF result model, builds it only once and caches
 * it.
 */
package com.lanronia.change.data.result.sync.impl;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.sync.IAtomMappingModel;
import com.lanronia.change.data.result.specification.api.impl.AbstractDataJobResult;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.change.data.result.specification.api.impl.DataProgressMessage;
import com.lanronia.change.data.result.sync.IAtomContainerSyncResult;
import com.lanronia.change.data.result.sync.IAtomSyncResult;
import com.lanronia.change.data.result.sync.IDataSyncResult;
import com.lanronia.change.data.result.sync.IDataSyncResultObjectFactory;
import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.change.masker.sync.algorithm.DataMovementTaskProgress;
import com.lanronia.change.masker.sync.algorithm.DataSyncErrorEvent;
import com.lanronia.change.masker.sync.algorithm.DataSyncEvent;
import com.lanronia.change.masker.sync.algorithm.ExecutionStatus;
import com.lanronia.change.masker.sync.algorithm.ITaskExecutionProgress;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.comparison.framework.api.IComparisonCallback;
import com.lanronia.comparison.framework.api.IComparisonEvent;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Status;

/**
 * Implementation of the IDataSyncResult interface
 * 
 */
@SuppressWarnings("restriction")
public class DataSyncResult extends
		AbstractDataJobResult<IAtomContainerSyncResult, IAtomSyncResult>
		implements IDataSyncResult, IComparisonCallback {

	/**
	 * Running total of rows from RowComplete and MultipleRowsComplete messages; numRemainingRows
	 * below is overwritten with the latest event's value rather than summed.
	 */
	private int numRowsCompleted = 0;
	private long numRemainingRows = 0;
	private IAtomMappingModel model = null;
	/**
	 * Several table mappings of one container map to the same result object, so values repeat.
	 */
	private Map<ITableMapping, IAtomContainerSyncResult> atomContainerResults = null;
	/**
	 * Set only by afterCompare; once true, getOverallProgress reports 100 whatever the last
	 * percent was.
	 */
	private boolean isDone = false;
	/**
	 * Set when a ComparisonCancel message is processed and read by afterCompare to choose the
	 * final message.
	 */
	private boolean isCancelled = false;
	/**
	 * Last completion percent taken from a row-completion message.
	 */
	private int overallProgress = 0;

	public DataSyncResult(DataComparisonJob comparison,
			IAtomMappingModel model,
			ServerIdentifier sourceSystem,
			ServerIdentifier targetSystem,
			IErrorCallBack errorCallBack,
			IDataSyncResultObjectFactory objectFactory) {
		super(comparison,sourceSystem,targetSystem, errorCallBack);
		this.model = model;

		// A container with no table mappings still gets a result from the factory, but nothing in
		// the map reaches it.
		atomContainerResults = new HashMap<ITableMapping, IAtomContainerSyncResult>();
		for (AssociableAtomContainer container : model.getAtomContainers()) {
			List<ITableMapping> tables = model.getTableMappings(container);
			IAtomContainerSyncResult result = objectFactory
					.createAtomContainerSyncResult(this,
							container,
							container.getAssociate(),
							errorCallBack);
			for (ITableMapping table : tables) {
				atomContainerResults.put(table, result);
			}
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.lanronia.change.data.result.sync.IDataSyncResult#getMappingModel
	 * ()
	 */
	@Override
	public IAtomMappingModel
			getMappingModel() {
		return model;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.lanronia.change.data.result.sync.IDataSyncResult#getAtomContainerResults
	 * ()
	 */
	@Override
	public synchronized List<IAtomContainerSyncResult>
			getAtomContainerResults() {
		// Removes the repeats by equality, giving one entry per container. For example, tables A
		// and B of one container give two map entries but one list element. The order follows
		// HashMap iteration.
		List<IAtomContainerSyncResult> syncResults = new ArrayList<IAtomContainerSyncResult>();
		for (IAtomContainerSyncResult result : atomContainerResults.values()) {
			if (!syncResults.contains(result)) {
				syncResults.add(result);
			}
		}

		return syncResults;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.lanronia.change.data.result.sync.IDataSyncResult#getNumberOfRowsCompleted
	 * ()
	 */
	@Override
	public int getNumberOfRowsCompleted() {
		return numRowsCompleted;
	}

	@Override
	public Integer getOverallProgress() {
		return isDone ? 100 : overallProgress;
	}

	@Override
	public DataJobType getType() {
		return DataJobType.MIGRATION;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.lanronia.comparison.framework.api.IComparisonCallback#beforeCompare
	 * ()
	 */
	@Override
	public void beforeCompare() {
		// Do nothing.
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.lanronia.comparison.framework.api.IComparisonCallback#notifyProgress
	 * (com.lanronia.comparison.framework.api.IComparisonEvent)
	 */
	@Override
	public void
			notifyProgress(IComparisonEvent event) {

		// Error events that carry a message are cast to DataSyncErrorEvent, and their engine
		// errors are attached to a container result.
		if (event != null && event.isErrorMessage()) {
			if (event.getMessage() != null) {
				DataSyncErrorEvent syncEvent = (DataSyncErrorEvent) event;
				ITaskExecutionProgress progressObj = syncEvent
						.getProgress();
				if (progressObj != null) {
					List<DataMovementTaskProgress> progressObjects = progressObj
							.getAllProgress();
					Map<IAtomContainerSyncResult, List<DataMovementTaskProgress>> containerToProgress = new HashMap<IAtomContainerSyncResult, List<DataMovementTaskProgress>>();
					for (DataMovementTaskProgress progress : progressObjects) {

						IAtomContainerSyncResult container = atomContainerResults
								.get(progress.getMapping());
						if (!containerToProgress.containsKey(container)) {
							containerToProgress
									.put(container,
											new ArrayList<DataMovementTaskProgress>());
						}
						containerToProgress.get(container).add(progress);

						// The error list comes from the overall progress object, not from the
						// task. It is added once, to the container of the first task in ERROR
						// status, and the loop then stops. If that list is null, the scan goes on.
						if (progress.getStatus() == ExecutionStatus.ERROR) {
							List<ChangeError> errors = progressObj
									.getErrorsFromEngine();
							if (errors != null) {
								for (ChangeError error : errors) {
									container.addChangeError(error);
								}

								break;
							}

						}
					}
				}
			}
		} else if (event instanceof DataSyncEvent) {
			DataSyncEvent syncEvent = (DataSyncEvent) event;
			List<DataMovementTaskProgress> progressObjects = syncEvent
					.getMessage();
			Map<IAtomContainerSyncResult, List<DataMovementTaskProgress>> containerToProgress = new HashMap<IAtomContainerSyncResult, List<DataMovementTaskProgress>>();
			for (DataMovementTaskProgress progress : progressObjects) {
				IAtomContainerSyncResult container = atomContainerResults
						.get(progress.getMapping());
				if (!containerToProgress.containsKey(container)) {
					containerToProgress.put(container,
							new ArrayList<DataMovementTaskProgress>());
				}
				containerToProgress.get(container).add(progress);

			}
			List<ComparisonMessage> messages = new ArrayList<ComparisonMessage>();
			for (Map.Entry<IAtomContainerSyncResult, List<DataMovementTaskProgress>> result : containerToProgress
					.entrySet()) {
				messages.addAll(result.getKey().updateProgress(result.getValue()));
			}

			processMessages(messages, syncEvent.getRemainingRows(), syncEvent.getRemainingTime(), syncEvent.getCompletionPercent());

		} else {
			// Any other event only produces an EstimationProgress message when its payload is a
			// String. The zero counters are ignored for that type in processMessages.
			if(event.getMessage() instanceof String) {
				List<ComparisonMessage> messages = new ArrayList<ComparisonMessage>();
				ComparisonMessage msg = new ComparisonMessage(
						ComparisonMessage.MessageType.EstimationProgress,
						event.getMessage());
				messages.add(msg);
				processMessages(messages, 0, 0, 0);
			}
		}
	}

	/**
	 * Row messages update the counters and the percent before they are forwarded. A cancel message
	 * sets the flag. The listed informational types are forwarded unchanged, and every other type
	 * is dropped.
	 */
	private void processMessages(List<ComparisonMessage> messages,
			long remainingRows,
			long remainingTime,
			int completionPercent) {
		for (ComparisonMessage message : messages) {
			ComparisonMessage.MessageType type = message.getMessageID();
			switch (type) {
				case RowComplete:
				case MultipleRowsComplete: {
					// Row messages must carry an Integer count. For example, 100 rows so far plus
					// a message of 25 gives 125, while the remaining rows become whatever the
					// event reported.
					int rowsCount = (Integer) message.getMessage();
					this.numRowsCompleted += (rowsCount);

					this.numRemainingRows = remainingRows;


					DataProgressMessage progressMessage = new DataProgressMessage(
							rowsCount, this.numRemainingRows, remainingTime,
							completionPercent);

					this.overallProgress = completionPercent;

					// The count payload is replaced before notification, so listeners receive a
					// DataProgressMessage rather than the raw integer.
					message.setMessage(progressMessage);
					notifyListeners(message);
				}
					break;
				case ComparisonCancel:
					this.isCancelled = true;
					notifyListeners(message);
					break;
				case AtomContainerComplete:
				case AtomComplete:
				case EstimationProgress:
				case AtomBegin:
					notifyListeners(message);
					break;
				// Message types not listed above, such as ComparisonComplete, are not passed on
				// from here.
				default:
					break;
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.lanronia.comparison.framework.api.IComparisonCallback#afterCompare
	 * (java.util.List)
	 */
	@Override
	public void afterCompare(
			List<Status> messages) {

		// Set before notifying, so a listener that asks for progress during the final message
		// already sees 100.
		this.isDone = true;

		if (!isCancelled) {
			notifyListeners(new ComparisonMessage(
					ComparisonMessage.MessageType.ComparisonComplete, null));
		} else {
			notifyListeners(new ComparisonMessage(
					ComparisonMessage.MessageType.ComparisonCancel, null));
		}
	}

	@Override
	public ChangeJobResult getDataChangeJobResult() {
		// Built on the first call only. Later calls return the cached model even if container
		// results have changed since then.
		if (dataChangeJobResult == null) {
			dataChangeJobResult = (DataChangeJobResult) super.getDataChangeJobResult();
			List<IAtomContainerSyncResult> atomContainers = getAtomContainerResults();
			for (IAtomContainerSyncResult atomContainer : atomContainers) {
				DataResultTableContainer emfContainer =
						DataComparisonResultsFactory.eINSTANCE
								.createDataResultTableContainer();

				emfContainer.setSourceName(atomContainer.getSourceAtomContainerName());
				emfContainer.setTargetName(atomContainer.getTargetAtomContainerName());
				emfContainer.setRowsProcessed(atomContainer.getTotalRowsProcessed());

				// The container's own errors are converted by the inherited getChangeErrors and
				// attached to the EMF container.
				emfContainer.getErrors().addAll(getChangeErrors(atomContainer.getChangeErrors(true)));

				for (IAtomSyncResult atomResult : atomContainer.getAtomResults()) {
					DataResultTable emfResultTable =
							DataComparisonResultsFactory.eINSTANCE
									.createDataResultTable();

					emfResultTable.setSourceName(atomResult.getSourceAtomName());
					emfResultTable.setTargetName(atomResult.getTargetAtomName());
					emfResultTable.setRowsMoved(atomResult.getRowsMoved());
					emfResultTable.setSourceOwner(atomResult.getSourceOwnerName());
					emfResultTable.setTargetOwner(atomResult.getTargetOwnerName());

					// The error count is only set for tables that have errors; otherwise it keeps
					// the model's default.
					if (atomResult.hasChangeError(true)) {
						emfResultTable
								.setErrorCount(atomResult.getChangeErrors(true).size());
					}

					emfContainer.getTables().add(emfResultTable);
				}

				dataChangeJobResult
						.getChangeJobResultDetail().getTableContainers().add(emfContainer);
			}

			// Migration results are always marked as not supporting compliance.
			dataChangeJobResult.setComplianceSupported(false);
		}
		return (ChangeJobResult) dataChangeJobResult;
	}
}
