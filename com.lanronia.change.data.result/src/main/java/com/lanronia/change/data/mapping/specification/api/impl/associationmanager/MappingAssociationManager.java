package com.lanronia.change.data.mapping.specification.api.impl.associationmanager;

import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.Database;
import com.lanronia.change.data.mapping.specification.api.MappingSpecification;

/**
 * Associates the containers of the two servers of a mapping.
 */
public class MappingAssociationManager {

	private final MappingSpecification mapping;

	public MappingAssociationManager(MappingSpecification mapping) {
		this.mapping = mapping;
	}

	/**
	 * Associates each database of the source server with the target database of the same name,
	 * and - for databases that allow it - their owner slices too.
	 */
	public void associateAutomatically() {
		for (Database database : mapping.getSourceServer().getComponentDatabases()) {
			database.associateAutomatically();
			if (database.isAssociated() && database.allowsOwnerSliceAssociations()) {
				database.automaticallyAssociateOwnerSlices();
			}
		}
	}

	/**
	 * @return whether the container has a container of the other server it is associated with
	 */
	public boolean hasMappingCorespondent(AssociableAtomContainer container) {
		return container != null && container.isAssociated();
	}
}
