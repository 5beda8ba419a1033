package com.lanronia.change.data.export.result.detail;

import com.lanronia.change.data.result.specification.api.IAtomComparisonResult;
import com.lanronia.change.data.result.specification.api.IAtomContainerComparisonResult;

/**
 * This class will simply hold an {@link IAtomComparisonResult} and an {@link IAtomContainerComparisonResult}.
 *
 */
public class DataDetailResults {

	private IAtomComparisonResult result;
	private IAtomContainerComparisonResult containerResult;

	
	/**
	 * Constructor for Data Detail Results.
	 * @param comparisonResult
	 * @param containerComparisonResult
	 */
	public DataDetailResults(IAtomComparisonResult comparisonResult,
			IAtomContainerComparisonResult containerComparisonResult) {
		// Both results are stored as given; neither is checked for null here.
		this.result = comparisonResult;
		this.containerResult = containerComparisonResult;
		
	}
	
	/**
	 * Package-private, so only exporters in this package can reach the wrapped results.
	 */
	IAtomComparisonResult getModel()
	{	
		return result;
	}
	
	IAtomContainerComparisonResult getContainerModel() 
	{
		return containerResult;
	}

	/**
	 * The table with its container, "backend.public.items": the file names of the exports of the
	 * tables of one comparison carry it, so that they do not overwrite each other.
	 */
	String getTableName()
	{
		return containerResult.getSourceAtomContainerName() + "." + result.getSourceAtomName(); //$NON-NLS-1$
	}

}
