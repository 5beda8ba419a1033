/*
 * Holds the extension point IDs and attribute names used to look up job handlers in the Eclipse
 * extension registry, grouped into comparison, archive and file jobs. FileJobHandlerProvider reads
 * the file-job entries. The root names the extension point, "extension" keys each contributed
 * element, and "handlerClass" is the attribute from which the job instance is created.
 */
package com.lanronia.change.commandline.internal.job;

public final class JobConstants {
	// Comparison job constants
	public static final String EXT_COMPARE_HANDLER_ROOT = "com.lanronia.change.commandline.compareJobHandler";
	public static final String EXT_COMPAREJOB_ELEMENT_NAME = "comparisonJobHandler";
	public static final String EXT_COMPAREJOB_ATTR_TYPE = "type";
	public static final String EXT_COMPAREJOB_ATTR_HANDLER = "handler";
	public static final String EXT_COMPAREJOB_ATTR_PROVIDER = "jobProvider";

	// Archive job constants
	public static final String EXT_ARCHIVE_HANDLER_ROOT = "com.lanronia.change.commandline.archiveJobHandler";
	public static final String EXT_ARCHIVEJOB_ELEMENT_NAME = "archiveJobHandler";
	public static final String EXT_ARCHIVEJOB_ATTR_TYPE = "type";
	public static final String EXT_ARCHIVEJOB_ATTR_HANDLER = "handler";
	public static final String EXT_ARCHIVEJOB_ATTR_PROVIDER = "jobProvider";

	// File job constants
	public static final String EXT_FILE_JOB_HANDLER_ROOT = "com.lanronia.change.commandline.fileJobHandler";
	public static final String EXT_FILE_JOB_ATTR_EXTENTION = "extension";
	public static final String EXT_FILE_JOB_ATTR_HANDLER = "handlerClass";
}
