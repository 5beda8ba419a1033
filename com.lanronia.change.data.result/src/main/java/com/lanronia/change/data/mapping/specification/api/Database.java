package com.lanronia.change.data.mapping.specification.api;

import java.util.List;

/**
 * A database of a server: a container of atoms, itself made of owner slices (schemas). Its atoms
 * are mapped either through the association of the whole database, or - once owner slice
 * associations are allowed - through the associations of its owner slices.
 */
public interface Database extends AssociableAtomContainer {

	/**
	 * @return the owner slices (schemas) of the database
	 */
	List<OwnerSlice> getComponentOwnerSlices();

	/**
	 * @return whether the owner slices of the database are associated one by one instead of the
	 *         database as a whole
	 */
	boolean allowsOwnerSliceAssociations();

	void setAllowsOwnerSliceAssociations(boolean allows);

	Database getAssociate();

	void setAssociate(Database database);

	/**
	 * Associates the database with one of the other side and maps their atoms.
	 */
	void associateWith(Database database);

	/**
	 * Associates the database with the database of the other side that has the same name, if
	 * there is one.
	 */
	void associateAutomatically();

	/**
	 * Allows owner slice associations in the database and its associate, and associates each owner
	 * slice of the database with the owner slice of the same name of the associated database.
	 */
	void automaticallyAssociateOwnerSlices();

	/**
	 * Ends the associations of the owner slices of the database.
	 */
	void dissociateComponents();
}
