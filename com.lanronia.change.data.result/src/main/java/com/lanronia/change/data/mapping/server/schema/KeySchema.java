package com.lanronia.change.data.mapping.server.schema;

import com.lanronia.change.data.mapping.specification.api.IKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What was read of one key of a table: its kind, name and columns in key order.
 */
public class KeySchema implements Serializable {

	private static final long serialVersionUID = -8817785406612331766L;

	private final IKey.Type type;
	private final String name;
	private final List<String> columnNames = new ArrayList<String>();

	public KeySchema(IKey.Type type, String name) {
		this.type = type;
		this.name = name;
	}

	public IKey.Type getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public List<String> getColumnNames() {
		return columnNames;
	}
}
