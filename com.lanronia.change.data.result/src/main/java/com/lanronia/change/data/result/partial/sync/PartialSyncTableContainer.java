/*
 * Wraps one stored table container from a finished sync job. The first getAtomResults call builds
 * one PartialSyncTableResult per stored table, in stored order, and caches them. The processed row
 * total comes from the stored container, and progress input is ignored.
 */
package com.lanronia.change.data.result.partial.sync;

import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTable;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataResultTableContainer;
import com.lanronia.change.data.result.partial.common.AbstractPartialTableContainer;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;
import com.lanronia.change.data.result.sync.IAtomContainerSyncResult;
import com.lanronia.change.data.result.sync.IAtomSyncResult;
import com.lanronia.change.data.result.sync.IDataSyncResult;
import com.lanronia.change.masker.sync.algorithm.DataMovementTaskProgress;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class PartialSyncTableContainer extends AbstractPartialTableContainer<IAtomSyncResult, IDataSyncResult> implements
IAtomContainerSyncResult {
	/**
	 * Null until getAtomResults first calls init.
	 */
	private List<IAtomSyncResult> tableResults = null;

	public PartialSyncTableContainer(DataResultTableContainer tableContainer, IDataJobResult<?, ?> parentResult) {
		super(tableContainer, parentResult);
	}

	@Override
	public int getTotalRowsProcessed() {
		// Read from the stored container, not summed over its tables.
		return tableContainer.getRowsProcessed();
	}

	@Override
	public List<ComparisonMessage> updateProgress(List<DataMovementTaskProgress> progressObjects) {
		// Ignores the progress objects and returns a new empty list on each call, so no messages
		// are produced.
		return new ArrayList<ComparisonMessage>();
	}

	private void init() {
		tableResults = new ArrayList<IAtomSyncResult>();
		EList<DataResultTable> results = tableContainer.getTables();
		for (DataResultTable tableResult : results) {
			PartialSyncTableResult compareTableResult = new PartialSyncTableResult(tableResult);
			tableResults.add(compareTableResult);
		}
	}
	@Override
	public Collection<IAtomSyncResult> getAtomResults() {
		if (tableResults == null) {
			init();
		}
		return tableResults;
	}
}
