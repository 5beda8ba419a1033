/*
 * Report data source for Oracle connections that keeps a service value and its type. It exposes
 * them through the Oracle getters, while the other platforms' getters return null.
 */
package com.lanronia.change.report.jobinfo.source;

import java.util.Map;

public class DefaultOracleDataSource extends AbstractReportDataSource {

	private String service;
	private EOracleServiceType serviceType;
	
	public DefaultOracleDataSource(String dataSourceName, String platform,
			int port, String user,
			boolean directConnection, String hostAlias,
			String service, EOracleServiceType serviceType 
			) 
	{
		super(dataSourceName, platform, port,
				user,
				directConnection, hostAlias);
		
		this.service = service;
		this.serviceType = serviceType;
	}
	
    protected void addPlatformAttributes(Map<String, String> props){
    	if (isDirectConnection())
    	{
    		// For a direct connection the service is labelled as a SID when the type is SID, and
    		// as a service name for any other type, including null. Indirect connections add no
    		// Oracle entry at all.
    		if (serviceType == EOracleServiceType.SID)
    			props.put(Messages.DefaultOracleDataSource_SID, service);
    		else
    			props.put(Messages.DefaultOracleDataSource_SERVICE_NAME, service);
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
		return null;
	}
	
	public String getOracleService() {
		return service;
	}
	
	public EOracleServiceType getOracleServiceType() {
		return serviceType;
	}

}
