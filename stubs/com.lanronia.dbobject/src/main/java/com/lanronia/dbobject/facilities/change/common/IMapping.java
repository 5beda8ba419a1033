/* Stand-in for the maker's database object library (com.lanronia.dbobject): how the catalogs and
 * owners of a comparison's source map to those of each target (keyed by the target's id). */
package com.lanronia.dbobject.facilities.change.common;

import com.lanronia.dbobject.generic.EnumObjectType;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

public interface IMapping {

	/** @return the names of the source's catalogs; a single null stands for a source without catalogs */
	List<String> getSourceCatalogs();

	/** @return the names of the owners in that source catalog */
	List<String> getSourceOwners(String catalog);

	/** @return the first target catalog the source owner maps to, or null */
	String getMappedTargetCatalog(String sourceCatalog, String sourceOwner, String targetId);

	/**
	 * @return the target catalog of the index-th catalog/owner pair the source owner maps to
	 * @throws NoSuchElementException when there is no such pair
	 */
	String getMappedTargetCatalog(String sourceCatalog, String sourceOwner, String targetId, int index)
			throws NoSuchElementException;

	/** @return every target catalog the source owner maps to */
	Collection<String> getMappedTargetCatalogs(String sourceCatalog, String sourceOwner, String targetId);

	/** @return the first target owner the source owner maps to, or null */
	String getMappedTargetOwner(String sourceCatalog, String sourceOwner, String targetId);

	/**
	 * @return the target owner of the index-th catalog/owner pair the source owner maps to
	 * @throws NoSuchElementException when there is no such pair
	 */
	String getMappedTargetOwner(String sourceCatalog, String sourceOwner, String targetId, int index)
			throws NoSuchElementException;

	/** @return the target owners in that target catalog the source owner maps to */
	Collection<String> getMappedTargetOwners(String sourceCatalog, String sourceOwner, String targetId,
			String targetCatalog);

	/** @return whether the source's objects of that type in the catalog and schema have nothing in the target to be compared with */
	boolean isSourceObjectUnmapped(EnumObjectType type, String sourceCatalog, String sourceSchema, String targetId);
}
