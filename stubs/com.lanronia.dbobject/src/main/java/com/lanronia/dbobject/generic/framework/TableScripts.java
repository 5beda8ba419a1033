/* Stand-in for the maker's database object library (com.lanronia.dbobject): the DDL statements of a
 * table of the object model (CREATE TABLE with its columns, primary key, unique keys and checks,
 * then its foreign keys) and of a foreign key (its attributes read): ALTER TABLE ... ADD CONSTRAINT
 * ... FOREIGN KEY ... REFERENCES with its delete and update rules, and ALTER TABLE ... DROP
 * CONSTRAINT (DROP FOREIGN KEY on MySQL and MariaDB). */
package com.lanronia.dbobject.generic.framework;

import com.lanronia.dbobject.generic.CheckConstraint;
import com.lanronia.dbobject.generic.Column;
import com.lanronia.dbobject.generic.ForeignKey;
import com.lanronia.dbobject.generic.IndexColumn;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.PrimaryKeyIndex;
import com.lanronia.dbobject.generic.Table;
import com.lanronia.dbobject.generic.UniqueKeyIndex;

import java.util.ArrayList;
import java.util.List;

public final class TableScripts {

	private TableScripts() {
	}

	/**
	 * @param quote the server's identifier quote
	 * @return the statements that create the table or foreign key; none for other objects
	 */
	public static List<String> create(ObjectRoot object, String quote) {
		List<String> statements = new ArrayList<String>();
		if (object instanceof Table) {
			Table table = (Table) object;
			StringBuilder sql = new StringBuilder("CREATE TABLE ").append(name(table.getObjectIdentifier(), quote)).append(" ("); //$NON-NLS-1$ //$NON-NLS-2$
			String separator = ""; //$NON-NLS-1$
			for (Column column : table.getColumns()) {
				sql.append(separator).append(quote(column.getName(), quote)).append(' ')
						.append(column.getDatatype() == null ? "" : column.getDatatype().getName()); //$NON-NLS-1$
				if (!((ModelObjects.ColumnImpl) column).isNullable()) {
					sql.append(" NOT NULL"); //$NON-NLS-1$
				}
				separator = ", "; //$NON-NLS-1$
			}
			for (PrimaryKeyIndex key : table.getPrimaryKeyConstraints()) {
				sql.append(separator).append("CONSTRAINT ").append(quote(key.getName(), quote)).append(" PRIMARY KEY (") //$NON-NLS-1$ //$NON-NLS-2$
						.append(columns(key.getColumns(), quote)).append(')');
			}
			for (UniqueKeyIndex key : table.getUniqueKeyConstraints()) {
				sql.append(separator).append("CONSTRAINT ").append(quote(key.getName(), quote)).append(" UNIQUE (") //$NON-NLS-1$ //$NON-NLS-2$
						.append(columns(key.getColumns(), quote)).append(')');
			}
			for (CheckConstraint check : table.getCheckConstraints()) {
				sql.append(separator).append("CONSTRAINT ").append(quote(check.getName(), quote)).append(" CHECK ") //$NON-NLS-1$ //$NON-NLS-2$
						.append(check.getCondition());
			}
			statements.add(sql.append(')').toString());
			for (ForeignKey key : table.getForeignKeyConstraints()) {
				statements.addAll(create(key, quote));
			}
		} else if (object instanceof ForeignKey) {
			ModelObjects.ForeignKeyImpl key = (ModelObjects.ForeignKeyImpl) object;
			ObjectIdentifier referenced = key.getPrimaryUniqueKey();
			if (referenced == null || referenced.getParent() == null) {
				throw new IllegalStateException("The attributes of the foreign key " + key.getName() + " are not read"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			StringBuilder sql = new StringBuilder("ALTER TABLE ").append(name(table(key), quote)).append(" ADD CONSTRAINT ") //$NON-NLS-1$ //$NON-NLS-2$
					.append(quote(key.getName(), quote)).append(" FOREIGN KEY (").append(names(key.getForeignKeyColumns(), quote)) //$NON-NLS-1$
					.append(") REFERENCES ").append(name(referenced.getParent(), quote)) //$NON-NLS-1$
					.append(" (").append(names(key.getReferencedColumns(), quote)).append(')'); //$NON-NLS-1$
			if (key.getDeleteRule() != null) {
				sql.append(" ON DELETE ").append(key.getDeleteRule()); //$NON-NLS-1$
			}
			if (key.getUpdateRule() != null) {
				sql.append(" ON UPDATE ").append(key.getUpdateRule()); //$NON-NLS-1$
			}
			statements.add(sql.toString());
		}
		return statements;
	}

	/**
	 * @param dropForeignKey whether the server drops a foreign key with DROP FOREIGN KEY rather than
	 *        DROP CONSTRAINT
	 * @return the statement that drops the table or foreign key; none for other objects
	 */
	public static List<String> drop(ObjectRoot object, String quote, boolean dropForeignKey) {
		List<String> statements = new ArrayList<String>();
		if (object instanceof Table) {
			statements.add("DROP TABLE " + name(object.getObjectIdentifier(), quote)); //$NON-NLS-1$
		} else if (object instanceof ForeignKey) {
			statements.add("ALTER TABLE " + name(table(object), quote) //$NON-NLS-1$
					+ (dropForeignKey ? " DROP FOREIGN KEY " : " DROP CONSTRAINT ") + quote(object.getName(), quote)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return statements;
	}

	/* The table of a key: the parent of its identifier, or the identifier itself when it names none. */
	private static ObjectIdentifier table(ObjectRoot key) {
		ObjectIdentifier id = key.getObjectIdentifier();
		return id.getParent() != null ? id.getParent() : id;
	}

	private static String name(ObjectIdentifier id, String quote) {
		if (id == null) {
			return ""; //$NON-NLS-1$
		}
		String owner = id.getSchema() != null ? id.getSchema() : id.getCatalog();
		return (owner == null ? "" : quote(owner, quote) + ".") + quote(id.getName(), quote); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String columns(List<IndexColumn> columns, String quote) {
		List<String> names = new ArrayList<String>();
		for (IndexColumn column : columns) {
			names.add(column.getName());
		}
		return names(names, quote);
	}

	private static String names(List<String> names, String quote) {
		StringBuilder text = new StringBuilder();
		for (String name : names) {
			text.append(text.length() > 0 ? ", " : "").append(quote(name, quote)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return text.toString();
	}

	private static String quote(String name, String quote) {
		return quote + (name == null ? "" : name.replace(quote, quote + quote)) + quote; //$NON-NLS-1$
	}
}
