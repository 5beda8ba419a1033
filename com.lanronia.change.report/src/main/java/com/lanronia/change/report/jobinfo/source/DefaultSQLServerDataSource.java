/*
 * Report data source for SQL Server connections that keeps the connection protocol and returns it
 * from getSQLServerProtocol, while the other platforms' getters return null.
 */
package com.lanronia.change.report.jobinfo.source;

import java.util.Map;

public class DefaultSQLServerDataSource extends AbstractReportDataSource {

	private ESQLServerProtocol sqlServerProtocol;
	
	public DefaultSQLServerDataSource(String dataSourceName, String platform,
			int port, String user,
			boolean directConnection, String hostAlias,
			ESQLServerProtocol sqlServerProtocol
			) 
	{
		super(dataSourceName, platform, port,
				user,
				directConnection, hostAlias);
		this.sqlServerProtocol = sqlServerProtocol;
	}
	
    protected void addPlatformAttributes(Map<String, String> props){
    	if (isDirectConnection())
    	{
    		// Only direct connections add the protocol, written as its enum constant name. Here
    		// the protocol must be non-null, since name() is called on it.
    		props.put(Messages.DefaultSQLServerDataSource_PROTOCOL, sqlServerProtocol.name());
    	}
    }
 	
	public String getDB2Database() {
		return null;
	}
	
	public String getDB2FunctionPath() {
		return null;
	}
	
	public String getDB2SchemaID() {
		return null;
	}
	
	public ESQLServerProtocol getSQLServerProtocol() {
		return sqlServerProtocol;
	}
	
	public String getOracleService() {
		return null;
	}
	
	public EOracleServiceType getOracleServiceType() {
		return null;
	}

}
