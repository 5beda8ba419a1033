package com.lanronia.change.schema.jobs.importer.jobs;

import com.lanronia.change.common.jobs.model.ChangeJob;
import com.lanronia.change.schema.jobs.importer.CMImportListener;
import com.lanronia.dbobject.facilities.utils.change.Pair;

import java.util.List;
import java.util.Map;

/**
 * Interface for utility classes that use the schema importer API.
 */
public interface ISchemaJobImporter {
	/**
	 * Get the ChangeJob associated with this importer
	 * @return
	 */
	public ChangeJob getChangeJob();

	/**
	 * Initializes the ChangeJob with basic information. Must be called
	 * prior to any other operations with this instance
	 * @param jobName
	 * @param description
	 */
	public void init(String jobName, String description);

	/**
	 * Sets the job source. If the catalog is non-null then create a magic
	 * database refinement for server support.
	 * @param uniqueId
	 * @param catalog
	 * @param archiveJob
	 * @param versionNumber
	 * @param listener
	 */
	public void setSource(String uniqueId, String catalog, String archiveJob, Integer versionNumber, CMImportListener listener);

	/**
	 * Add a target to the job.
	 * @param uniqueId
	 * @param catalog
	 * @param archiveName
	 * @param archiveVersion
	 * @param listener
	 */
	public void addTarget(String uniqueId, String catalog, String archiveName, Integer archiveVersion, CMImportListener listener);

	/**
	 * Set the server type value.
	 * @param serverType
	 */
	public void setServerType(String serverType);

	/**
	 * Add a refinement to the job. If the refinement type
	 * is a database refinement then this refinement is ignored.
	 * @param refinementType
	 * @param refinementScope
	 * @param identifierProperties
	 * @param ownerProperties
	 */
	public void createUserRefinement(String refinementType, String refinementScope, String[] identifierProperties, String[] ownerProperties);

	/**
	 * Determines whether or not this importer supports the use of job options.
	 * @return
	 */
	public boolean isJobOptionsSupported();

	/**
	 * Sets the optionset name
	 * @param optionSetName
	 */
	public void setOptionSetName(String optionSetName);

	/**
	 * Adds an option to the optionset.
	 * @param optionName
	 * @param optionValue
	 * @param osid
	 * @param isEnabled
	 */
	public void addJobOption(String optionName, String optionValue, String osid, boolean isEnabled);

	/**
	 * Adds a mapping specification to the containing ChangeJob
	 * @param target The target of the mapping spec
	 * @param hints The collection of mapping rules, consisting of paired source and target path sets
	 * @param options The mapping options
	 * @param listener The data source import listener used in resolving the job item
	 */
	public void addMappingSpecification(String target, List<Pair<List<String>, List<String>>> hints, Map<String, String> options, CMImportListener listener);

	/**
	 * Returns the errors encountered during the import
	 * @return
	 */
	public List<String> getErrors();
}
