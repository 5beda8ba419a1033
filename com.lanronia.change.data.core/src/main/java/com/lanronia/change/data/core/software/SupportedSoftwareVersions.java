package com.lanronia.change.data.core.software;

/**
 * Supported database software versions, each with its software name and row size.
 */
public enum SupportedSoftwareVersions {

	/**
	 * Versions share software names, so getSoftwareName alone cannot tell them apart. rowSize is 0
	 * for MSSQL_2005, the Oracle entries, JDBC and INTERBASE.
	 */
	MSSQL_2000(SoftwareNames.MSSQL, 8094),
	MSSQL_2005(SoftwareNames.MSSQL, 0),

	SYBASE_12_5(SoftwareNames.SYBASE, 1961),
	SYBASE_15(SoftwareNames.SYBASE, 4010),

	ORACLE_8I(SoftwareNames.ORACLE, 0),
	ORACLE_9I(SoftwareNames.ORACLE, 0),
	ORACLE_10G(SoftwareNames.ORACLE, 0),

	DB2_8(SoftwareNames.DB2UDB, 4005),
	DB2_9(SoftwareNames.DB2UDB, 4005),

	JDBC(SoftwareNames.JDBC, 0),

	INTERBASE(SoftwareNames.INTERBASE, 0);

	private int rowSize;
	private String softwareName;

	SupportedSoftwareVersions(String softwareName, int rowSize) {
		this.rowSize = rowSize;
		this.softwareName = softwareName;
	}

	/**
	 * @return the rowSize
	 */
	public int getrowSize() {
		return rowSize;
	}

	/**
	 * @return the softwareName
	 */
	public String getSoftwareName() {
		return softwareName;
	}

}
