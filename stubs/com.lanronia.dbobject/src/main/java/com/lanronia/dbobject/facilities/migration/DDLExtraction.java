/* Stand-in for the maker's database object library (com.lanronia.dbobject): extraction of the DDL
 * of a server's objects, steered by its option set: the objects added are written as the DDL
 * extract of each gives it (tables and foreign keys). */
package com.lanronia.dbobject.facilities.migration;

import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbconnection.utils.options.OptionSet;
import com.lanronia.dbconnection.utils.options.framework.OptionSetBase;
import com.lanronia.dbobject.facilities.ddlgeneration.FactoryExtract;
import com.lanronia.dbobject.generic.ObjectRoot;

import java.util.ArrayList;
import java.util.List;

public class DDLExtraction {

	private final ServerIdentifier serverId;
	private final OptionSet optionSet = new OptionSetBase();
	private final List<ObjectRoot> objects = new ArrayList<ObjectRoot>();

	/** @param serverId the server whose DDL is extracted */
	public DDLExtraction(ServerIdentifier serverId) {
		this.serverId = serverId;
	}

	/**
	 * @param object a table or foreign key whose DDL the extraction writes
	 * @param withDependents whether the objects that belong to it are written too; tables are
	 *        written with their keys and checks anyway
	 */
	public void addObject(ObjectRoot object, boolean withDependents) {
		objects.add(object);
	}

	/**
	 * @param delimiter written after each statement; a null or empty one gives ";"
	 * @return the DDL of the objects added, in the order they were added
	 */
	public String getDDL(String delimiter) {
		String end = delimiter == null || delimiter.length() == 0 ? ";" : delimiter; //$NON-NLS-1$
		StringBuilder ddl = new StringBuilder();
		for (ObjectRoot object : objects) {
			for (String statement : FactoryExtract.create(object, serverId).create(null)) {
				ddl.append(statement).append(end).append('\n');
			}
		}
		return ddl.toString();
	}

	/** @return the options of this extraction, changed in place */
	public OptionSet getOptionSet() {
		return optionSet;
	}
}
