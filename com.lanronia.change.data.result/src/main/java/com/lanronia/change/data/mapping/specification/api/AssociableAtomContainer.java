package com.lanronia.change.data.mapping.specification.api;

import com.lanronia.change.data.mapping.specification.api.impl.nonpersistent.SimpleDatabase;
import com.lanronia.change.masker.sync.algorithm.MaskingRuleType;

import java.util.Collection;
import java.util.Date;

/**
 * A container of atoms (tables and views) that can be associated with a container of the other
 * side of a mapping: a database, or an owner (schema) of a database. Its atoms are mapped to the
 * atoms of its associate.
 */
public interface AssociableAtomContainer {

	/**
	 * A container with no atoms, no server and no associate, shown where no container is chosen.
	 */
	AssociableAtomContainer EMPTY_ATOM_CONTAINER = new SimpleDatabase(null, ""); //$NON-NLS-1$

	/**
	 * Visits a container as what it is: an owner slice or a database.
	 *
	 * @param <T> the result of the visit
	 */
	interface Visitor<T> {
		T visitOwnerSlice(OwnerSlice ownerSlice);

		T visitDatabase(Database database);
	}

	/**
	 * @return the result of the visit method of the visitor that fits this container
	 */
	<T> T accept(Visitor<T> visitor);

	String getName();

	/**
	 * @return the server (source or target side of the mapping) the container belongs to
	 */
	Server getServer();

	/**
	 * @return the tables and views of the container, empty until its contents are inspected
	 */
	Collection<? extends IAtom> getContainedAtoms();

	boolean isAssociated();

	/**
	 * @return the container of the other side this one is associated with, or null
	 */
	AssociableAtomContainer getAssociate();

	/**
	 * Associates this container with one of the other side (both ways); null dissociates it.
	 */
	void setAssociate(AssociableAtomContainer associate);

	/**
	 * Ends the association of this container (both ways) and unmaps its atoms.
	 */
	void dissociate();

	boolean isExcludedFromComparison();

	void setIsExcludedFromComparison(boolean excluded);

	/**
	 * @return whether the atoms of the container have been read from its data source
	 */
	boolean contentsHaveBeenInspected();

	/**
	 * @return when the atoms of the container were last read from its data source, or null
	 */
	Date getLastInspectedTime();

	void setLastInspectedTime(Date time);

	/**
	 * @param includeViews whether views count
	 * @return the percentage (0 to 100) of the atoms that are mapped
	 */
	int getPercentageMapped(boolean includeViews);

	/**
	 * @param includeViews whether views count
	 * @return the percentage (0 to 100) of the mapped atoms whose rows are filtered
	 */
	int getPercentageFiltered(boolean includeViews);

	/**
	 * @param includeViews whether views count
	 * @return the percentage (0 to 100) of the mapped atoms that have a masked column
	 */
	int getPercentageMasked(boolean includeViews);

	/**
	 * @return the masking rule the atoms of the container inherit
	 */
	MaskingRuleType getDefaultMaskingRule();

	void setDefaultMaskingRule(MaskingRuleType rule);

	/**
	 * Validates the mapping of every mapped atom of the container, so their errors and warnings
	 * are up to date.
	 */
	void validate();
}
