/*
 * Collects the identifiers of every dependency importer reachable from the given importers and
 * groups them by resource extension name. Only dependency importers are recorded, never the
 * top-level importers themselves.
 */
package com.lanronia.change.common.jobs.importer.model;

import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.zip.Importer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Responsible in the retrieval of all dependencies of a set of job.
 * 
 */
public class ZipImportJobsDependencyManager implements IDependencyManager<Collection<Importer<ImportableIdentifier>>> {

	/* (non-Javadoc)
	 * @see com.lanronia.change.common.jobs.importer.model.IDependencyManager#getDependencies(java.lang.Object)
	 */
	@Override
	public Map<String, Collection<String>> getDependencies(Collection<Importer<ImportableIdentifier>> importable) {		
		Map<String, Collection<String>> dependencies = new HashMap<String, Collection<String>>();
		// The map starts empty and is filled in place by the recursion, so an input with no
		// dependency importers returns an empty map.
		groupDependencies(importable, dependencies);
		return dependencies;
	}
	
	/**
	 * Recursively groups the identifiers of the dependency importers by resource extension.
	 * 
	 * @param importers
	 * @param dependencies
	 */
	private void groupDependencies(Collection<Importer<ImportableIdentifier>> importers, 
								   Map<String, Collection<String>> dependencies) {
		for (Importer<ImportableIdentifier> importer : importers) {
			Collection<Importer<ImportableIdentifier>> dependencyImporters = importer.getDependencyImporters();
			
			for (Importer<ImportableIdentifier> dependencyImporter : dependencyImporters) {
				Collection<String> identifierToString = dependencyImporter.getIdentifier().identifierToString();
				String extension = dependencyImporter.getResourceExtension().getName();
				
				if (dependencies.containsKey(extension)) {
					// For an extension that is already present, the new identifiers are added into
					// the collection stored for it.
					dependencies.get(extension).addAll(identifierToString);
				} else {
					// The collection returned by identifierToString is stored as the value itself,
					// so later identifiers for this extension are added into that same object.
					dependencies.put(extension, identifierToString);
				}
			}
			
			// Depth first: if A depends on B (extension x) and B depends on C (also x), then x
			// maps to B's identifiers followed by C's.
			groupDependencies(dependencyImporters, dependencies);
		}
	}
}
