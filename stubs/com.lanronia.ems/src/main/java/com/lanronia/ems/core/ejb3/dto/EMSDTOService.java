/* Stand-in for the maker's repository library (com.lanronia.ems): the service that hands out the
 * repository's records (DTOs). The stand-in holds every record in memory, so the edges a call asks
 * to leave out and the classes it asks to load with the records change nothing. */
package com.lanronia.ems.core.ejb3.dto;

import com.lanronia.ems.persistence.PersistenceManager;
import com.lanronia.repository.dto.tools.AtCP;

import java.util.LinkedHashSet;
import java.util.Set;

public class EMSDTOService {

	/**
	 * @param atcp the edges to leave out
	 * @param all whether to load all records
	 * @param type the class of the records
	 * @param loadWith classes of the records to load with them
	 * @return the records of that class in the started repository
	 */
	@SuppressWarnings("rawtypes")
	public Set getAllDTOs(AtCP atcp, boolean all, Class type, Class[] loadWith) {
		return getAllDTOs(all, type, loadWith);
	}

	/**
	 * @return the records of that class in the started repository
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public Set getAllDTOs(boolean all, Class type, Class[] loadWith) {
		Set result = new LinkedHashSet();
		for (Object record : PersistenceManager.getInstance().getRecords()) {
			if (type.isInstance(record)) {
				result.add(record);
			}
		}
		return result;
	}
}
