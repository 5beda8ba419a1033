/*
 * Collects the results of one data comparison job. The per-container result list is built lazily
 * from the mapping specification's source server on first use of `getAtomContainerResults` or
 * `getOverallProgress`. `notifyJob` turns the job's progress messages into completed and matched
 * row counters and forwards them to listeners, throttling single-row messages. Disposal is put off
 * while the result is locked. `getDataChangeJobResult` turns the counters and container results
 * into a summary model once and caches it.
 */
package com.lanronia.change.data.result.specification.api.impl;

import com.lanronia.change.common.jobs.model.ChangeJobResult;
import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataComparisonResultsFactory;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;
import com.lanronia.change.data.mapping.specification.api.Server;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The base summary result.
 *
 */
public class DataComparisonResult extends AbstractDataJobResult<IAtomContainerComparisonResult, IAtomComparisonResult> implements IDataComparisonResult {
	
	// The specified rows that needs to be notified data progress listeners.
	private static final int ROWSTONOTIFYBEGIN = 1;
	/**
	 * With `whenToNotify`, a single-row notice goes out every second row while under 10 rows are
	 * done, every 21st row while under 200 are done, and every 1001st row after that.
	 */
	private static final int ROWSTONOTIFYACCELERATE = 20;
	private static final int ROWSTONOTIFYMAX = 1000;
	
	/**
	 * Null until `init` runs, and set back to null by `dispose`; a later `getAtomContainerResults`
	 * call rebuilds it.
	 */
	protected List<IAtomContainerComparisonResult> atomContainerComparisonResults;
	private int numberOfRowsCompleted = 0;
	private int numberOfRowsMatched = 0;
	/**
	 * -1 means `init` has not run yet; `init` sets 0 and progress messages overwrite it after
	 * that.
	 */
	private int completionPercent = -1;
	/**
	 * Rows counted since the last single-row notice; it is reset when a notice is sent or the
	 * comparison completes.
	 */
	private int tempRowCount = 0;
	private MappingSpecification mappingSpecification = null;
	private boolean showViews;
	/**
	 * Set when `dispose` is called while `lockCount` is above zero; `setLocked` then finishes the
	 * disposal once the count is back to zero.
	 */
	private boolean mustBeDisposed = false;
 	
	/**
	 * 
	 * Constructs an instance.
	 * @param comparison the comparison job.
	 * @param mappingSpecification the mapping specification.
	 * @param sourceSystem the source system.
	 * @param targetSystem the target system.
	 * @param showViews true if views are to be shown, false otherwise.
	 * @param errorCallBack the error callback.
	 */
	public DataComparisonResult(DataComparisonJob comparison,
								MappingSpecification mappingSpecification,
								ServerIdentifier sourceSystem,
								ServerIdentifier targetSystem,
								boolean showViews, IErrorCallBack errorCallBack) {
		super(comparison, sourceSystem, targetSystem, errorCallBack);
		this.mappingSpecification = mappingSpecification;
		this.showViews = showViews;
	}
	
	
	public DataComparisonResult(MappingSpecification mappingSpecification,
			ServerIdentifier source, ServerIdentifier target, IErrorCallBack errorCallBack) {
		// Uses no job and hides views.
		this((DataComparisonJob)null, mappingSpecification, source, target, false, errorCallBack);
	}

	/**
	 * Initializes data member.
	 */
	private synchronized void init() {
		// The null check keeps repeated calls from building the list twice. The list is created
		// before the source server check, so with no source server the result is an empty list and
		// 0 percent.
		if (atomContainerComparisonResults == null) {
			completionPercent = 0;
			atomContainerComparisonResults = new ArrayList<IAtomContainerComparisonResult>();
			Server sourceServer = mappingSpecification.getSourceServer();
			if (sourceServer == null)
				return;

			// A database that allows owner-slice associations adds each of its non-excluded,
			// associated owner slices, even when the database itself is excluded. Any other
			// database adds itself only when it is neither excluded nor unassociated.
			for (Database database : sourceServer.getComponentDatabases()) {
				if (database.isExcludedFromComparison() && !database.allowsOwnerSliceAssociations())
					continue;
				if (database.allowsOwnerSliceAssociations()) {
					for (AssociableAtomContainer atomContainer : database.getComponentOwnerSlices()) {
						if (atomContainer.isExcludedFromComparison())
							continue;
						if (atomContainer.isAssociated())
							initAtomContainerComparisonResult(atomContainer);
					}
				} else {
					if (database.isExcludedFromComparison())
						continue;
					if (database.isAssociated()) 
						initAtomContainerComparisonResult(database);
				}
			}
		}
	}
	
