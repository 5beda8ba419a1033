package com.lanronia.change.data.mapping.specification.api;

/**
 * The part of a database that one owner (schema) holds: a container of atoms.
 */
public interface OwnerSlice extends AssociableAtomContainer {

	Database getDatabase();

	String getOwnerName();
}
