/* Stand-in for the maker's database object library (com.lanronia.dbobject): the statements that
 * create and drop one object on its server. This stand-in writes those of foreign keys (their
 * attributes read): ALTER TABLE ... ADD CONSTRAINT ... FOREIGN KEY ... REFERENCES, and ALTER TABLE
 * ... DROP CONSTRAINT (DROP FOREIGN KEY on MySQL and MariaDB), with the identifiers quoted as the
 * server quotes them. */
package com.lanronia.dbobject.facilities.ddlgeneration;

import com.lanronia.dbobject.generic.ForeignKey;
import com.lanronia.dbobject.generic.ObjectIdentifier;
import com.lanronia.dbobject.translator.Translator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Extract {

	private final ForeignKey foreignKey;
	private final String quote;
	private final boolean dropForeignKey;

	/**
	 * @param quote the string the server quotes identifiers with
	 * @param dropForeignKey whether the server drops a foreign key with DROP FOREIGN KEY rather than
	 *        DROP CONSTRAINT
	 */
	Extract(ForeignKey foreignKey, String quote, boolean dropForeignKey) {
		this.foreignKey = foreignKey;
		this.quote = quote;
		this.dropForeignKey = dropForeignKey;
	}

	/**
	 * @param translator the translator the object's properties were read with; its requested
	 *        properties do not change the statement
	 * @return the statements that create the object
	 */
	public Collection<String> create(Translator translator) {
		ObjectIdentifier id = foreignKey.getObjectIdentifier();
		StringBuilder statement = new StringBuilder("ALTER TABLE ").append(table(id.getParent() != null ? id.getParent() : id)) //$NON-NLS-1$
				.append(" ADD CONSTRAINT ").append(quote(id.getName())) //$NON-NLS-1$
				.append(" FOREIGN KEY (").append(columns(foreignKey.getColumns())) //$NON-NLS-1$
				.append(") REFERENCES ").append(table(foreignKey.getReferencedTable())) //$NON-NLS-1$
				.append(" (").append(columns(foreignKey.getReferencedColumns())).append(')'); //$NON-NLS-1$
		if (foreignKey.getDeleteRule() != null) {
			statement.append(" ON DELETE ").append(foreignKey.getDeleteRule()); //$NON-NLS-1$
		}
		if (foreignKey.getUpdateRule() != null) {
			statement.append(" ON UPDATE ").append(foreignKey.getUpdateRule()); //$NON-NLS-1$
		}
		List<String> statements = new ArrayList<String>();
		statements.add(statement.toString());
		return statements;
	}

	/**
	 * @param translator the translator the object's properties were read with
	 * @return the statements that drop the object
	 */
	public Collection<String> drop(Translator translator) {
		ObjectIdentifier id = foreignKey.getObjectIdentifier();
		List<String> statements = new ArrayList<String>();
		statements.add("ALTER TABLE " + table(id.getParent() != null ? id.getParent() : id) //$NON-NLS-1$
				+ (dropForeignKey ? " DROP FOREIGN KEY " : " DROP CONSTRAINT ") + quote(id.getName())); //$NON-NLS-1$ //$NON-NLS-2$
		return statements;
	}

	/* The table qualified by its schema, or by its catalog where the server has no schemas. */
	private String table(ObjectIdentifier table) {
		if (table == null) {
			throw new IllegalStateException("The attributes of the foreign key " + foreignKey.getName() + " are not read"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		String qualifier = table.getSchema() != null ? table.getSchema() : table.getCatalog();
		return qualifier == null ? quote(table.getName()) : quote(qualifier) + "." + quote(table.getName()); //$NON-NLS-1$
	}

	private String columns(List<String> columns) {
		StringBuilder list = new StringBuilder();
		for (String column : columns) {
			list.append(list.length() == 0 ? "" : ", ").append(quote(column)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return list.toString();
	}

	private String quote(String identifier) {
		return quote + identifier.replace(quote, quote + quote) + quote;
	}
}
