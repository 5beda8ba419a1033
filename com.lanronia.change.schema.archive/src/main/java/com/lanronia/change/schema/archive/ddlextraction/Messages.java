/*
 * Holds the localized texts for DDL extraction. Eclipse NLS fills them from the messages bundle
 * when the class loads. Each public static field is matched by its name to a key in that bundle.
 */
package com.lanronia.change.schema.archive.ddlextraction;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.lanronia.change.schema.archive.ddlextraction.messages";

	public static String DDLExtractionObserver_ExtractingDDL;
	
	public static String DDLExtractionObserver_ExtractingDDLObject;
	
	public static String DDLExtractionObserver_ExtractingDDLError;
	
	public static String DDLExtractionObserver_GeneratingCreate;
	
	public static String DDLExtractionService_NoCatalogSqlFile;
	
	public static String DDLExtractionService_CatalogFileNamePattern;
	
	public static String DDLExtractionService_UnsavedArchiveName;
	
	public static String DDLExtractionService_UnsavedVersionName;
	
	public static String DDLExtractionService_DirectoryFileNamePattern;
	
	public static String DDLExtractionService_VersionPattern;
	
	public static String DDLExtractionService_ErrorMessage;
	
	public static String NO_DDL;	
	
	static {
		// Runs once at class load. After this, the fields hold the bundle's texts.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Never instantiated; the texts are read through the static fields.
	 */
	private Messages(){}
}
