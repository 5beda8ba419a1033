package com.lanronia.change.data.core.basetypes;

/**
 * Core types for the database server vendor Microsoft SQL Server 2005 and later, named as SQL
 * Server reports them.
 */
public enum SQLServerCoreTypes {
	TIMESTAMP("timestamp"),
	DATETIME2("datetime2"),
	DATETIMEOFFSET("datetimeoffset"),
	HIERARCHYID("hierarchyid"),
	GEOGRAPHY("geography"),
	GEOMETRY("geometry");

	private String typeName;

	SQLServerCoreTypes(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * @return the typeName
	 */
	public String getTypeName() {
		return typeName;
	}

	/**
	 * Tells whether the type is one of the CLR object types (hierarchyid, geography, geometry),
	 * whose values are read and matched through their text form.
	 * 
	 * @param dataType the column type, may be null
	 * @return true for an object type
	 */
	public static boolean isObjectType(IDatatype dataType) {
		if (dataType == null) {
			return false;
		}
		String baseTypeName = dataType.getBaseTypeName();
		return HIERARCHYID.getTypeName().equalsIgnoreCase(baseTypeName)
				|| GEOGRAPHY.getTypeName().equalsIgnoreCase(baseTypeName)
				|| GEOMETRY.getTypeName().equalsIgnoreCase(baseTypeName);
	}

}
