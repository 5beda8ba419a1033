package com.lanronia.change.data.core.software;

/**
 * Names of the supported database software, taken from the message bundle.
 */
public final class SoftwareNames {

	private SoftwareNames() {
		// prevent instantiation
	}

	/**
	 * Read once from Messages when this class loads, which first runs the bundle initialization.
	 */
	public static final String MSSQL = Messages.SoftwareNames_0;

	public static final String DB2UDB = Messages.SoftwareNames_1;

	public static final String ORACLE = Messages.SoftwareNames_2;

	public static final String SYBASE = Messages.SoftwareNames_3;

	public static final String JDBC = Messages.SoftwareNames_4;

	public static final String INTERBASE = Messages.SoftwareNames_Interbase;

}