	protected void initAtomContainerComparisonResult(AssociableAtomContainer atomContainer) {
		if (atomContainer.isAssociated()) {
			AtomContainerComparisonResult atomContainerComparisonResult = newAtomContainerComparisonResult(atomContainer);
			atomContainerComparisonResults.add(atomContainerComparisonResult);
		}
	}
	
	protected AtomContainerComparisonResult newAtomContainerComparisonResult(AssociableAtomContainer atomContainer) {
		// Passes this result as the parent of the container result, along with the view setting
		// and the error callback.
		return new AtomContainerComparisonResult(atomContainer, atomContainer.getAssociate(), this, showViews, errorCallBack);
	}

	@Override
	public synchronized List<IAtomContainerComparisonResult> getAtomContainerResults() {
		if (atomContainerComparisonResults == null)
			init();
		// Hands out an unmodifiable copy, so callers can neither change the internal list nor see
		// later additions or a later disposal.
		return Collections.unmodifiableList(new ArrayList<>(atomContainerComparisonResults));
	}
	
	@Override
	public synchronized Integer getOverallProgress() {
		// Runs `init` on first call, so the value returned starts at 0, never -1.
		if (completionPercent == -1) 
			init();
		return completionPercent;
	}

	@Override
	public synchronized void dispose() {
		// Disposal is put off while locked, so results still in use are not cleared.
		if (lockCount > 0) {
			mustBeDisposed = true;
			return;
		}
		if (atomContainerComparisonResults != null) {
			for (IAtomContainerComparisonResult atomContainerComparisonResult : atomContainerComparisonResults) {
				atomContainerComparisonResult.dispose();
			}
			atomContainerComparisonResults.clear();
			atomContainerComparisonResults = null;
		}
	}
	
	@Override
	protected void finalize() throws Throwable {
		dispose();
		super.finalize();
	}

	@Override
	public void notifyJob(ComparisonMessage msg) {
		DataProgressMessage dataProgressMesg;
		int rowCount;
		
		ComparisonMessage.MessageType type = msg.getMessageID();
		switch (type) {
		case AtomBegin:
		case AtomContainerComplete:
		case ComparisonCancel:
		case ScriptGenerated:
			notifyListeners(msg);
			break;
		case ComparisonComplete:
			// Resets the throttle count so it does not carry into the next comparison.
			tempRowCount = 0;
			notifyListeners(msg);
			break;
		case AtomComplete:
			notifyListeners(msg);
			break;
		case RowComplete:
			dataProgressMesg = (DataProgressMessage)msg.getMessage();
			rowCount = dataProgressMesg.getRowsCount();
			completionPercent = dataProgressMesg.getCompletionPercent();
			
			// A row count of 2 marks a matched pair. It is counted once as matched and forwarded
			// with a count of 1 in a new message.
			if(rowCount == 2) {	// If rows are same then we are passing only 1 because the other is implied
				numberOfRowsMatched++;
				dataProgressMesg.setRowsCount(1);
				msg = new ComparisonMessage(ComparisonMessage.MessageType.RowComplete, dataProgressMesg);
			}
			
			numberOfRowsCompleted++;
			tempRowCount++;
			
			whenToNotify(msg);
			break;
		case MultipleRowsComplete:
			// Every row in a multi-row message is counted as both matched and completed. The
			// message is forwarded at once, without throttling.
			DataProgressMessage dataMultipleProgressMesg = (DataProgressMessage)msg.getMessage();
			int rowsCount = dataMultipleProgressMesg.getRowsCount();
			completionPercent = dataMultipleProgressMesg.getCompletionPercent();
			
			numberOfRowsMatched += rowsCount;
			numberOfRowsCompleted += rowsCount;
			
			notifyListeners(msg);
			break;
		default:
			break;
		}
	}
	
	private void whenToNotify(ComparisonMessage msg) {
		// Worked example: completed=1 and temp=1 sends nothing. Completed=2 and temp=2 passes the
		// first test, sends a notice and resets temp to 0. The branches are tested in order, so
		// the lowest range that holds sets the gap.
		if(numberOfRowsCompleted < (ROWSTONOTIFYBEGIN * 10) && tempRowCount > ROWSTONOTIFYBEGIN ) {
			notifyListeners(msg);
			tempRowCount = 0;
		} 
		else if(numberOfRowsCompleted < (ROWSTONOTIFYBEGIN * 200) && tempRowCount > ROWSTONOTIFYACCELERATE) {
			notifyListeners(msg);
			tempRowCount = 0;
		}
		else if(tempRowCount > ROWSTONOTIFYMAX) {
			notifyListeners(msg);
			tempRowCount = 0;
		}
	}
	
	@Override
	public int getNumberOfRowsCompleted() {
		return numberOfRowsCompleted;
	}
	
	
	@Override
	public int getNumberOfRowsMatched() {
		return numberOfRowsMatched;
	}


