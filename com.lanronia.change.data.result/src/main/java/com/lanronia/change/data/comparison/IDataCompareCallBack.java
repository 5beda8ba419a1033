package com.lanronia.change.data.comparison;

import com.lanronia.change.data.comparison.algorithm.hash.HashUploadingDetails;
import com.lanronia.change.data.result.specification.api.IDataComparisonResult;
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

	/**
	 * Asks whether the scripts of the hash routines may be installed on the servers that lack
	 * them.
	 * 
	 * @param comparisonResult the result of the comparison that needs them
	 * @return whether they may be installed
	 */
	boolean confirmCompressionScriptInstall(IDataComparisonResult comparisonResult, HashUploadingDetails sourceUploadingDetails,
			HashUploadingDetails targetUploadingDetails);

	/**
	 * Asks whether the servers may run the hash routines (CLR on SQL Server, Java on DB2).
	 * 
	 * @return whether they may
	 */
	boolean confirmCLROrJavaInstal(ServerIdentifier sourceServer, ServerIdentifier targetServer);
}
