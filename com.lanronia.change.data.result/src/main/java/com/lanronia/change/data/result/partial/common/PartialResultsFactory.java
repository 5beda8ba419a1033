package com.lanronia.change.data.result.partial.common;

import com.lanronia.change.data.emf.jobs.model.comparison.results.DataChangeJobResult;
import com.lanronia.change.data.emf.jobs.model.comparison.results.DataJobType;
import com.lanronia.change.data.result.partial.compare.PartialCompareResult;
import com.lanronia.change.data.result.partial.sync.PartialSyncResult;
import com.lanronia.change.data.result.specification.api.IDataJobResult;

/**
 * Wraps a stored EMF result in the partial result type that matches its job type.
 */
public class PartialResultsFactory {
	

	/**
	 * This method returns a {@link IDataJobResult<? extends IAtomContainerResult<?>, ?>} storing partially loaded results passed to the method as the emf version
	 * @param partialResult - the emf version of the result to turn into a partially loaded result
	 * @return {@link IDataJobResult<? extends IAtomContainerResult<?>, ?>} with partial loaded stored
	 */
	public IDataJobResult createPartialDataJobResult(DataChangeJobResult partialResult){
		// Only COMPARISON and MIGRATION are handled. Any other job type returns null, so callers
		// must check the result.
		if(partialResult.getJobType() == DataJobType.COMPARISON) {
			return  new PartialCompareResult(partialResult);
		} else if(partialResult.getJobType() == DataJobType.MIGRATION) {
			return  new PartialSyncResult(partialResult);
		}
		return null;
	}
}