	@Override
	public IAtomContainerComparisonResult.ResolvableState getAtomContainerResolutionDirections() {
		// `BOTH` ends the scan at once. A mix of only-source-to-target and only-target-to-source
		// containers also gives `BOTH`. No containers, or none that can be resolved, gives
		// `NEITHER`.
		boolean ltr = false, rtl = false;
		for (IAtomContainerComparisonResult atomContainerResult : getAtomContainerResults()) {
			IAtomContainerComparisonResult.ResolvableState container = atomContainerResult.getResolvableDirections();
			if (container == IAtomContainerComparisonResult.ResolvableState.BOTH)
				return IAtomContainerComparisonResult.ResolvableState.BOTH;
			else if(container == IAtomContainerComparisonResult.ResolvableState.ONLY_SOURCE_TO_TARGET)
				ltr = true;
			else if(container == IAtomContainerComparisonResult.ResolvableState.ONLY_TARGET_TO_SOURCE)
				rtl = true;
		}
		if (ltr && rtl)
			return IAtomContainerComparisonResult.ResolvableState.BOTH;
		else if (ltr)
			return IAtomContainerComparisonResult.ResolvableState.ONLY_SOURCE_TO_TARGET;
		else if (rtl)
			return IAtomContainerComparisonResult.ResolvableState.ONLY_TARGET_TO_SOURCE;
		else
			return IAtomContainerComparisonResult.ResolvableState.NEITHER;
	}


	@Override
	public synchronized void setLocked(boolean locked) {
		super.setLocked(locked);
		// Finishes a disposal put off by `dispose` once the superclass has dropped the last lock.
		if (lockCount == 0 && mustBeDisposed)
			dispose();
	}

	@Override
	public DataJobType getType() {
		return DataJobType.COMPARISON;
	}


	@Override
	public ChangeJobResult<?> getDataChangeJobResult() {
		// Built only once. Rows counted after the first call do not change the cached summary.
		if (dataChangeJobResult == null) {
			dataChangeJobResult = (DataChangeJobResult)super.getDataChangeJobResult();
			int matchedRows = getNumberOfRowsMatched();
			int totalRows = getNumberOfRowsCompleted();
			// For example, 30 matched of 40 completed gives 75.0. A total of zero or less gives 0
			// and avoids dividing by zero.
			Double percentage = totalRows <= 0 ? 0d : matchedRows * 100d / totalRows;
			dataChangeJobResult.setPercentMatched(percentage);
			dataChangeJobResult.setPassCount(matchedRows);
			// Every completed row that did not match is counted as a failure.
			dataChangeJobResult.setFailCount(totalRows - matchedRows);
			List<IAtomContainerComparisonResult> atomContainers =  getAtomContainerResults();
			for (IAtomContainerComparisonResult atomContainer : atomContainers) {
				DataResultTableContainer emfContainer = DataComparisonResultsFactory.eINSTANCE.createDataResultTableContainer();
				emfContainer.setCompareIndex(atomContainer.getCompareIndex());
				emfContainer.setSourceName(atomContainer.getSourceAtomContainerName());
				emfContainer.setTargetName(atomContainer.getTargetAtomContainerName());
				// Container-level errors are copied into the summary container.
				emfContainer.getErrors().addAll(getChangeErrors(atomContainer.getChangeErrors(true)));
				Collection<IAtomComparisonResult> atomResults = atomContainer.getAtomResults();
				for (IAtomComparisonResult atomResult : atomResults) {
					DataResultTable emfResultTable = DataComparisonResultsFactory.eINSTANCE.createDataResultTable();
					emfResultTable.setSourceName(atomResult.getSourceAtomName());
					emfResultTable.setTargetName(atomResult.getTargetAtomName());
					emfResultTable.setDifferent(atomResult.getDifferentRowCount());
					emfResultTable.setMatched(atomResult.getMatchedRowCount());
					emfResultTable.setOnlyInSource(atomResult.getLeftOnlyRowCount());
					emfResultTable.setOnlyInTarget(atomResult.getRightOnlyRowCount());
					emfResultTable.setSourceOwner(atomResult.getSourceOwnerName());
					emfResultTable.setTargetOwner(atomResult.getTargetOwnerName());
					// The error count is set only when the atom has errors; otherwise the model's
					// default is kept.
					if (atomResult.hasChangeError(true)) {
						emfResultTable.setErrorCount(atomResult.getChangeErrors(true).size());
					}
					emfContainer.getTables().add(emfResultTable);
				}
				dataChangeJobResult.getChangeJobResultDetail().getTableContainers().add(emfContainer);
			}
		}
		return (ChangeJobResult<?>)dataChangeJobResult;
	}

}
