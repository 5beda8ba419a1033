/*
 * Report data source for Interbase connections with no platform settings of its own. Only the
 * shared properties are produced, and every platform-specific getter returns null.
 */
package com.lanronia.change.report.jobinfo.source;

import java.util.Map;

public class DefaultInterbaseDataSource extends AbstractReportDataSource {

	public DefaultInterbaseDataSource(String dataSourceName, String platform,
			int port, String user,
			boolean directConnection, String hostAlias
			) 
	{
		super(dataSourceName, platform, port,
				user,
				directConnection, hostAlias);
	}
	
    /**
     * Adds nothing, so the property map ends with the direct-connection flag.
     */
    protected void addPlatformAttributes(Map<String, String> props){
    	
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
		return null;
	}
	
	public String getOracleService() {
		return null;
	}
	
	public EOracleServiceType getOracleServiceType() {
		return null;
	}

}
