/*
 * Creates the three levels of sync results (job, container and per-table), so another
 * implementation can supply different result classes without changing the callers.
 */
package com.lanronia.change.data.result.sync;

import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.sync.IAtomMappingModel;
import com.lanronia.change.data.result.sync.impl.AtomContainerSyncResult;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.dbconnection.ServerIdentifier;

public interface IDataSyncResultObjectFactory {
	IDataSyncResult createDataSyncResult(DataComparisonJob comparison,
			IAtomMappingModel model, ServerIdentifier sourceSystem,
			ServerIdentifier targetSystem, IErrorCallBack errorCallBack);

	IAtomContainerSyncResult createAtomContainerSyncResult(
			IDataSyncResult result, AssociableAtomContainer source,
			AssociableAtomContainer target, IErrorCallBack errorCallBack);

	/**
	 * Takes the concrete AtomContainerSyncResult as parent, so per-table results can only hang
	 * under that class; AtomContainerSyncResult calls this lazily from getAtomResults.
	 */
	IAtomSyncResult createAtomSyncResult(IAtom atom, ITableMapping mapping,
			AtomContainerSyncResult parent);
}
