package com.lanronia.change.data.mapping.sync;

import com.lanronia.change.data.mapping.specification.api.AssociableAtomContainer;
import com.lanronia.change.data.mapping.specification.api.IAtom;
import com.lanronia.change.masker.sync.algorithm.mapping.ITableMapping;

import java.util.Collection;
import java.util.List;

/**
 * The table mappings a synchronization moves, grouped by the source container they belong to.
 */
public interface IAtomMappingModel {

	/**
	 * @return the source containers that have tables to move
	 */
	Collection<AssociableAtomContainer> getAtomContainers();

	/**
	 * @return the table mappings of the container's tables
	 */
	List<ITableMapping> getTableMappings(AssociableAtomContainer container);

	/**
	 * @return the source atom of the table mapping
	 */
	IAtom getAtom(ITableMapping mapping);
}
