/*
 * Exposes a stored comparison job result through the comparison result API without running the
 * comparison again. The first request for either the table containers or the errors runs init. It
 * wraps each stored table container in a PartialCompareTableContainer, with this object as the
 * parent, and then gathers errors from those wrappers. Later calls return the same cached lists.
 */
package com.lanronia.change.data.result.partial.compare;

import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer;
import com.lanronia.change.data.result.partial.common.AbstractPartialDataResult;
import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.change.logging.ui.dialog.ChangeError;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class PartialCompareResult extends
		AbstractPartialDataResult<IAtomContainerComparisonResult, IAtomComparisonResult> implements
		IDataComparisonResult {
	private List<IAtomContainerComparisonResult> tableContainers;
	private List<ChangeError> errors;

	public PartialCompareResult(DataChangeJobResult result) {
		super(result);

	}

	/**
	 * Builds both cached fields in one pass. tableContainers must be filled before getErrors runs,
	 * because the errors are collected from the new wrappers.
	 */
	private void init() {
		tableContainers = new ArrayList<IAtomContainerComparisonResult>();
		EList<DataResultTableContainer> containers = result.getChangeJobResultDetail()
				.getTableContainers();
		for (DataResultTableContainer container : containers) {
			PartialCompareTableContainer tableContainer = new PartialCompareTableContainer(container, this);
			tableContainers.add(tableContainer);
		}
		errors = getErrors(tableContainers);
	}

	public List<IAtomContainerComparisonResult> getAtomContainerResults() {
		if (tableContainers == null) {
			init();
		}
		return tableContainers;
	}

	@Override
	public int getNumberOfRowsMatched() {
		// Taken from the job's stored pass count, not summed over the table results.
		return result.getPassCount();
	}

	@Override
	public IAtomContainerComparisonResult.ResolvableState getAtomContainerResolutionDirections() {
		// Always reports NEITHER, so no resolution direction is offered for a stored result.
		return IAtomContainerComparisonResult.ResolvableState.NEITHER;
	}

	@Override
	public void notifyJob(ComparisonMessage msg) {
	}

	@Override
	public List<ChangeError> getChangeErrors(boolean showRecursive) {
		if (errors == null) {
			init();
		}
		return errors;
	}


}
