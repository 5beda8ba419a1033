package com.lanronia.change.data.core.basetypes;

/**
 * Core types for the database server vendor Microsoft SQL Server 2000.
 */
public enum SQLServer2000CoreTypes {
	TIMESTAMP("timestamp");

	private String typeName;

	SQLServer2000CoreTypes(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * @return the typeName
	 */
	public String getTypeName() {
		return typeName;
	}

}
