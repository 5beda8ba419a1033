/*
 * Builds the concrete result objects for a data sync run: the job-level result, one result per
 * source/target container pair, and one result per table mapping inside a container. The job and
 * container results each receive this same factory. The container result keeps it and calls
 * createAtomSyncResult to build its per-table results, so a different factory changes what every
 * level of the tree is made of.
 */
package com.lanronia.change.data.result.sync;

import com.lanronia.change.data.core.error.callback.IErrorCallBack;
import com.lanronia.change.data.emf.jobs.model.comparison.DataComparisonJob;
import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.data.mapping.sync.IAtomMappingModel;
import com.lanronia.change.data.result.sync.impl.AtomContainerSyncResult;
import com.lanronia.change.data.result.sync.impl.AtomSyncResult;
import com.lanronia.change.data.result.sync.impl.DataSyncResult;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;
import com.lanronia.dbconnection.ServerIdentifier;

public class DefaultDataSyncResultObjectFactory implements
		IDataSyncResultObjectFactory {

	@Override
	public IAtomContainerSyncResult createAtomContainerSyncResult(
			IDataSyncResult result, AssociableAtomContainer source,
			AssociableAtomContainer target, IErrorCallBack errorCallBack) {
		// Passing this lets the container create its per-table results through
		// createAtomSyncResult the first time getAtomResults is called.
		return new AtomContainerSyncResult(result, source, target,
				errorCallBack, this);
	}

	@Override
	public IAtomSyncResult createAtomSyncResult(IAtom atom,
			ITableMapping mapping, AtomContainerSyncResult parent) {
		return new AtomSyncResult(atom, mapping, parent);
	}

	@Override
	public IDataSyncResult createDataSyncResult(DataComparisonJob comparison,
			IAtomMappingModel model, ServerIdentifier sourceSystem,
			ServerIdentifier targetSystem, IErrorCallBack errorCallBack) {
		return new DataSyncResult(comparison, model, sourceSystem,
				targetSystem, errorCallBack, this);
	}

}
