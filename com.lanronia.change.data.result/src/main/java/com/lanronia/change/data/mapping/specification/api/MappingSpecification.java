package com.lanronia.change.data.mapping.specification.api;

import com.lanronia.change.data.mapping.specification.api.impl.associationmanager.MappingAssociationManager;
import com.lanronia.change.data.mapping.validation.IMappingValidator;

/**
 * The mapping of a data comparison job: the source and target servers, whose databases, owner
 * slices, atoms and columns are associated with each other.
 */
public interface MappingSpecification {

	Server getSourceServer();

	Server getTargetServer();

	/**
	 * @return the manager that associates the containers of the two servers
	 */
	MappingAssociationManager getAssociationManager();

	/**
	 * @return the validator of the mapping of atoms and columns
	 */
	IMappingValidator getMappingValidator();
}
