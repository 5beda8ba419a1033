package com.lanronia.change.data.comparison;

import com.lanronia.dbconnection.ServerIdentifier;

import org.eclipse.emf.common.util.EMap;

/**
 * Asks the user what a data comparison needs before it runs.
 */
public interface IDataCompareCallBack {

	/**
	 * Checks that the objects the comparison needs on the two servers exist, offering to create
	 * those that do not.
	 * 
	 * @param comparisonOptions the comparison options of the job, by key
	 * @return whether the comparison can run
	 */
	boolean verifyObjects(ServerIdentifier sourceServer, ServerIdentifier targetServer, EMap<Integer, Boolean> comparisonOptions);
}
