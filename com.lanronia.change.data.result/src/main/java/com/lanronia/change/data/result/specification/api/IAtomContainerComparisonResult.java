/*
 * Adds comparison-specific parts to the container contract: a comparison notification, a resolve
 * state and a query for the directions in which its rows can be resolved.
 */
package com.lanronia.change.data.result.specification.api;

import com.lanronia.change.data.result.specification.api.impl.ComparisonMessage;

public interface IAtomContainerComparisonResult extends
                IAtomContainerResult<IAtomComparisonResult> {

	/**
	 * Notify atom that the job could not finish 
	 * @param message
	 */
	public void notifyComparison(ComparisonMessage  message );
	
	/**
	 * The two directions in which rows can be resolved, or both, or neither.
	 */
	enum ResolvableState {
		ONLY_SOURCE_TO_TARGET, ONLY_TARGET_TO_SOURCE, BOTH, NEITHER
	};

	enum ResolveState {
		NOT_RESOLVED, RESOLVED, PARTIALLY_RESOLVED, SCRIPT_GENERATED
	};

	ResolveState getResolveState();
	void setResolveState(ResolveState e);
	ResolvableState getResolvableDirections();
	boolean hasRowsForResolution();
}
