/*
 * Wraps one stored table container from a finished comparison job and exposes its tables as
 * comparison results. The first getAtomResults call builds one PartialCompareTableResult per
 * stored table, in stored order, and caches them. Resolution methods report nothing to resolve:
 * directions and state are null, there are no rows for resolution, and the setter and notification
 * do nothing.
 */
package com.lanronia.change.data.result.partial.compare;

import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer;
import com.lanronia.change.data.result.partial.common.AbstractPartialTableContainer;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class PartialCompareTableContainer extends
		AbstractPartialTableContainer<IAtomComparisonResult, IDataComparisonResult> implements
		IAtomContainerComparisonResult {
	/**
	 * Stays null until getAtomResults first runs init; null means the wrappers are not built yet.
	 */
	private List<IAtomComparisonResult> tableResults = null;

	public PartialCompareTableContainer(DataResultTableContainer tableContainer,
			IDataJobResult<?, ?> parentResult) {
		super(tableContainer, parentResult);
	}

	private void init() {
		tableResults = new ArrayList<IAtomComparisonResult>();
		EList<DataResultTable> results = tableContainer.getTables();
		for (DataResultTable tableResult : results) {
			PartialCompareTableResult compareTableResult = new PartialCompareTableResult(tableResult);
			tableResults.add(compareTableResult);
		}
	}

	@Override
	public ResolvableState getResolvableDirections() {
		// Returns null rather than a ResolvableState, so callers must check for null.
		return null;
	}

	@Override
	public void notifyComparison(ComparisonMessage msg) {
		// DO NOTHING
	}

	@Override
	public void setResolveState(ResolveState resolveState) {
		// DO NOTHING

	}

	@Override
	public ResolveState getResolveState() {
		// Also null, and setResolveState stores nothing, so this stays null after any set call.
		return null;
	}

	@Override
	public boolean hasRowsForResolution() {
		return false;
	}

	@Override
	public Collection<IAtomComparisonResult> getAtomResults() {
		if (tableResults == null) {
			init();
		}
		return tableResults;
	}

}
