/* Stand-in for the maker's database object library (com.lanronia.dbobject): one difference found in
 * an object that differs between the source and the target of a comparison - a part of it (a column
 * of a table) that only one side has or that the two sides define differently, with its definition
 * on each side. This stand-in tells the columns of tables apart, from the DDL the object DDL writer
 * writes of each side. */
package com.lanronia.dbobject.facilities.change.schema.comparison.datasource.emf.repository;

import com.lanronia.dbobject.facilities.comparison.ChangeType;
import com.lanronia.dbobject.generic.EnumObjectType;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class ModificationDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final EnumObjectType objectType;
	private final ChangeType changeType;
	private final String newValue;
	private final String oldValue;
	private final BasicEList<ModificationDetails> children = new BasicEList<ModificationDetails>();

	private ModificationDetails(String name, EnumObjectType objectType, ChangeType changeType, String newValue,
			String oldValue) {
		this.name = name;
		this.objectType = objectType;
		this.changeType = changeType;
		this.newValue = newValue;
		this.oldValue = oldValue;
	}

	/**
	 * @param sourceDDL the statement creating the table in the source; null when not written
	 * @param targetDDL the statement creating the table in the target; null when not written
	 * @return the columns that differ: added (only in the source), deleted (only in the target) or
	 *         modified, with their definitions in the source (new) and target (old)
	 */
	public static EList<ModificationDetails> compareColumns(String sourceDDL, String targetDDL) {
		EList<ModificationDetails> details = new BasicEList<ModificationDetails>();
		if (sourceDDL == null || targetDDL == null) {
			return details;
		}
		Map<String, String> source = columns(sourceDDL);
		Map<String, String> target = columns(targetDDL);
		for (Map.Entry<String, String> column : source.entrySet()) {
			String old = target.get(column.getKey());
			if (old == null) {
				details.add(new ModificationDetails(column.getKey(), EnumObjectType.COLUMN, ChangeType.ADD, column.getValue(), null));
			} else if (!old.equals(column.getValue())) {
				details.add(new ModificationDetails(column.getKey(), EnumObjectType.COLUMN, ChangeType.MODIFY, column.getValue(), old));
			}
		}
		for (Map.Entry<String, String> column : target.entrySet()) {
			if (!source.containsKey(column.getKey())) {
				details.add(new ModificationDetails(column.getKey(), EnumObjectType.COLUMN, ChangeType.DELETE, null, column.getValue()));
			}
		}
		return details;
	}

	/* The column definitions of a CREATE TABLE statement the DDL writer wrote, by column name. */
	private static Map<String, String> columns(String ddl) {
		Map<String, String> columns = new LinkedHashMap<String, String>();
		for (String line : ddl.split("\n")) { //$NON-NLS-1$
			String definition = line.trim();
			if (!line.startsWith("  ") || definition.startsWith("PRIMARY KEY")) { //$NON-NLS-1$ //$NON-NLS-2$
				continue;
			}
			if (definition.endsWith(",")) { //$NON-NLS-1$
				definition = definition.substring(0, definition.length() - 1);
			}
			int space = definition.indexOf(' ');
			columns.put(space < 0 ? definition : definition.substring(0, space), definition);
		}
		return columns;
	}

	/** @return the name of the part that differs */
	public String getName() {
		return name;
	}

	/** @return the property of the object that differs; null when a part of the object differs */
	public String getPropertyName() {
		return null;
	}

	public EnumObjectType getObjectType() {
		return objectType;
	}

	public ChangeType getChangeType() {
		return changeType;
	}

	/** @return the definition in the source, or null when only the target has the part */
	public String getNewValue() {
		return newValue;
	}

	/** @return the definition in the target, or null when only the source has the part */
	public String getOldValue() {
		return oldValue;
	}

	/** @return the differences within this part: none for columns */
	public EList<ModificationDetails> getChildren() {
		return children;
	}
}
