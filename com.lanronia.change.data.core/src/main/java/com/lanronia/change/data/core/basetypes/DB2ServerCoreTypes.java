package com.lanronia.change.data.core.basetypes;

/**
 * Core types for the database server vendor IBM DB2 UDB.
 */
public enum DB2ServerCoreTypes {
	CHARACTER("CHARACTER"),
	VARCHAR("VARCHAR"),
	VARGRAPHIC("VARGRAPHIC");

	private String typeName;

	DB2ServerCoreTypes(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * @return the typeName
	 */
	public String getTypeName() {
		return typeName;
	}

}
