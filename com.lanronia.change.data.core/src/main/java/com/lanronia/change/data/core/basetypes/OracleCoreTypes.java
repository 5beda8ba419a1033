package com.lanronia.change.data.core.basetypes;

/**
 * Core types for the database server vendor Oracle, named as Oracle reports them.
 */
public enum OracleCoreTypes {
	RAW("RAW"),
	TIMESTAMPWITHTIMEZONE("TIMESTAMP WITH TIME ZONE");

	private String typeName;

	OracleCoreTypes(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * @return the typeName
	 */
	public String getTypeName() {
		return typeName;
	}

}
