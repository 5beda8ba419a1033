package com.lanronia.change.data.mapping.server.schema;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What was read of one table or view: its columns, keys and the tables its foreign keys refer to.
 */
public class AtomSchema implements Serializable {

	private static final long serialVersionUID = 8004590735924163214L;

	private final String name;
	private final boolean view;
	private final List<ColumnSchema> columns = new ArrayList<ColumnSchema>();
	private final List<KeySchema> keys = new ArrayList<KeySchema>();
	private final List<AtomIdentifier> referencedTables = new ArrayList<AtomIdentifier>();

	public AtomSchema(String name, boolean view) {
		this.name = name;
		this.view = view;
	}

	public String getName() {
		return name;
	}

	public boolean isView() {
		return view;
	}

	/**
	 * @return the columns, in their order in the table
	 */
	public List<ColumnSchema> getColumns() {
		return columns;
	}

	/**
	 * @return the primary key first, then the unique keys and indexes
	 */
	public List<KeySchema> getKeys() {
		return keys;
	}

	public List<AtomIdentifier> getReferencedTables() {
		return referencedTables;
	}
}
