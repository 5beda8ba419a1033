package com.lanronia.change.data.mapping.specification.api.impl.nonpersistent;

import com.lanronia.change.data.mapping.specification.api.IColumn;
import com.lanronia.change.data.mapping.specification.api.IKey;

import java.util.List;

/**
 * A key of an atom held in memory.
 */
public class SimpleKey implements IKey {

	private final Type type;
	private final String name;
	private final List<IColumn> columns;

	/**
	 * @param type the kind of key; CUSTOM for the key of the marked columns
	 * @param name the name the data source gives the key, or null
	 * @param columns the columns of the key in key order
	 */
	public SimpleKey(Type type, String name, List<IColumn> columns) {
		this.type = type;
		this.name = name;
		this.columns = columns;
	}

	@Override
	public Type getType() {
		return type;
	}

	@Override
	public boolean isPredefined() {
		return type != Type.CUSTOM;
	}

	@Override
	public String getPredefinedName() {
		return name;
	}

	@Override
	public List<IColumn> getColumns() {
		return columns;
	}

	@Override
	public String toString() {
		return name == null ? type.getName() : name;
	}
}
