package com.lanronia.change.common.mapping.model;

import com.lanronia.dbobject.facilities.change.common.IMapping;

import java.util.List;

/**
 * Lookups are keyed by source catalog name, and for owners by catalog plus owner name.
 */
public interface ICatalogMapping extends IMapping {
	/**
	 * Checks if source catalog is included in the current model
	 * @param sourceCatalogName Catalog name
	 * @return Flag telling whether catalog is included in the model
	 */
	boolean isSourceCatalogIncluded(String sourceCatalogName);
	/**
	 * Checks if provided owner name is included in the given source catalog 
	 * @param sourceCatalogName Catalog name which source owner belongs to
	 * @param sourceOwnerName Owner name to check
	 * @return Flag telling whether owner in particular source catalog is included.
	 */
	boolean isSourceOwnerIncluded(String sourceCatalogName, String sourceOwnerName);
	
	/**
	 * Return a list of catalog-owned string representing all targets to which the provided source object is mapped to.
	 * Mapped target might be either catalog/schema object or just a catalog object.
	 * The returned string is generated from target node identifiers which are path identifiers within the database catalog (i.e., schema.objectName, catalog.schemaName.objectName...). 
	 * @param sourceCatalogName The source catalog name.
	 * @param sourceOwnerName The source owner name.
	 *  
	 * @return The list of concatenated source target identifiers.
	 */
	List<String> getMappedTargets(String sourceCatalogName,	String sourceOwnerName);
}
