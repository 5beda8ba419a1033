package com.lanronia.change.common.jobs.importer.zip;

import com.lanronia.change.common.jobs.importable.ImportExportInformationContainer;
import com.lanronia.change.common.jobs.importable.ImportableIdentifier;
import com.lanronia.change.common.jobs.importer.util.DuplicateResourceVerifier;
import com.lanronia.change.common.jobs.model.EnumResourceExtension;

import java.util.Collection;
import java.util.Map;

/**
 * Interface for an importer.
 * 
 * 
 * @param <T> I An importable identifier.
 */
public interface Importer<T extends ImportableIdentifier> extends
		ImportExportInformationContainer<T> {

	/**
	 * Do the import.
	 */
	void doImport();

	/**
	 * Get the collection of dependencies.
	 * 
	 * @return the collection of dependencies.
	 */
	Collection<Importer<ImportableIdentifier>> getDependencyImporters();

	/**
	 * Get the imported identifiers.
	 * 
	 * @return the imported identifiers.
	 */
	Map<String, String> getImportedIdentifier();

	/**
	 * Set the duplicate checker.
	 * 
	 * @param verifier
	 *            I Verifier to use.
	 */
	void setVerifier(DuplicateResourceVerifier verifier);

	/**
	 * Set the imported dependencies.
	 * 
	 * @param dependencies
	 *            I The dependencies.
	 */
	void setImportedDependencies(
			Map<EnumResourceExtension, Map<String, String>> dependencies);
}
