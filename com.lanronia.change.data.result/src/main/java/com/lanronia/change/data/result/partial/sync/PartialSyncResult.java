/*
 * Exposes a stored synchronization job result through the sync result API. The first call to
 * either getter runs init. It wraps each stored table container in a PartialSyncTableContainer,
 * whose parent is this object, and then collects errors from those wrappers. Both lists are cached
 * and returned on later calls.
 */
package com.lanronia.change.data.result.partial.sync;

import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer;
import com.lanronia.change.data.result.partial.common.AbstractPartialDataResult;
import com.lanronia.change.data.result.sync.IAtomContainerSyncResult;
import com.lanronia.change.data.result.sync.IAtomSyncResult;
import com.lanronia.change.data.result.sync.IDataSyncResult;
import com.lanronia.change.logging.ui.dialog.ChangeError;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class PartialSyncResult extends AbstractPartialDataResult<IAtomContainerSyncResult, IAtomSyncResult>
		implements IDataSyncResult {
	private List<IAtomContainerSyncResult> tableContainers;
	private List<ChangeError> errors;

	public PartialSyncResult(DataChangeJobResult result) {
		super(result);

	}

	/**
	 * tableContainers must be filled before getErrors runs, since the errors come from the new
	 * wrappers.
	 */
	private void init() {
		tableContainers = new ArrayList<IAtomContainerSyncResult>();
		EList<DataResultTableContainer> containers = result.getChangeJobResultDetail()
				.getTableContainers();
		for (DataResultTableContainer container : containers) {
			PartialSyncTableContainer tableContainer = new PartialSyncTableContainer(container, this);
			tableContainers.add(tableContainer);
		}
		errors = getErrors(tableContainers);
	}
	public List<IAtomContainerSyncResult> getAtomContainerResults() {
		if (tableContainers == null) {
			init();
		}
		return tableContainers;
	}
	@Override
	public List<ChangeError> getChangeErrors(boolean showRecursive) {
		if (errors == null) {
			init();
		}
		return errors;
	}
}
