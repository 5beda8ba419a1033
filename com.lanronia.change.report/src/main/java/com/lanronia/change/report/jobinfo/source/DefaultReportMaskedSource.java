package com.lanronia.change.report.jobinfo.source;

import com.lanronia.dbconnection.ServerIdentifier;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 
 * DefaultReportMaskedSource instances are used to store information about a source in such 
 * way that the sensitive data are being masked.
 * It encapsulates an IReportDataSource and all information is being delegated to it except for the name, 
 * which is replaced by the given standard name.
 */
public class DefaultReportMaskedSource implements IReportMaskedSource {

	private String standardName;
	private IReportDataSource dataSource = null;
	
	/**
	 * 
	 * @param standardName
	 *            the target name to use
	 * 
	 * @param sID
	 *            the server the underlying data source is created from
	 */
	public DefaultReportMaskedSource(String standardName, ServerIdentifier sID) 
	{
		// The underlying source is built from the server identifier and keeps the real values.
		// Only getName and the listed name use the standard name.
		this.standardName = standardName;
		// The datasource keeps the unmasked original data, here we just use it as an helper to get information on
		// the DB source.
		this.dataSource = FactoryReportDataSource.createReportDataSource(sID);
	}

	/**
	 * Always the standard name given to the constructor, never the name of the underlying source.
	 */
	public String getName() {
		return this.standardName;
	}
	
	public String getDB2Database() {
		return this.dataSource.getDB2Database();
	}

	public String getDB2FunctionPath() {
		return this.dataSource.getDB2FunctionPath();
	}

	public String getDB2SchemaID() {
		return this.dataSource.getDB2SchemaID();
	}	
	
	public String getHostAlias() {
		return this.dataSource.getHostAlias();
	}

	public String getOracleService() {
		return this.dataSource.getOracleService();
	}
	
	public EOracleServiceType getOracleServiceType() {
		return this.dataSource.getOracleServiceType();
	}

	public String getPlatform() {
		return this.dataSource.getPlatform();
	}

	public int getPort() {
		return this.dataSource.getPort();
	}

	public ESQLServerProtocol getSQLServerProtocol() {
		return this.dataSource.getSQLServerProtocol();
	}

	public String getUser() {
		return this.dataSource.getUser();
	}

	public boolean isDirectConnection() {
		return this.dataSource.isDirectConnection();
	}

	/**
	 * Lists only name, port, platform, user and alias. The host, the direct-connection flag and
	 * the platform attributes are left out. The host alias always goes under the alias label,
	 * whatever the connection type.
	 */
	public Map<String, String> getProperties() {
		Map<String, String> props = new LinkedHashMap<String, String>();
		props.put(Messages.AbstractReportDataSource_DATA_SOURCE_NAME, getName());
		props.put(Messages.AbstractReportDataSource_PORT, String.valueOf(getPort()));
		props.put(Messages.AbstractReportDataSource_PLATFORM, getPlatform());
		props.put(Messages.AbstractReportDataSource_USER, getUser());
		props.put(Messages.AbstractReportDataSource_ALIAS, getHostAlias());
		return props;
	}
}
