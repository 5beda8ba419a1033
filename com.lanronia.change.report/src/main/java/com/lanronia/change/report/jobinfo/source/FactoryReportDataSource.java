/*
 * Turns a ServerIdentifier into an IReportDataSource for reports. A null identifier yields a
 * placeholder whose common fields read "N/A" and whose platform getters return empty strings or
 * null. Otherwise the common connection fields (name, platform version, port, user, host or server
 * alias, direct-connection flag) are worked out first, then the identifier's server type picks a
 * platform-specific implementation that receives them. Type values without a matching case give
 * null.
 */
package com.lanronia.change.report.jobinfo.source;

import com.lanronia.change.util.RepoStringUtil;
import com.lanronia.dbconnection.EnumServerType;
import com.lanronia.dbconnection.ServerIdentifier;

import java.util.Map;

public final class FactoryReportDataSource {
	
	/**
	 * Text used for each of the four string fields of the placeholder data source.
	 */
	private static final String N_A = "N/A"; //$NON-NLS-1$
	
	/** do not allow invocation */
	private FactoryReportDataSource(){}
	
	/**
	 * Null input gives the placeholder rather than an exception; non-null input can still return
	 * null when its server type has no case in buildReportDataSource.
	 */
	public static IReportDataSource createReportDataSource(ServerIdentifier serverIdentifier) {
		if(serverIdentifier == null) {
			return buildEmptyReportDataSource();
		}
		return buildReportDataSource(serverIdentifier);
	}
	
	private static IReportDataSource buildEmptyReportDataSource() {
		// Placeholder uses port 0 and a direct connection, with "N/A" for name, platform, user and
		// host.
		return new AbstractReportDataSource(N_A, N_A, 0, N_A, true, N_A) {

			@Override
			protected void addPlatformAttributes(Map<String, String> props) {}

			@Override
			public String getDB2Database() {return "";} //$NON-NLS-1$

			@Override
			public String getDB2FunctionPath() {return "";}  //$NON-NLS-1$

			@Override
			public String getDB2SchemaID() {return "";} //$NON-NLS-1$

			@Override
			public String getOracleService() {return "";} //$NON-NLS-1$

			@Override
			public IReportDataSource.EOracleServiceType getOracleServiceType() {return null;}

			@Override
			public IReportDataSource.ESQLServerProtocol getSQLServerProtocol() {return null;}
		};
	}
	
	private static IReportDataSource buildReportDataSource(ServerIdentifier serverIdentifier) {
		IReportDataSource dataSource = null;
		// A null server type is treated as SQLSERVER instead of failing at the switch.
		EnumServerType serverType = EnumServerType.SQLSERVER;
		if(serverIdentifier.getServerType() != null) {
			serverType = serverIdentifier.getServerType();
		}
		
		String datasourceName = serverIdentifier.getAlias();
		String platform = RepoStringUtil.getServerVersion(serverIdentifier);
		int port = serverIdentifier.getPort();
		String userName = serverIdentifier.getUserName();
		String hostAlias = serverIdentifier.getHostName();
		boolean directConnection = true;
		boolean useAlias = false;
		// A non-blank server alias replaces the host name and marks the alias as used; null, empty
		// or whitespace-only aliases keep the host name.
		if(serverIdentifier.getServerAlias() != null && !serverIdentifier.getServerAlias().trim().equals("")) { //$NON-NLS-1$
			hostAlias = serverIdentifier.getServerAlias();
			useAlias = true;
		}
		
		// Only port 0 combined with an alias makes the connection indirect: port 0 with alias "x"
		// gives false, while port 0 without an alias, or port 5000 with an alias, stays true.
		if(port == 0 && useAlias) {
			directConnection = false;
		}
		
		// Values not listed here leave dataSource null, and that null is returned to the caller.
		switch(serverType.getValue()) {
		
			case 1 : // DB2 LUW
				String db2databaseName = serverIdentifier.getCatalog();
				String schemaId = serverIdentifier.getCurrentSQLID();
				String db2FunctionPath = serverIdentifier.getCurrentFunctionPath();
				
				dataSource = new DefaultDB2LUWDataSource(datasourceName, platform, port, userName, directConnection, hostAlias, db2databaseName, db2FunctionPath, schemaId);
				break;			
			case 2 : // Oracle
				String service = serverIdentifier.getService();
				
				IReportDataSource.EOracleServiceType type = IReportDataSource.EOracleServiceType.SID;
				// SID unless the identifier reports a service name.
				if(serverIdentifier.isServiceName()) {
					type = IReportDataSource.EOracleServiceType.SERVICENAME;
				}
				dataSource = new DefaultOracleDataSource(datasourceName, platform, port, userName, directConnection, hostAlias, service, type);
				break;
			case 4 : // SQL Server
				IReportDataSource.ESQLServerProtocol protocol = IReportDataSource.ESQLServerProtocol.TCPIP;
		    	// Case-insensitive substring test: a protocol of "Named Pipes" lower-cases to
		    	// "named pipes", contains "pipes" and selects NAMEDPIPES; a null or any other
		    	// protocol keeps TCPIP.
		    	if(serverIdentifier.getProtocol() != null && serverIdentifier.getProtocol().toLowerCase().contains("pipes")) { //$NON-NLS-1$
		    		protocol = IReportDataSource.ESQLServerProtocol.NAMEDPIPES;
		    	}
				dataSource = new DefaultSQLServerDataSource(datasourceName, platform, port, userName, directConnection, hostAlias, protocol); 
				break;
			case 5 : // Sybase
				dataSource = new DefaultSybaseDataSource(datasourceName, platform, port, userName, directConnection, hostAlias);
				break;
			case 11 : // InterBase
				dataSource = new DefaultInterbaseDataSource(datasourceName, platform, port, userName, directConnection, hostAlias);
				break;
			case 13 : // Firebird
				dataSource = new DefaultFirebirdDataSource(datasourceName, platform, port, userName, directConnection, hostAlias);
				break;
			case Integer.MAX_VALUE : // generic data source without platform attributes
				// Same shape as the placeholder, but carrying the real connection fields; the
				// platform getters still return empty strings or null.
				dataSource = new AbstractReportDataSource(datasourceName, platform, port, userName, directConnection, hostAlias) {
					
					@Override
					protected void addPlatformAttributes(Map<String, String> props) {}
					
					@Override
					public String getDB2Database() {return ""; }  //$NON-NLS-1$
					
					@Override
					public String getDB2FunctionPath() {return ""; }  //$NON-NLS-1$
					
					@Override
					public String getDB2SchemaID() {return ""; } //$NON-NLS-1$
					
					@Override
					public String getOracleService() {return ""; } //$NON-NLS-1$
					
					@Override
					public IReportDataSource.EOracleServiceType getOracleServiceType() {return null; }
					
					@Override
					public IReportDataSource.ESQLServerProtocol getSQLServerProtocol() {return null; }
				};
				break;
		}
		return dataSource;
	}
}
