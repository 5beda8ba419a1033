package com.lanronia.change.data.comparison;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EMap;

/**
 * Makes the verifier of the objects a data comparison needs on a server of a type. The comparison
 * reads the compared rows with plain queries and computes their hashes itself, so it needs no
 * objects of its own on a server of any type: the verifier finds none missing.
 */
public class ObjectsVerifierFactory {

	/**
	 * @param serverType the type of the server
	 * @return the verifier for servers of the type
	 */
	public IObjectsVerifier createObjectVerifier(EnumServerType serverType) {
		return new IObjectsVerifier() {
			public List<IObjectInfo> getMissingObjects(ServerIdentifier server, EMap<Integer, Boolean> comparisonOptions) {
				return Collections.emptyList();
			}
		};
	}
}
