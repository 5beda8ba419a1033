package com.lanronia.change.data.result.specification.api;

import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;

/**
 * Job result whose containers and atoms are the comparison-specific result types.
 */
public interface IDataComparisonResult
		extends
		IDataJobResult<IAtomContainerComparisonResult, IAtomComparisonResult> {

	IAtomContainerComparisonResult.ResolvableState getAtomContainerResolutionDirections();
        int getNumberOfRowsMatched();
		
	/**
	 * Notify atom that the job could not finish 
	 * @param message
	 */
	public void notifyJob(ComparisonMessage  message );
}
