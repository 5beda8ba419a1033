package com.lanronia.change.data.mapping.server.schema;

import java.io.Serializable;

/**
 * What was read of one column.
 */
public class ColumnSchema implements Serializable {

	private static final long serialVersionUID = -7617302786453326405L;

	private final String name;
	private final ColumnDatatype datatype;
	private final boolean identity;
	private boolean foreignKeyMember;

	public ColumnSchema(String name, ColumnDatatype datatype, boolean identity) {
		this.name = name;
		this.datatype = datatype;
		this.identity = identity;
	}

	public String getName() {
		return name;
	}

	public ColumnDatatype getDatatype() {
		return datatype;
	}

	/**
	 * @return whether the data source generates the values of the column
	 */
	public boolean isIdentity() {
		return identity;
	}

	/**
	 * @return whether the column belongs to a foreign key of its table
	 */
	public boolean isForeignKeyMember() {
		return foreignKeyMember;
	}

	public void setForeignKeyMember(boolean foreignKeyMember) {
		this.foreignKeyMember = foreignKeyMember;
	}
}
