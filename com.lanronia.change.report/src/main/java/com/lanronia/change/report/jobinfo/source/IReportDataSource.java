/*
 * Job source describing a database connection: common connection fields plus platform-specific
 * getters.
 */
package com.lanronia.change.report.jobinfo.source;

public interface IReportDataSource extends IReportJobSource {
	public String getPlatform();
	public int getPort();
	public String getUser();
	public String getHostAlias();
	public boolean isDirectConnection();
	
	//DB2 specific
	public String getDB2Database();
	public String getDB2SchemaID();
	public String getDB2FunctionPath();
	
	//SQLServer specific
	public ESQLServerProtocol getSQLServerProtocol();
	
	//Oracle specific
	public String getOracleService();
	public EOracleServiceType getOracleServiceType();
	
	public enum EOracleServiceType {
		SID, 
		SERVICENAME
	}
	
	public enum ESQLServerProtocol {
		TCPIP,
		NAMEDPIPES
	}
}
