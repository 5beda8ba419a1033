package com.lanronia.change.data.comparison;

import com.lanronia.dbconnection.ServerIdentifier;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.emf.common.util.EMap;

/**
 * Finds the objects a data comparison with given options needs on a server and the server lacks.
 */
public interface IObjectsVerifier {

	/**
	 * @param server the data source
	 * @param comparisonOptions the comparison options of the job, by key
	 * @return the missing objects; empty when nothing is missing
	 */
	List<IObjectInfo> getMissingObjects(ServerIdentifier server, EMap<Integer, Boolean> comparisonOptions) throws SQLException;
}
