/* Stand-in for the maker's connection library (com.lanronia.dbconnection): the JDBC drivers known
 * for each kind of server. Generic JDBC servers name their driver class in their own settings and
 * have no known driver. */
package com.lanronia.dbconnection.manager;

import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.JdbcDriver;

import java.util.EnumMap;
import java.util.Map;

public class JdbcDriverManager {

	private final Map<EnumServerType, JdbcDriver> drivers =
			new EnumMap<EnumServerType, JdbcDriver>(EnumServerType.class);

	public JdbcDriverManager() {
		add("Microsoft SQL Server", "com.microsoft.sqlserver.jdbc.SQLServerDriver", EnumServerType.SQLSERVER); //$NON-NLS-1$ //$NON-NLS-2$
		add("Oracle", "oracle.jdbc.OracleDriver", EnumServerType.ORACLE); //$NON-NLS-1$ //$NON-NLS-2$
		add("Sybase jConnect", "com.sybase.jdbc4.jdbc.SybDriver", EnumServerType.SYBASE); //$NON-NLS-1$ //$NON-NLS-2$
		add("IBM DB2", "com.ibm.db2.jcc.DB2Driver", EnumServerType.DB2); //$NON-NLS-1$ //$NON-NLS-2$
		add("IBM DB2 for z/OS", "com.ibm.db2.jcc.DB2Driver", EnumServerType.OS390); //$NON-NLS-1$ //$NON-NLS-2$
		add("InterBase", "interbase.interclient.Driver", EnumServerType.INTERBASE); //$NON-NLS-1$ //$NON-NLS-2$
		add("Firebird", "org.firebirdsql.jdbc.FBDriver", EnumServerType.FIREBIRD); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void add(String name, String className, EnumServerType type) {
		drivers.put(type, new JdbcDriver(name, className, type));
	}

	/** @return the driver known for that kind of server, or null */
	public JdbcDriver getDriver(EnumServerType type) {
		return type == null ? null : drivers.get(type);
	}
}
