/*
 * Base for report data sources that turns the connection settings fixed at construction into an
 * ordered map of labelled properties for display. getProperties writes the shared entries first
 * and then calls the addPlatformAttributes hook, so each subclass appends its own entries after
 * them.
 */
package com.lanronia.change.report.jobinfo.source;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractReportDataSource implements IReportDataSource {
	
	private String dataSourceName;
	private String platform;
	private int port;
	private String user;
	private boolean directConnection;
	private String hostAlias;
	
	public AbstractReportDataSource(String dataSourceName, String platform,
			int port, String user,
			boolean directConnection, String hostAlias
			) 
	{
		super();
		this.dataSourceName = dataSourceName;
		this.platform = platform;
		this.port = port;
		this.user = user;
		this.directConnection = directConnection;
		this.hostAlias = hostAlias;
	}

	/**
	 * Entries keep insertion order: name, type and platform come first. An indirect connection
	 * then adds the host alias under the alias label, while a direct one adds it under the host
	 * label followed by the port. User and the direct-connection flag ("true" or "false") follow,
	 * and the platform entries come last.
	 */
	public Map<String, String> getProperties()
	{
		Map<String, String> props = new LinkedHashMap<String, String>();
		props.put(Messages.AbstractReportDataSource_DATA_SOURCE_NAME, getName());
		props.put(Messages.AbstractReportDataSource_DATA_SOURCE_TYPE, Messages.AbstractReportDataSource_DATA_SOURCE);
		props.put(Messages.AbstractReportDataSource_PLATFORM, getPlatform());
		
		// determine how to get data
		if (!isDirectConnection())
			props.put(Messages.AbstractReportDataSource_ALIAS, getHostAlias());
		else
		{
			props.put(Messages.AbstractReportDataSource_HOST, getHostAlias());
			props.put(Messages.AbstractReportDataSource_PORT, String.valueOf(getPort()));
		}
		
		// the user 
		props.put(Messages.AbstractReportDataSource_USER, getUser());
		
		// is a direct connection?
		props.put(Messages.AbstractReportDataSource_IS_DIRECT_CONNECTION, Boolean.toString(isDirectConnection()));
		
		// add in the platform specific options
		addPlatformAttributes(props);
		
		return props;
	}


    /**
    * Adds the platform specific properties of the data source to the given map.
    */
    protected abstract void addPlatformAttributes(Map<String, String> props);

   public String getName() {
		return dataSourceName;
	}
   
	public String getPlatform() {
		return platform;
	}

	public int getPort() {
		return port;
	}

	public String getUser() {
		return user;
	}

	public boolean isDirectConnection() {
		return directConnection;
	}

	public String getHostAlias() {
		return hostAlias;
	}
}
