package com.lanronia.change.masker.sync;

/**
 * Class to hold all the constant fields in the synchronization.
 */
public final class SyncConstants {

	/** ID of data layer obfuscation node */
	public static final String DATA_OBFUSCATION_LIVE_ID = "com.lanronia.dt.obfuscator.DataObfuscatorTaskName"; //$NON-NLS-1$

	/** ID of dummy node. */
	public static final String DATA_OBFUSCATION_DUMMY_ID = "com.lanronia.dt.obfuscator.DataObfuscatorDummyTask"; //$NON-NLS-1$

	public static final String TASK_READER_KEY = "Reader"; //$NON-NLS-1$

	public static final String TASK_WRITER_KEY = "Writer"; //$NON-NLS-1$

	public static final String SINGLE_DATASOURCE = "1"; //$NON-NLS-1$

	public static final String INSERT_TRUNCATE_MODE = "INSERT_TRUNCATE"; //$NON-NLS-1$

	public static final String INSERT_APPEND_MODE = "INSERT_APPEND"; //$NON-NLS-1$

	public static final String PROPERTY_REPLACE_ALL = "REPLACE_WITH_RUNTIME_PROPS"; //$NON-NLS-1$

	public static final String COMPLETED_EVENT = "Completed"; //$NON-NLS-1$

	public static final String JDBC_COMMAND = "com.lanronia.dt.common.JDBCCommand"; //$NON-NLS-1$

	/**
	 * Must match the element name declared in TRANSFORMER_ATTACHEMENT_DTD.
	 */
	public static final String COLUMN_TRANSFORMER_ATTACHMENT = "ColumnMapAttachment"; //$NON-NLS-1$
	
	/**
	 * Must match the attribute name declared in the ATTLIST of TRANSFORMER_ATTACHEMENT_DTD.
	 */
	public static final String TRANSFORMER_COMPONENT_NAME =  "ComponentName"; //$NON-NLS-1$
	
	/**
	 * Declares the attachment element with text content and a required attribute; both names must
	 * stay in step with COLUMN_TRANSFORMER_ATTACHMENT and TRANSFORMER_COMPONENT_NAME above.
	 */
	public static final String TRANSFORMER_ATTACHEMENT_DTD = "<!ELEMENT ColumnMapAttachment (#PCDATA)>" + //$NON-NLS-1$
															 "<!ATTLIST ColumnMapAttachment ComponentName CDATA #REQUIRED>"; //$NON-NLS-1$
	
	/**
	 * The preference key for the sync refresh interval time
	 */
	public static final String PREF_SYNC_REFRESH_INTERVAL = "sync.result.refresh.interval"; //$NON-NLS-1$
	
	/**
	 * The default value of the sync refresh interval time
	 */
	public static final int DEFAULT_SYNC_REFRESH_INTERVAL = 5;
	
	private SyncConstants() {
		// private constructor to prevent instantiation
	}

}
