/* Stand-in for the maker's database object library (com.lanronia.dbobject): writes the DDL of
 * objects for a server's platform. This stand-in writes the statement that sets a configuration
 * parameter (system configuration) to its value: sp_configure on SQL Server and Sybase (batch
 * delimiter GO), ALTER SYSTEM on Oracle and UPDATE DBM CFG on DB2 (delimiter ';'). A value that is
 * no number is written as a string literal. */
package com.lanronia.dbobject.facilities.ddlgeneration;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;
import com.lanronia.dbobject.facilities.utils.operation.Operation;
import com.lanronia.dbobject.generic.ObjectRoot;
import com.lanronia.dbobject.generic.SystemConfiguration;

public class DDLGenerator {

	private final boolean delimit;

	DDLGenerator(boolean delimit) {
		this.delimit = delimit;
	}

	/**
	 * @throws IllegalArgumentException for an object other than a system configuration, or a
	 *             platform without configuration statements
	 */
	public Operation generate(EnumGenerateType type, ServerIdentifier server, ObjectRoot object) {
		if (!(object instanceof SystemConfiguration)) {
			throw new IllegalArgumentException("No DDL for " + object.getObjectIdentifier()); //$NON-NLS-1$
		}
		SystemConfiguration configuration = (SystemConfiguration) object;
		String name = configuration.getName();
		String value = literal(configuration.getValue());
		EnumServerType platform = server.getServerType();
		String statement;
		String delimiter = ";"; //$NON-NLS-1$
		if (platform == EnumServerType.SQLSERVER || platform == EnumServerType.SYBASE) {
			statement = "sp_configure " + literal(name) + ", " + value; //$NON-NLS-1$ //$NON-NLS-2$
			delimiter = "\nGO"; //$NON-NLS-1$
		} else if (platform == EnumServerType.ORACLE) {
			statement = "ALTER SYSTEM SET " + name + " = " + value; //$NON-NLS-1$ //$NON-NLS-2$
		} else if (platform == EnumServerType.DB2) {
			statement = "UPDATE DBM CFG USING " + name + " " + value; //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			throw new IllegalArgumentException("No configuration statements for " + platform); //$NON-NLS-1$
		}
		return new Operation(statement + (delimit ? delimiter : "") + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String literal(String value) {
		if (value != null && value.matches("-?\\d+(\\.\\d+)?")) { //$NON-NLS-1$
			return value;
		}
		return "'" + (value == null ? "" : value.replace("'", "''")) + "'"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
