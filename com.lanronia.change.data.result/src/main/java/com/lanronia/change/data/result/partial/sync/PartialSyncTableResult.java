/*
 * Adapts one stored table result from a sync job to the sync result interface. Moved rows and the
 * error count come from the stored table. The table mapping is built lazily from the stored owner
 * and name values. Errors are reported as one generic message per stored error.
 */
package com.lanronia.change.data.result.partial.sync;

import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable;
import com.lanronia.change.data.result.partial.common.AbstractPartialTableResult;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.change.data.result.sync.IAtomContainerSyncResult;
import com.lanronia.change.data.result.sync.IAtomSyncResult;
import com.lanronia.change.logging.ui.dialog.ChangeError;
import com.lanronia.change.masker.sync.algorithm.DataMovementTaskProgress;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;

import java.util.ArrayList;
import java.util.List;

public class PartialSyncTableResult extends AbstractPartialTableResult<IAtomContainerSyncResult> implements
IAtomSyncResult {
	/**
	 * Built on the first getTableMapping call and reused afterwards.
	 */
	private ITableMapping tableMapping;

	public PartialSyncTableResult(DataResultTable tableResult) {
		super(tableResult);
	}

	@Override
	public int getRowsMoved() {
		return tableResult.getRowsMoved();
	}

	@Override
	public List<ComparisonMessage> updateProgress(DataMovementTaskProgress progress) {
		return new ArrayList<ComparisonMessage>();
	}

	@Override
	public ITableMapping getTableMapping() {
		if (tableMapping == null) {
			init();
		}
		return tableMapping;
	}

	private void init() {
		// Catalogs are not read from the stored table; both are set to empty strings.
		String sourceCatalog = "";
		String sourceOwner = tableResult.getSourceOwner();
		String sourceName = tableResult.getSourceName();
		String targetCatalog = "";
		String targetOwner = tableResult.getTargetOwner();
		String targetName = tableResult.getTargetName();
		tableMapping = new PartialTableMapping(sourceCatalog, sourceOwner, sourceName, targetCatalog, targetOwner,
				targetName);

	}

	@Override
	public List<ChangeError> getChangeErrors(boolean showRecursive) {
		List<ChangeError> errors = new ArrayList<ChangeError>();
		if (hasChangeError(showRecursive)) {
			// Adds one identical not-saved message per stored error. An error count of 3 gives
			// three entries, and 0 leaves the list empty.
			for (int i = 0; i < tableResult.getErrorCount(); i++) {
				errors.add(new ChangeError(Messages.PartialSyncTableResult_ErrorNotSaved));
			}
			return errors;
		}
		return errors;
	}

	@Override
	public boolean hasChangeError(boolean showRecursive) {
		// showRecursive does not matter; any positive stored error count gives true.
		if (tableResult.getErrorCount() > 0) {
			return true;
		}
		return false;
	}

}
