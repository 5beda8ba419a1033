package com.lanronia.change.data.core.basetypes;

/**
 * SQL Server specific checks on column types.
 */
public final class SqlServerutil {

	private SqlServerutil() {
		// prevent instantiation
	}

	/**
	 * Tells whether the column type is a SQL Server datetime2, which JDBC reports as a TIMESTAMP
	 * but whose values carry more fractional digits than a plain datetime.
	 * 
	 * @param dataType the column type, may be null
	 * @return true for datetime2
	 */
	public static boolean isDateTime2(IDatatype dataType) {
		return dataType != null
				&& SQLServerCoreTypes.DATETIME2.getTypeName().equalsIgnoreCase(dataType.getBaseTypeName());
	}

}
