/*
 * Extension point ids, plus the element and attribute names, that ImporterFactory and
 * ManagerProvider read from the platform extension registry.
 */
package com.lanronia.change.common.jobs.importer;

public final class JobImporterConstants {

	public static final String EXT_PT_JOB_INFO_MANAGER = "com.lanronia.change.common.jobs.importer.importableJobInfoManager";
	public static final String ATTR_JOB_MANAGER = "manager";
	
	public static final String EXT_PT_IMPORTER = "com.lanronia.change.common.jobs.importer.resourceImporter";
	/**
	 * Used twice: as the name of the importer element and as the attribute that holds the class to
	 * instantiate.
	 */
	public static final String IMPORTER_ATTRIBUTE_NAME = "importer";
	public static final String IMPORTER_EXTENSION_TYPE = "extensionType";
	public static final String IMPORTER_EXTENSION_ID = "extensionId";
	
	private JobImporterConstants() {
		// Nothing to do here
	}
	
	
}
