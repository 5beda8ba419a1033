package com.lanronia.change.data.result.sync;

import com.lanronia.change.data.mapping.sync.IAtomMappingModel;
import com.lanronia.change.data.result.specification.api.IDataJobResult;
import com.lanronia.comparison.framework.api.IComparisonCallback;

/**
 * Job result whose containers and atoms are sync results; it also serves as a comparison callback.
 */
public interface IDataSyncResult
		extends
		IDataJobResult<IAtomContainerSyncResult, IAtomSyncResult>,
		IComparisonCallback {

	/**
	 * Method to obtain the IAtomMappingModel for this IDataSyncResult object
	 * 
	 * @return the IAtomMappingModel model associated with this object
	 */
	IAtomMappingModel getMappingModel();

}
