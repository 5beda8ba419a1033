/* Stand-in for the maker's data source library (com.lanronia.common): the kinds of element of the
 * data source explorer tree (a data source, a database, the folder of a user's or a schema's
 * objects, a table); the elements that are database
 * objects carry the name of their object type as their value. */
package com.lanronia.common.datasource.core.support;

public enum ETElementTypeEnum {
	DATASOURCE("DATASOURCE"), //$NON-NLS-1$
	DATABASE("DATABASE"), //$NON-NLS-1$
	USERCONTAINER("USERCONTAINER"), //$NON-NLS-1$
	SCHEMACONTAINER("SCHEMACONTAINER"), //$NON-NLS-1$
	TABLE("TABLE"); //$NON-NLS-1$

	private final String value;

	private ETElementTypeEnum(String value) {
		this.value = value;
	}

	/** @return the name of the database object type the element stands for */
	public String getValue() {
		return value;
	}
}
