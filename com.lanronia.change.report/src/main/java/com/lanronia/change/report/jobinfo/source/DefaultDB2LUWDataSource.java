/*
 * Report data source for DB2 LUW connections that adds the database, schema ID and function path
 * to the shared properties, while the getters for other platforms' settings return null.
 */
package com.lanronia.change.report.jobinfo.source;

import java.util.Map;

public class DefaultDB2LUWDataSource extends AbstractReportDataSource {

	private String db2Database;
	private String functionPath;
	private String schemaID;
	
	public DefaultDB2LUWDataSource(String dataSourceName, String platform,
			int port, String user,
			boolean directConnection, String hostAlias,
			String db2Database, String functionPath, String schemaID
			) 
	{
		super(dataSourceName, platform, port, user, directConnection, hostAlias);
		
		this.db2Database = db2Database;
		this.functionPath = functionPath;
		this.schemaID = schemaID;
	}
	
    protected void addPlatformAttributes(Map<String, String> props){
    	// The database entry is added only for a direct connection. The schema ID and function
    	// path entries are added in both cases, after it.
    	if (isDirectConnection())
    	{
        	props.put(Messages.DefaultDB2LUWDataSource_DB2CATALOG, getDB2Database());
    	}
       	props.put(Messages.DefaultDB2LUWDataSource_DB2SCHEMAID, getDB2SchemaID());
       	props.put(Messages.DefaultDB2LUWDataSource_DB2FUNCTIONPATH, getDB2FunctionPath());
    }
	
	public String getDB2Database() {
		return db2Database;
	}
	
	public String getDB2FunctionPath() {
		return functionPath;
	}
	
	public String getDB2SchemaID() {
		return schemaID;
	}
	
	public ESQLServerProtocol getSQLServerProtocol() {
		return null;
	}
	
	public String getOracleService() {
		return null;
	}
	
	public EOracleServiceType getOracleServiceType() {
		return null;
	}
}
